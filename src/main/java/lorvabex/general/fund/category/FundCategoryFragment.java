package lorvabex.general.fund.category;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * The funds of a category, filtered by the member picked in its member list: the member list's
 * item listener (app.broker.ui.MultiItemClickListener, mode 2) shows the loader and keeps the index
 * of the picked member.
 */
public class FundCategoryFragment extends Fragment {
    /** The loader group: its root and the progress view in it. */
    public static final class LoadingViews {
        public final FrameLayout root;
        public final ProgressBar progressView;

        LoadingViews(FrameLayout root, ProgressBar progressView) {
            this.root = root;
            this.progressView = progressView;
        }
    }

    /** The screen's views under the name the listener reads (bindig). */
    public static final class Views {
        public final LoadingViews loadingLayout;

        Views(LoadingViews loadingLayout) {
            this.loadingLayout = loadingLayout;
        }
    }

    public Views bindig;
    /** Index of the member picked in the member list (-1: none yet). */
    public int selectedMemberIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        ProgressBar progress = new ProgressBar(requireContext());
        progress.setVisibility(View.GONE);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bindig = new Views(new LoadingViews(root, progress));
        return root;
    }

    /** The host activity, for the loader dialog. */
    public Context getActivityContext() {
        return requireActivity();
    }
}
