package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.util.UserSession;
import lorvabex.listeners.ClickRouter;

/**
 * The investor's mandates in the purchase screens (NSE IIN mandates, BSE mandates). One mandate
 * can be ticked at a time; checkedStates holds the tick of each row by position. With mandate
 * status "NoMandate" the list shows one row that opens the mandate form of the client's exchange.
 */
public final class MandateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final UserSession session;
    /** The mandates shown; mandateList is the same list under the name the NSE purchase check uses. */
    public final ArrayList<JSONObject> items;
    public final ArrayList<JSONObject> mandateList;
    /** Ticks by position; selectedMap is the same map under the name the NSE purchase check uses. */
    public final HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    public final HashMap<Integer, Boolean> selectedMap = checkedStates;
    /** What the list shows: "Mandate", "MandateNSE", "MandateBse" or "NoMandate". */
    public String mandateStatus = "";
    public final int width;
    public final ClickListener listener;

    /** Told the position of a mandate when it is ticked. */
    public interface ClickListener {
        void selectItem(int position);
    }

    public MandateListAdapter(Context context, ArrayList<JSONObject> items, int width, ClickListener listener) {
        this.context = context;
        this.session = UserSession.getInstance(context);
        this.items = items;
        this.mandateList = items;
        this.width = width;
        this.listener = listener;
    }

    /** Shows list under the given status; every tick is cleared. */
    public final void setData(String status, ArrayList<JSONObject> list) {
        ArrayList<JSONObject> copy = new ArrayList<>(list);
        this.mandateStatus = status;
        this.items.clear();
        this.items.addAll(copy);
        this.checkedStates.clear();
        for (int i = 0; i < this.items.size(); i++) {
            this.checkedStates.put(i, Boolean.FALSE);
        }
        notifyDataSetChanged();
    }

    public final void updateList(String status, ArrayList<JSONObject> list) {
        setData(status, list);
    }

    public final void updateItems(String status, ArrayList<JSONObject> list) {
        setData(status, list);
    }

    public final void updateMandates(String status, ArrayList<JSONObject> list) {
        setData(status, list);
    }

    @Override
    public int getItemCount() {
        return "NoMandate".equalsIgnoreCase(this.mandateStatus) ? 1 : this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_payment_choice, parent, false);
        return new ClickHandler(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClickHandler row = (ClickHandler) holder;
        if (this.items.size() > 1 && this.width > 0) {
            ViewGroup.LayoutParams params = row.itemView.getLayoutParams();
            params.width = this.width * 3 / 4;
            row.itemView.setLayoutParams(params);
        }
        if ("NoMandate".equalsIgnoreCase(this.mandateStatus)) {
            row.check.setVisibility(View.GONE);
            row.title.setText(this.context.getString(R.string.new_purchase_text_no_mandate));
            row.detail.setText(this.context.getString(R.string.create_mandate));
            row.itemView.setOnClickListener(new ClickRouter(11, row));
            return;
        }
        JSONObject mandate = this.items.get(position);
        row.check.setVisibility(View.VISIBLE);
        row.title.setText(mandate.optString("bankName"));
        String amount = mandate.optString("amount");
        String detail = mandate.optString("accNo");
        if (amount.length() > 0 && !"null".equalsIgnoreCase(amount)) {
            detail = detail + "  \u20b9" + amount;
        }
        String status = mandate.optString("mandateStatus", mandate.optString("status"));
        if (status.length() > 0 && !"null".equalsIgnoreCase(status)) {
            detail = detail + "  " + status;
        }
        row.detail.setText(detail);
        row.check.setOnCheckedChangeListener(null);
        row.check.setChecked(Boolean.TRUE.equals(this.checkedStates.get(position)));
        row.check.setOnCheckedChangeListener((button, checked) -> select(row.getAdapterPosition(), checked));
        row.itemView.setOnClickListener(view -> row.check.setChecked(!row.check.isChecked()));
    }

    /** Ticking a mandate unticks the others. */
    private void select(int position, boolean checked) {
        if (position < 0) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            this.checkedStates.put(i, checked && i == position);
        }
        notifyDataSetChanged();
        if (checked && this.listener != null) {
            this.listener.selectItem(position);
        }
    }

    /** One row; its adapter gives the "create mandate" click the session and the context. */
    public static final class ClickHandler extends RecyclerView.ViewHolder {
        public final MandateListAdapter adapter;
        public final CheckBox check;
        public final TextView title;
        public final TextView detail;

        public ClickHandler(View itemView, MandateListAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            this.check = itemView.findViewById(R.id.cbChoice);
            this.title = itemView.findViewById(R.id.tvChoiceTitle);
            this.detail = itemView.findViewById(R.id.tvChoiceDetail);
        }
    }
}
