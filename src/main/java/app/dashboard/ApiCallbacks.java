package app.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.util.ArrayList;

import org.json.JSONObject;

import app.click.ViewClickDispatcher;

/**
 * The bank accounts (or, for a mandate payment, the mandate instalments) a purchase can be paid
 * from, in a horizontal list. One row can be ticked at a time; checkedStates holds the tick of
 * each row by position, and every change is reported to the screen so it can re-check its
 * proceed button. With no rows the list shows one row that opens the mandate form of the
 * client's exchange.
 */
public final class ApiCallbacks extends ChoiceListAdapter {
    public final ResponseCallback callback;
    /** The payment mode the rows are shown for ("netBanking", "upi", "RTGS", "cheque", "Mandate"). */
    public String paymentMode = "";
    public String subType = "";

    /**
     * Told when a row is ticked or unticked. The screens name the method either way; each one
     * overrides one of them and the other passes the call on.
     */
    public interface ResponseCallback {
        default void onSelectionChanged(int position) {
            onRefresh(position);
        }

        default void onRefresh(int position) {
            onSelectionChanged(position);
        }
    }

    public ApiCallbacks(Context context, ArrayList<JSONObject> items, int width, ResponseCallback callback) {
        super(context, items, width);
        this.callback = callback;
    }

    /** Shows list for the given payment mode; every tick is cleared. */
    public final void updateList(String paymentMode, ArrayList<JSONObject> list) {
        this.paymentMode = paymentMode;
        fill(list);
    }

    public final void updateItems(String paymentMode, ArrayList<JSONObject> list) {
        updateList(paymentMode, list);
    }

    public final void setItems(String paymentMode, ArrayList<JSONObject> list) {
        updateList(paymentMode, list);
    }

    public final void showBanks(String paymentMode, ArrayList<JSONObject> list) {
        updateList(paymentMode, list);
    }

    /** Lump sum by mandate: the instalment rows are the scheme list's entries. */
    public final void loadInstallments(String paymentMode, ArrayList<JSONObject> list) {
        updateList(paymentMode, list);
    }

    /** SIP by mandate: the rows are the ticked mandates. */
    public final void loadSipInstallments(String paymentMode, String subType, ArrayList<JSONObject> list) {
        this.subType = subType;
        updateList(paymentMode, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Listener(inflateRow(parent), this);
    }

    @Override
    protected boolean showsCreateRow() {
        return this.items.isEmpty();
    }

    @Override
    protected void bindCreateRow(Row row) {
        row.title.setText(this.context.getString(R.string.bank_list_no_found_txt));
        row.itemView.setOnClickListener(new ViewClickDispatcher(13, row));
    }

    @Override
    protected void bindItem(Row row, JSONObject bank) {
        String name = bank.optString("bankName");
        row.title.setText(name.length() > 0 ? name : bank.optString("schemeName"));
        String detail = bank.optString("accNo", bank.optString("accountNo"));
        String ifsc = bank.optString("ifsc", bank.optString("ifscCode"));
        if (ifsc.length() > 0 && !"null".equalsIgnoreCase(ifsc)) {
            detail = detail + "  " + ifsc;
        }
        row.detail.setText(detail);
    }

    /** The screen hears of every change. */
    @Override
    protected void onTicked(int position, boolean checked) {
        if (this.callback != null) {
            this.callback.onSelectionChanged(position);
        }
    }

    /** One row; outer gives the "no bank" row's click the session and the context. */
    public static final class Listener extends Row {
        public final ApiCallbacks outer;

        public Listener(View itemView, ApiCallbacks outer) {
            super(itemView);
            this.outer = outer;
        }
    }
}
