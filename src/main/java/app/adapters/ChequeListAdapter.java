/*
 * Builds each row in code as a weighted name label beside an upload button, fills it from one
 * document JSON in items, and on a tap stores that document in the host's currentDocument, then
 * starts PreChequeActivity for a result with request code UPLOAD_REQUEST. Besides the tapped
 * document, the upload screen gets the host's domain name, member id, app id and whole result
 * object. Callers fill items from outside and must call a notify method afterwards, since the list
 * is never replaced.
 */
package app.adapters;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lorvabex.common.onboarding.DocSubmitActivity;
import lorvabex.common.onboarding.cheque.PreChequeActivity;

/**
 * The documents the onboarding still needs (cheque or bank proof per bank account): one line
 * each with its state and an upload button that opens the upload for that document.
 */
public class ChequeListAdapter extends RecyclerView.Adapter<ChequeListAdapter.Holder> {
    public final DocSubmitActivity activity;
    public final List<JSONObject> items = new ArrayList<>();

    public ChequeListAdapter(DocSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 12 dp is turned into pixels by the screen density, so a density of 2.0 gives 24 px on
        // every side.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        // A width of 0 with weight 1 lets the name take all the width the button leaves over.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button upload = new Button(parent.getContext());
        row.addView(upload);
        return new Holder(row, name, upload);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JSONObject document = items.get(position);
        // The title falls back from documentName to bankName to a 1-based "Document n" only when a
        // key is absent, so position 0 gives "Document 1"; a key present with an empty value shows
        // as empty.
        String title = document.optString("documentName", document.optString("bankName", "Document " + (position + 1)));
        String account = document.optString("accountNo");
        // The account number goes on a second line only when it is present and non-empty.
        holder.name.setText(account.isEmpty() ? title : title + "\n" + account);
        boolean submitted = document.optBoolean("isSubmitted");
        // Only the label changes; a submitted document's button still opens the upload.
        holder.upload.setText(submitted ? "Uploaded" : "Upload");
        holder.upload.setOnClickListener(v -> {
            // The tapped document is stored on the host before the upload screen starts.
            activity.currentDocument = document;
            Intent intent = new Intent(activity, PreChequeActivity.class);
            intent.putExtra("domain_name", activity.domainName);
            intent.putExtra("iinid", activity.memberId);
            intent.putExtra("appid", activity.appId);
            intent.putExtra("docs", document.toString());
            intent.putExtra("resultData", activity.mJsonObject.toString());
            intent.putExtra("comeFrom", "onboarding");
            activity.startActivityForResult(intent, DocSubmitActivity.UPLOAD_REQUEST);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final Button upload;

        Holder(LinearLayout itemView, TextView name, Button upload) {
            super(itemView);
            this.name = name;
            this.upload = upload;
        }
    }
}
