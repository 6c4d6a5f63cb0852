/*
 * Holds a list of profile JSON objects and shows them in a RecyclerView, using Android's built-in
 * two-line item layout. setData (or updateList, which calls it) replaces the full list in all and
 * copies it into shown. filter rebuilds shown from all, so a search never loses rows. Binding, the
 * item count and taps all read shown. The name and code of a profile are the first usable value
 * among several keys, so profile objects of different shapes fit the same rows.
 */
package lorvabex.common.allprofiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The investor's profiles on one exchange (BSE UCCs, NSE IINs, MFU CANs): name, code, tax status
 * and state. A search narrows the rows to the profiles whose name or code contains it; a tap hands
 * the profile to the screen.
 */
public final class ProfileListAdapter extends RecyclerView.Adapter<ProfileListAdapter.Holder> {

    public interface OnProfileClick {
        void onProfileClick(JSONObject profile);
    }

    /**
     * Every profile from the last setData, which filter reads from; shown is the subset on screen,
     * in the same order, and adapter positions index shown, not all.
     */
    public final ArrayList<JSONObject> all = new ArrayList<>();
    public final ArrayList<JSONObject> shown = new ArrayList<>();
    public final OnProfileClick listener;
    /** "client" for an investor's own list, otherwise the broker's view of a client. */
    public String mode = "client";
    public boolean showCheck;

    public ProfileListAdapter(OnProfileClick listener) {
        this.listener = listener;
    }

    /**
     * Replaces both lists, so any active search is dropped: after a search, new data shows every
     * profile until filter runs again.
     */
    public void setData(boolean showCheck, String mode, ArrayList<JSONObject> profiles) {
        this.showCheck = showCheck;
        this.mode = mode;
        all.clear();
        all.addAll(profiles);
        shown.clear();
        shown.addAll(profiles);
        notifyDataSetChanged();
    }

    public void updateList(boolean showCheck, String mode, ArrayList<JSONObject> profiles) {
        setData(showCheck, mode, profiles);
    }

    public void filter(String query) {
        // A null query counts as empty, and an empty query keeps every row; Locale.ENGLISH keeps
        // case folding the same whatever the device locale.
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ENGLISH);
        shown.clear();
        for (JSONObject profile : all) {
            if (q.isEmpty() || name(profile).toLowerCase(Locale.ENGLISH).contains(q) || code(profile).toLowerCase(Locale.ENGLISH).contains(q)) {
                shown.add(profile);
            }
        }
        notifyDataSetChanged();
    }

    static String name(JSONObject p) {
        // Keys are tried in this order and the first with text wins; optString gives "" for a
        // missing key, and the literal "null" is skipped too, so {investorName: "null", name:
        // "Asha"} yields "Asha".
        for (String key : new String[] {"investorName", "name", "applicantName", "holderName"}) {
            String v = p.optString(key);
            if (!v.isEmpty() && !"null".equals(v)) {
                return v;
            }
        }
        return "";
    }

    static String code(JSONObject p) {
        // Same rule as name: a profile holding both ucc and iin shows the ucc, since ucc is tried
        // first.
        for (String key : new String[] {"ucc", "clientCode", "customerid", "iinNo", "iin", "can", "canNo", "bseid", "nseid", "mfuid"}) {
            String v = p.optString(key);
            if (!v.isEmpty() && !"null".equals(v)) {
                return v;
            }
        }
        return "";
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JSONObject profile = shown.get(position);
        holder.title.setText(name(profile));
        StringBuilder detail = new StringBuilder(code(profile));
        // holdingNature is read only when taxStatus is absent; each part is appended after two
        // spaces only when non-empty and not "null", so code "X1" with tax "Individual" and no
        // status shows "X1  Individual".
        String tax = profile.optString("taxStatus", profile.optString("holdingNature"));
        if (!tax.isEmpty() && !"null".equals(tax)) {
            detail.append("  ").append(tax);
        }
        String status = profile.optString("status", profile.optString("activationStatus"));
        if (!status.isEmpty() && !"null".equals(status)) {
            detail.append("  ").append(status);
        }
        holder.detail.setText(detail.toString());
        // Set again on every bind because holders are reused for other positions; the lambda
        // captures this row's profile, and with a null listener a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onProfileClick(profile);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /**
     * Uses the text1 and text2 views of the simple_list_item_2 layout that onCreateViewHolder
     * inflates.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView detail;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
