package app.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import lorvabex.listeners.ClickRouter;

/**
 * The investor's mandates in the purchase screens (NSE IIN mandates, BSE mandates). One mandate
 * can be ticked at a time; checkedStates holds the tick of each row by position. With mandate
 * status "NoMandate" the list shows one row that opens the mandate form of the client's exchange.
 */
public final class MandateListAdapter extends ChoiceListAdapter {
    /** The mandates shown (items) under the name the NSE purchase check uses. */
    public final ArrayList<JSONObject> mandateList;
    /** Ticks by position (checkedStates) under the name the NSE purchase check uses. */
    public final HashMap<Integer, Boolean> selectedMap = checkedStates;
    /** What the list shows: "Mandate", "MandateNSE", "MandateBse" or "NoMandate". */
    public String mandateStatus = "";
    public final ClickListener listener;

    /** Told the position of a mandate when it is ticked. */
    public interface ClickListener {
        void selectItem(int position);
    }

    public MandateListAdapter(Context context, ArrayList<JSONObject> items, int width, ClickListener listener) {
        super(context, items, width);
        this.mandateList = items;
        this.listener = listener;
    }

    /** Shows list under the given status; every tick is cleared. */
    public final void setData(String status, ArrayList<JSONObject> list) {
        this.mandateStatus = status;
        fill(list);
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClickHandler(inflateRow(parent), this);
    }

    @Override
    protected boolean showsCreateRow() {
        return "NoMandate".equalsIgnoreCase(this.mandateStatus);
    }

    @Override
    protected void bindCreateRow(Row row) {
        row.title.setText(this.context.getString(R.string.new_purchase_text_no_mandate));
        row.itemView.setOnClickListener(new ClickRouter(11, row));
    }

    @Override
    protected void bindItem(Row row, JSONObject mandate) {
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
    }

    /** The listener hears of a mandate ticked. */
    @Override
    protected void onTicked(int position, boolean checked) {
        if (checked && this.listener != null) {
            this.listener.selectItem(position);
        }
    }

    /** One row; its adapter gives the "create mandate" click the session and the context. */
    public static final class ClickHandler extends Row {
        public final MandateListAdapter adapter;

        public ClickHandler(View itemView, MandateListAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }
    }
}
