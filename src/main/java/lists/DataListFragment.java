/*
 * Shows a shimmer loader until the list data arrives. The content view starts hidden, and a
 * callback outside this class later stops the loader and reveals it. The session and activity are
 * set in onAttach, before any view or request work that uses them.
 */
package lists;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.util.UserSession;

/** A loading list screen; app.mandate.request.DispatchingCallback case 5 stops its loader and shows the content on error. */
public class DataListFragment extends Fragment {
    public UserSession mSession;
    public Activity mActivity;
    public ShimmerFrameLayout mLoadingView;
    public View mContentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, where the fragment is attached, so requireActivity does not throw here.
        mActivity = requireActivity();
        mSession = new UserSession(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mLoadingView = new ShimmerFrameLayout(inflater.getContext());
        mContentView = new LinearLayout(inflater.getContext());
        // Hidden at first, so only the loader shows until the content is revealed.
        mContentView.setVisibility(View.GONE);
        root.addView(mLoadingView);
        // Added after the loader, so in the FrameLayout the content is drawn above the loader once
        // it is shown.
        root.addView(mContentView);
        return root;
    }
}
