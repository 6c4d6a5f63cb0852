/*
 * Shows the investor's mandates as data-bound rows, each field read with fallbacks between
 * alternative keys. setData replaces the whole list, keeping only JSONObject items, and redraws.
 * Each row gets an activate button, shown only for unapproved BSE mandates of type "N" and handled
 * by ClickListenerDispatcher kind 13; a share button, which downloads through MandateListActivity;
 * and a QR button handled by ClickHandler kind 9.
 */
package app.mandate.request;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.clientsearch.ClickHandler;
import app.databinding.MandateListAdapterBinding;
import app.invite.ClickListenerDispatcher;
import app.util.UserSession;
import lorvabex.client.fragments.mandate.MandateListActivity;

/**
 * The investor's mandates: bank, id, amount, period and state, with activation (BSE e-NACH),
 * the mandate form and its QR. type tells the source ("MandateNSE", "MandateBse").
 */
public class MandateAdapter extends RecyclerView.Adapter<MandateAdapter.Holder> {
    public final Context context;
    public final UserSession session;
    public String type = "";
    private final List<JSONObject> mandates = new ArrayList<>();

    public MandateAdapter(Context context, UserSession session) {
        this.context = context;
        this.session = session;
    }

    /**
     * Items that are not JSONObject are dropped, so [obj, "x", obj] gives two rows; type is
     * replaced on every call.
     */
    public void setData(String type, List<?> list) {
        this.type = type;
        mandates.clear();
        for (Object item : list) {
            if (item instanceof JSONObject) {
                mandates.add((JSONObject) item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        MandateListAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mandate_list_adapter, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JSONObject mandate = mandates.get(position);
        MandateListAdapterBinding b = holder.binding;
        b.tvBankName.setText(mandate.optString("bankName"));
        // Each fallback is used only when the previous key is absent: mandateId, then
        // iinMandateId, then id.
        b.tvMandateId.setText(mandate.optString("mandateId", mandate.optString("iinMandateId", mandate.optString("id"))));
        b.tvAmount.setText(mandate.optString("amount", mandate.optString("mandateAmount")));
        b.tvPeriod.setText(mandate.optString("startDate") + " - " + mandate.optString("endDate"));
        String status = mandate.optString("status", mandate.optString("mandateStatus"));
        b.tvStatus.setText(status);
        // Example: status "PENDING", non-empty bseid and uccMandateCode, and mandateType "N" show
        // the button; status "Active" (compared case-insensitively) or mandateType "I" hides it.
        boolean pending = !"APPROVED".equalsIgnoreCase(status) && !"ACTIVE".equalsIgnoreCase(status)
                && !mandate.optString("bseid").isEmpty() && !mandate.optString("uccMandateCode").isEmpty() && "N".equals(mandate.optString("mandateType"));
        b.btnActivate.setVisibility(pending ? View.VISIBLE : View.GONE);
        // The listener is set even on rows where the button is hidden.
        b.btnActivate.setOnClickListener(new ClickListenerDispatcher(this, 13, mandate));
        // In any host other than MandateListActivity the share button does nothing.
        b.btnShare.setOnClickListener(v -> {
            if (context instanceof MandateListActivity) {
                ((MandateListActivity) context).downloadMandate(mandate);
            }
        });
        b.btnQr.setOnClickListener(new ClickHandler(mandate, 9, this));
    }

    @Override
    public int getItemCount() {
        return mandates.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final MandateListAdapterBinding binding;

        Holder(MandateListAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
