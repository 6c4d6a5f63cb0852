/*
 * Shows a single centred button that saves the client's portfolio valuation as a PDF through
 * ReportDownloader. onAttach keeps the context and session, onCreate registers the
 * multiple-permission launcher, and onCreateView builds the button in code. On API 29 and below,
 * every tap launches the permission request with AppUtils.getStoragePermissions, even when access
 * is already granted. On newer versions the tap calls downloadReport directly.
 */
package app.reports;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import app.ui.broker.ReportDownloader;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.home.CallbackDispatcher;

/**
 * The client's portfolio valuation as a PDF: up to Android 10 the storage permission is asked
 * first and its result (lorvabex.client.home.CallbackDispatcher kind 4) starts downloadReport.
 */
public class ReportsFragment extends Fragment {
    public Context context;
    public UserSession session;
    public ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        session = UserSession.getInstance(ctx);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate happens before the fragment starts, as registerForActivityResult
        // requires; the click listener uses this field later.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new CallbackDispatcher(4, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code from a FrameLayout with a wrap-content button centred by
        // gravity; no layout resource is used.
        FrameLayout root = new FrameLayout(requireContext());
        Button download = new Button(requireContext());
        download.setText(R.string.txt_report_valuation);
        download.setOnClickListener(v -> {
            // VERSION_CODES.Q is API 29; from API 30 on, no permission is requested.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                permissionLauncher.launch(AppUtils.getStoragePermissions());
            } else {
                downloadReport();
            }
        });
        root.addView(download, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /** GET PORTFOLIO_VALUATION_REPORT as a PDF. */
    public void downloadReport() {
        // ReportDownloader builds the URL from the session and the valuation path and is given
        // this fragment and session for the request.
        ReportDownloader.download(this, session, ReportDownloader.url(session, ApiUrls.PORTFOLIO_VALUATION_REPORT),
                "portfolio_valuation_");
    }
}
