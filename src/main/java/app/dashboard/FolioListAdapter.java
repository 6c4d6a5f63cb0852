/*
 * RecyclerView adapter that shows a list of folio JSON objects, inflating one row per entry with
 * the scheme name, formatted applicant name, rounded Indian-locale currency value and folio
 * number. Each bind attaches an ItemClickListener holding that row's position and folio, and the
 * listener forwards taps to the ItemActionListener given to the constructor. The folios list is
 * held by reference, so item count and binding reflect whatever the list contains at the time of
 * the call.
 */
package app.dashboard;

import app.session.SessionHelper;

import app.util.UserSession;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import lorvabex.client.activity.ClientActivity;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONObject;
import android.view.LayoutInflater;
import java.util.Locale;

public final class FolioListAdapter extends RecyclerView.Adapter {

    public ArrayList<JSONObject> folios;
    public FolioListAdapter.ItemActionListener listener;

    public final class FolioViewHolder extends RecyclerView.ViewHolder {
        public TextView applicantView;
        public TextView schemeView;
        public TextView marketValueView;
        public TextView folioView;

        public FolioViewHolder(View itemView) {
            super(itemView);
            this.applicantView = (TextView) itemView.findViewById(R.id.applicant_name);
            this.schemeView = (TextView) itemView.findViewById(R.id.tvScheme);
            this.marketValueView = (TextView) itemView.findViewById(R.id.market_value);
            this.folioView = (TextView) itemView.findViewById(R.id.folio);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolioListAdapter.FolioViewHolder viewHolder = (FolioListAdapter.FolioViewHolder) holder;
        // Indian-locale currency format limited to zero fraction digits, so a currentValue of
        // 1234.6 is shown as 1,235 with the currency symbol, with no decimals.
        NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);
        JSONObject folio = this.folios.get(position);

        viewHolder.schemeView.setText(folio.optString("schemeName"));

        String applicantRaw = folio.optString("applicantName");
        String applicant = SessionHelper.formatName(applicantRaw);
        viewHolder.applicantView.setText(applicant);

        // optDouble gives NaN when currentValue is missing or not numeric, and the format then
        // prints its NaN symbol instead of an amount.
        String marketValue = nf.format(folio.optDouble("currentValue"));
        viewHolder.marketValueView.setText(marketValue);

        viewHolder.folioView.setText(folio.optString("folioNo"));

        // A new listener is made on every bind so it carries the position and folio of this row as
        // bound now.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, folio));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_design, parent, false);
        return new FolioViewHolder(itemView);
    }

    /**
     * activity must be non-null, or checkNotNull throws, and must be a ClientActivity, or the cast
     * throws ClassCastException.
     */
    public FolioListAdapter(FragmentActivity activity, ArrayList folios, ItemActionListener listener) {
        this.folios = folios;
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        ClientActivity clientActivity = (ClientActivity) activity;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.folios.size();
    }

    /**
     * Called by ItemClickListener with the tapped row's position and folio object.
     */
    public interface ItemActionListener {
        void onItemAction(int position, JSONObject folio);
    }

}
