/*
 * Lists the selected user's valuation report and lets the user save the same report as a PDF. Both
 * requests use the same path, REPORT query and user query, and differ only in format=json or
 * format=pdf. onAttach registers the permission launcher. onViewCreated lets the base class bind
 * the list and start load, then wires the download button to requestDownload. On API 29 and below
 * without write access, requestDownload asks for storage permissions first; otherwise it calls
 * downloadReport, which queues a byte request and writes the reply into the app's external
 * Downloads directory.
 */
package app.portfolio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.iw.ninestar.R;

import java.io.File;
import java.io.FileOutputStream;

import app.util.ApiRequest;
import app.util.ApiUrls;
import app.util.AppUtils;
import lorvabex.client.home.CallbackDispatcher;
import lorvabex.activity.AppApplication;

/**
 * The portfolio report of the selected user: listed on screen, and downloadable as a PDF once
 * storage access is granted (on Android 10 and older; the answer goes to the client
 * CallbackDispatcher, whose default case calls downloadReport).
 */
public class PortfolioReportFragment extends ReportListFragment {

    /**
     * Kept from onAttach and used by the toasts in downloadReport.
     */
    public Context context;
    private ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        // Registration happens in onAttach, before the fragment is created, which
        // registerForActivityResult requires; requestDownload launches this field later.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new CallbackDispatcher(0, this));
    }

    /** The report asked for: the valuation. */
    private static final String REPORT = "reportType=portfolioValuation&";

    @Override
    public void onViewCreated(@NonNull android.view.View view, android.os.Bundle savedInstanceState) {
        // The base class binds the list and calls load here, so the JSON request is already queued
        // before the button is wired.
        super.onViewCreated(view, savedInstanceState);
        // The button lives in the shared list layout; this screen makes it visible and sends its
        // taps to requestDownload.
        android.view.View download = view.findViewById(R.id.btnJsonListDownload);
        download.setVisibility(android.view.View.VISIBLE);
        download.setOnClickListener(v -> requestDownload());
    }

    @Override
    protected void load() {
        get(baseUrl() + ApiUrls.PORTFOLIO_REPORT + REPORT + userQuery() + "&format=json", response -> showRows((String) response), error -> {
            // The reply can arrive after the fragment is detached, when requireContext would
            // throw, so the error is then dropped.
            if (isAdded()) {
                AppUtils.handleVolleyError(error, userSession, requireContext(), "");
            }
        });
    }

    /** Asks for storage access where it is needed, then downloads. */
    public void requestDownload() {
        // VERSION_CODES.Q is API 29. On newer versions, or when write access is already granted,
        // the download starts at once without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            downloadReport();
        }
    }

    /** Downloads the report PDF into the app's Downloads folder and says where it went. */
    public void downloadReport() {
        // This is the same URL load builds, except for the last parameter, so the PDF matches the
        // listed rows.
        String url = baseUrl() + ApiUrls.PORTFOLIO_REPORT + REPORT + userQuery() + "&format=pdf";
        ApiRequest request = new ApiRequest(0, url, bytes -> {
            // A reply that comes after detaching writes no file and shows no toast.
            if (!isAdded()) {
                return;
            }
            try {
                File folder = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // The millisecond timestamp gives each download its own file name, so earlier
                // reports are not overwritten.
                File file = new File(folder, "portfolio_report_" + System.currentTimeMillis() + ".pdf");
                // try-with-resources closes the stream before the success toast is shown.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
                Toast.makeText(context, getString(R.string.txt_portfolio_report_download_successfully), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // Any failure while resolving the folder, opening or writing the file ends here
                // with the generic message.
                Toast.makeText(context, getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
            }
        }, error -> {
            if (isAdded()) {
                AppUtils.handleVolleyError(error, userSession, requireContext(), "");
            }
        }, null);
        // The request goes on the shared application queue rather than through the base class's
        // get, because the reply is bytes, not a string.
        AppApplication.requestQueue(requireActivity()).add(request);
    }
}
