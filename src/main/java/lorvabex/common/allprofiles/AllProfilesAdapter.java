package lorvabex.common.allprofiles;

import org.json.JSONObject;

/**
 * The row callbacks of the all-profiles list, as the shared row click listeners call them
 * (app.broker.ui AdapterClickListener and DialogClickListener2, app.dashboard.DispatchClickListener):
 * a screen listing profiles implements the one it needs.
 */
public final class AllProfilesAdapter {
    private AllProfilesAdapter() {
    }

    /** A tap on the row at position. */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /** A tap on the profile at position, with its data. */
    public interface ProfileClickListener {
        void onProfileClick(int position, JSONObject profile);
    }

    /** The profile at position picked. */
    public interface ProfileListener {
        void select(int position);
    }

    /** Constants of the list. */
    public static final class Values {
        /** The click kind of a profile row (DispatchClickListener's second constructor). */
        public static final int MODE = 1;

        private Values() {
        }
    }
}
