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

import app.click.ViewClickDispatcher;
import app.util.UserSession;

/**
 * The bank accounts (or, for a mandate payment, the mandate instalments) a purchase can be paid
 * from, in a horizontal list. One row can be ticked at a time; checkedStates holds the tick of
 * each row by position, and every change is reported to the screen so it can re-check its
 * proceed button. With no rows the list shows one row that opens the mandate form of the
 * client's exchange.
 */
public final class ApiCallbacks extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final UserSession session;
    public final ArrayList<JSONObject> items;
    public final HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    public final int width;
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
        this.context = context;
        this.session = UserSession.getInstance(context);
        this.items = items;
        this.width = width;
        this.callback = callback;
    }

    /** Shows list for the given payment mode; every tick is cleared. */
    public final void updateList(String paymentMode, ArrayList<JSONObject> list) {
        ArrayList<JSONObject> copy = new ArrayList<>(list);
        this.paymentMode = paymentMode;
        this.items.clear();
        this.items.addAll(copy);
        this.checkedStates.clear();
        for (int i = 0; i < this.items.size(); i++) {
            this.checkedStates.put(i, Boolean.FALSE);
        }
        notifyDataSetChanged();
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
    public int getItemCount() {
        return this.items.isEmpty() ? 1 : this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_payment_choice, parent, false);
        return new Listener(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Listener row = (Listener) holder;
        if (this.items.size() > 1 && this.width > 0) {
            ViewGroup.LayoutParams params = row.itemView.getLayoutParams();
            params.width = this.width * 3 / 4;
            row.itemView.setLayoutParams(params);
        }
        if (this.items.isEmpty()) {
            row.check.setVisibility(View.GONE);
            row.title.setText(this.context.getString(R.string.bank_list_no_found_txt));
            row.detail.setText(this.context.getString(R.string.create_mandate));
            row.itemView.setOnClickListener(new ViewClickDispatcher(13, row));
            return;
        }
        JSONObject bank = this.items.get(position);
        row.check.setVisibility(View.VISIBLE);
        String name = bank.optString("bankName");
        row.title.setText(name.length() > 0 ? name : bank.optString("schemeName"));
        String detail = bank.optString("accNo", bank.optString("accountNo"));
        String ifsc = bank.optString("ifsc", bank.optString("ifscCode"));
        if (ifsc.length() > 0 && !"null".equalsIgnoreCase(ifsc)) {
            detail = detail + "  " + ifsc;
        }
        row.detail.setText(detail);
        row.check.setOnCheckedChangeListener(null);
        row.check.setChecked(Boolean.TRUE.equals(this.checkedStates.get(position)));
        row.check.setOnCheckedChangeListener((button, checked) -> select(row.getAdapterPosition(), checked));
        row.itemView.setOnClickListener(view -> row.check.setChecked(!row.check.isChecked()));
    }

    /** Ticking a row unticks the others; the screen hears of every change. */
    private void select(int position, boolean checked) {
        if (position < 0) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            this.checkedStates.put(i, checked && i == position);
        }
        notifyDataSetChanged();
        if (this.callback != null) {
            this.callback.onSelectionChanged(position);
        }
    }

    /** One row; outer gives the "no bank" row's click the session and the context. */
    public static final class Listener extends RecyclerView.ViewHolder {
        public final ApiCallbacks outer;
        public final CheckBox check;
        public final TextView title;
        public final TextView detail;

        public Listener(View itemView, ApiCallbacks outer) {
            super(itemView);
            this.outer = outer;
            this.check = itemView.findViewById(R.id.cbChoice);
            this.title = itemView.findViewById(R.id.tvChoiceTitle);
            this.detail = itemView.findViewById(R.id.tvChoiceDetail);
        }
    }
}
