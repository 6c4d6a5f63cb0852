/*
 * Shows one download button over a hidden shimmer, all built in code with no layout file. On
 * Android 10 or lower, a click launches the storage-permission request registered in onCreate, and
 * its result goes to CallbackDispatcher. On newer versions the click calls downloadReport
 * directly, which hands the portfolio-report URL built from the session to ReportDownloader.
 */
package app.statements;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.iw.ninestar.R;

import app.ui.broker.ReportDownloader;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.home.CallbackDispatcher;

/**
 * The client's account statement (the portfolio report, all folios) as a PDF: up to Android 10
 * the storage permission is asked first and its result (lorvabex.client.home.CallbackDispatcher
 * kind 3) starts downloadReport.
 */
public class StatementFragment extends Fragment {
    /** The screen's views under the name the callbacks read (bindig). */
    public static final class Views {
        /**
         * Added hidden (GONE) in onCreateView.
         */
        public final ShimmerFrameLayout loadingView;
        public final LinearLayout contentLayout;

        Views(ShimmerFrameLayout loadingView, LinearLayout contentLayout) {
            this.loadingView = loadingView;
            this.contentLayout = contentLayout;
        }
    }

    /**
     * Set in onCreate, so it is null before then; downloadReport reads it to build the report URL.
     */
    public UserSession mSession;
    /**
     * Null until onCreateView runs.
     */
    public Views bindig;
    public ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSession = UserSession.getInstance(requireContext());
        // Registered in onCreate, before the view exists, so the launcher is ready before the
        // button can be clicked.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new CallbackDispatcher(3, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(requireContext());
        shimmer.setVisibility(View.GONE);
        LinearLayout content = new LinearLayout(requireContext());
        content.setGravity(Gravity.CENTER);
        Button download = new Button(requireContext());
        download.setText(R.string.txt_portfolio_report_download);
        download.setOnClickListener(v -> {
            // Build.VERSION_CODES.Q is API 29, so API 29 and below ask for
            // AppUtils.getStoragePermissions first; the download then starts from the permission
            // result, not from here.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                permissionLauncher.launch(AppUtils.getStoragePermissions());
            } else {
                downloadReport();
            }
        });
        content.addView(download);
        root.addView(shimmer);
        // The content fills the root and is added after the shimmer, so it draws on top of it.
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Assigned last, after both views exist, so callbacks reading bindig see the finished
        // views.
        bindig = new Views(shimmer, content);
        return root;
    }

    /** GET PORTFOLIO_REPORT as a PDF. */
    public void downloadReport() {
        ReportDownloader.download(this, mSession, ReportDownloader.url(mSession, ApiUrls.PORTFOLIO_REPORT), "statement_");
    }
}
