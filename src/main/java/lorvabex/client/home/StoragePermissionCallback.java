/*
 * Receives the result map of a multiple-permission request for HomeFragment and, if any entry was
 * granted, resumes the download named by the fragment's pendingPermissionAction. It also serves as
 * a Volley error listener for the same fragment.
 */
package lorvabex.client.home;

import android.widget.Toast;

import app.util.AppUtils;
import androidx.activity.result.ActivityResultCallback;
import com.iw.ninestar.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

public final class StoragePermissionCallback implements ActivityResultCallback, Response.ErrorListener {
    public final HomeFragment owner;

    public StoragePermissionCallback(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        boolean anyGranted;
        Map permissions = (Map) result;
        // One granted entry is enough. A map with only false values shows the long toast and
        // stops, and an empty map is handled the same way.
        if (!permissions.containsValue(Boolean.TRUE)) {
            Toast.makeText(this.owner.clientActivity, this.owner.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
            anyGranted = false;
        } else {
            anyGranted = true;
        }
        if (anyGranted) {
            // Only "ptSummary" and "ptValuation", compared ignoring case, trigger a download; any
            // other pending action is dropped.
            if (this.owner.pendingPermissionAction.equalsIgnoreCase("ptSummary")) {
                this.owner.downloadPortfolioSummary();
            } else if (this.owner.pendingPermissionAction.equalsIgnoreCase("ptValuation")) {
                this.owner.downloadPortfolioValuation();
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        HomeFragment homeFragment = this.owner;
        // Errors reach AppUtils.handleVolleyError only while isAttached returns true; otherwise
        // they are dropped.
        if (homeFragment.isAttached()) {
            AppUtils.handleVolleyError(error, homeFragment.session, homeFragment.hostActivity, "");
        }
    }

}
