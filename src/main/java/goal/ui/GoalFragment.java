package goal.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** The goals tab: the goals list (GoalListFragment), which refresh loads again. */
public class GoalFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;
    private int containerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        containerId = View.generateViewId();
        root.setId(containerId);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh(false);
    }

    /** Shows the goals list again (a new one, which loads the goals). */
    public void refresh(boolean keepState) {
        if (keepState && getChildFragmentManager().findFragmentById(containerId) != null) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(containerId, new GoalListFragment()).commit();
    }
}
