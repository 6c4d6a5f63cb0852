/*
 * Builds its view in code: one centred button that downloads the performance report through
 * ReportDownloader. onAttach caches the context, activity, session and application. onCreate
 * registers the permission launcher, and the button later uses it. On Android 10 and below the
 * button asks for storage permissions first and downloads in the launcher callback. On later
 * versions it downloads at once.
 */
package lorvabex.client.home;

import android.app.Activity;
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
import lorvabex.activity.AppApplication;

/**
 * A client screen that downloads the portfolio performance report
 * as a PDF once the storage permission is granted (up to Android 10; later versions need none).
 */
public class PerformanceReportFragment extends Fragment {
    public UserSession userSession;
    public Activity activity;
    public AppApplication appApplication;
    public Context context;
    public ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        activity = requireActivity();
        userSession = UserSession.getInstance(ctx);
        // The cast requires the application class to be AppApplication; any other class throws
        // ClassCastException at attach.
        appApplication = (AppApplication) ctx.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult must be called before the fragment is started, which is why it
        // sits in onCreate rather than in the click handler.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
            // One granted permission is enough to download; if every permission is denied, nothing
            // happens.
            if (granted.containsValue(Boolean.TRUE)) {
                downloadPdf();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        Button download = new Button(requireContext());
        download.setText(R.string.txt_report_performance);
        download.setOnClickListener(v -> {
            // Q is API 29, so API 30 and above skip the prompt.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                permissionLauncher.launch(AppUtils.getStoragePermissions());
            } else {
                downloadPdf();
            }
        });
        root.addView(download, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /** GET PORTFOLIO_PERFORMANCE_REPORT (since inception) as a PDF. */
    public void downloadPdf() {
        // The URL comes from the session via ReportDownloader.url; the last argument is the prefix
        // handed to ReportDownloader.
        ReportDownloader.download(this, userSession, ReportDownloader.url(userSession, ApiUrls.PORTFOLIO_PERFORMANCE_REPORT),
                "portfolio_performance_");
    }
}
