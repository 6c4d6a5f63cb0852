package lorvabex.broker.bseOnboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.List;

import app.broker.ui.DispatchClickListener2;

/**
 * The cheques a new account needs, one row a bank account (bank and account number, and whether its
 * cheque is uploaded); a tap hands the row to the screen to upload that cheque.
 */
public final class ChequeAdapter extends RecyclerView.Adapter<ChequeAdapter.ChequeHolder> {

    /** The screen that uploads a row's document ("cheque"). */
    public interface OnChequeActionListener {
        void onAction(int position, String type, JSONObject item);
    }

    public final List<JSONObject> cheques;
    public final OnChequeActionListener listener;

    public ChequeAdapter(List<JSONObject> cheques, OnChequeActionListener listener) {
        this.cheques = cheques;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChequeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChequeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broker_doc_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChequeHolder holder, int position) {
        JSONObject cheque = cheques.get(position);
        holder.name.setText(cheque.optString("bankName") + " " + cheque.optString("accountNo"));
        holder.status.setText(cheque.optBoolean("isSubmitted") ? "Uploaded" : "Upload cheque");
        holder.itemView.setOnClickListener(new DispatchClickListener2(listener, position, cheque, 0));
    }

    @Override
    public int getItemCount() {
        return cheques.size();
    }

    public static final class ChequeHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;

        ChequeHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvDocName);
            status = view.findViewById(R.id.tvDocStatus);
        }
    }
}
