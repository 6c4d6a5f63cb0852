package lorvabex.common.allprofiles;

import org.json.JSONObject;

/**
 * The row callbacks of the all-profiles page, as the shared row click listeners of app.broker.ui
 * (AdapterClickListener, DispatchClickListener2, RowActionClickListener) call them: a screen
 * listing profiles implements the one it needs.
 */
public final class AllProfilesFragment {
    private AllProfilesFragment() {
    }

    /** A tap on the row at position. */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /** A tap on the profile at position, with its data. */
    public interface ProfileItemListener {
        void onProfileClick(int position, JSONObject profile);
    }

    /** A tap on the profile at position. */
    public interface OnProfileClickListener {
        void onProfileClick(int position);
    }
}
