/*
 * Binds each applicant JSON object in items to a row inflated by JsonRows: the name on top, an
 * optional folio number plus the current value below. A tap passes the holder and that object to
 * ApplicantClickListener3. The adapter keeps the list it was given rather than a copy.
 */
package app.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.List;

/**
 * Applicant rows (the portfolio details' folios, app.portfolio.PortfolioDetailsFragment): the
 * applicant, the folio and its value; a tap opens the folio's holdings (screen 31 of the client
 * screen, ApplicantClickListener3).
 */
public final class ApplicantAdapter extends RecyclerView.Adapter<ApplicantAdapter.Holder> {
    public final Context context;
    public final List<JSONObject> items;

    public ApplicantAdapter(Context context, List<JSONObject> items) {
        this.context = context;
        this.items = items;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        /**
         * The adapter that created this row, fixed at creation.
         */
        public final ApplicantAdapter listener;

        Holder(View view, ApplicantAdapter listener) {
            super(view);
            this.listener = listener;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(JsonRows.inflate(parent), this);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JSONObject applicant = items.get(position);
        // Uses "name" whenever the key exists, even if its value is blank; only then does it fall
        // back to "applicantName".
        String name = applicant.has("name") ? JsonRows.text(applicant, "name") : JsonRows.text(applicant, "applicantName");
        String folio = JsonRows.text(applicant, "folioNo");
        // Example: folioNo "123" and currentValue "5000" give "Folio 123  5000"; an empty folio
        // gives just "5000".
        JsonRows.bind(holder.itemView, name, (folio.isEmpty() ? "" : "Folio " + folio + "  ") + JsonRows.text(applicant, "currentValue"));
        holder.itemView.setOnClickListener(new ApplicantClickListener3(holder, applicant));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
