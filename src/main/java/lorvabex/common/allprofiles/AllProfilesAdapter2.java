package lorvabex.common.allprofiles;

import org.json.JSONObject;

/**
 * The row callbacks of the second all-profiles list, as the shared row click listeners of
 * app.broker.ui (AdapterClickListener, DispatchClickListener2, RowActionClickListener) call them:
 * a screen listing profiles implements the one it needs.
 */
public final class AllProfilesAdapter2 {
    private AllProfilesAdapter2() {
    }

    /** A tap on the row at position. */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /** A profile picked, with its data. */
    public interface ProfileSelectListener {
        void onProfileSelected(JSONObject profile);
    }

    /** A tap on the profile at position. */
    public interface OnProfileClickListener {
        void onProfileClick(int position);
    }
}
