/*
 * Hosts GoalListFragment in a code-built frame and shows a centred spinner over it while
 * setLoading(true) is in effect.
 */
package goal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import goal.ui.GoalListFragment;

/** The goals screen with a progress bar over the list while it loads. */
public class GoalFragment extends Fragment {
    private ProgressBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A generated id gives the child transaction a container to add to.
        root.setId(View.generateViewId());
        progress = new ProgressBar(inflater.getContext());
        progress.setVisibility(View.GONE);
        root.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // After a restore the child fragment manager brings back the list itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(root.getId(), new GoalListFragment()).commit();
        }
        return root;
    }

    public void setLoading(boolean loading) {
        if (progress != null) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            // The spinner was added before the list's view, so without this it would sit under the
            // list.
            progress.bringToFront();
        }
    }
}
