/*
 * Shows one centered button that downloads the portfolio report. A tap goes through
 * CallbackDispatcher kind 1 by one of two paths. Up to Android 10 the storage-permission launcher
 * runs and delivers its result to the dispatcher. On later versions the dispatcher is called at
 * once with a granted result. The launcher is registered in onCreate, before the fragment starts,
 * as the Activity Result API requires.
 */
package app.ui.broker;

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

import java.util.Collections;

import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.home.CallbackDispatcher;

/**
 * The portfolio report as a PDF (till today, all folios): the download runs when the storage
 * permission result arrives (lorvabex.client.home.CallbackDispatcher kind 1), so up to Android 10
 * the permission is asked first; later versions need none.
 */
public class BrokerReportFragment extends Fragment {
    public UserSession session;
    public ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(requireContext());
        // Registering here, not on the tap, is required: registerForActivityResult fails once the
        // fragment has reached STARTED.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new CallbackDispatcher(1, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        Button download = new Button(requireContext());
        download.setText(R.string.txt_portfolio_report_download);
        download.setOnClickListener(v -> downloadReport());
        root.addView(download, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    public void downloadReport() {
        // Q is API 29, Android 10; only up to that level does writing to shared storage need the
        // runtime permission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            permissionLauncher.launch(AppUtils.getStoragePermissions());
        } else {
            // A fresh dispatcher gets the one-entry map {"storage"=true}, the same shape as a
            // granted permission result, so the same download path runs without asking.
            new CallbackDispatcher(1, this).onActivityResult(Collections.singletonMap("storage", Boolean.TRUE));
        }
    }
}
