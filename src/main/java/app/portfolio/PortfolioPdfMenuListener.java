/*
 * Handles the PDF popup menu. The summary item checks re-authentication and storage permission,
 * shows a non-cancelable progress dialog, builds a finance-summary URL and queues a PdfRequest.
 * That request's success and error listeners both hold the dialog. After either known item, the
 * portfolio data is reloaded.
 */
package app.portfolio;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import com.iw.ninestar.R;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import androidx.core.content.ContextCompat;
import lorvabex.activity.AppApplication;

public final class PortfolioPdfMenuListener implements PopupMenu.OnMenuItemClickListener {

    @NonNull
    public final PortfolioFragment portfolio;

    public PortfolioPdfMenuListener(@NonNull PortfolioFragment portfolio) {
        this.portfolio = portfolio;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itemPtSummaryD:
                PortfolioFragment fragment = portfolio;
                UserSession userSession = fragment.userSession;
                // If re-authentication is needed, nothing is downloaded, but the break below still
                // reloads the data.
                if (!AppUtils.checkAndRefreshReAuth(fragment.requireActivity(), userSession)) {
                    PortfolioFragment self = portfolio;
                    // Above Android Q no storage permission is checked, because
                    // PdfDownloadListener writes through MediaStore on R and later; on older
                    // versions WRITE_EXTERNAL_STORAGE must already be granted.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(self.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        ProgressDialog progressDialog = new ProgressDialog(self.activity);
                        progressDialog.setMessage(self.getString(R.string.txt_downloading_file_please_wait));
                        // With cancel disabled, the dialog stays up until PdfDownloadListener or
                        // DownloadErrorListener dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        String url = "";
                        try {
                            JSONObject filters = new JSONObject();
                            // The end date is yesterday, formatted yyyy-MM-dd, not today.
                            String yesterdayDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in")).format(AppUtils.getYesterday());
                            JSONArray jsonArray = new JSONArray();
                            JSONObject selectedRmUser = new JSONObject();
                            JSONObject endDate = new JSONObject();
                            JSONObject mainFilter = new JSONObject();

                            mainFilter.put("uid", self.investorUid);
                            mainFilter.put("levelNo", "100");

                            selectedRmUser.put("selectedUser", mainFilter);
                            endDate.put("endDate", yesterdayDate);
                            jsonArray.put(selectedRmUser);
                            jsonArray.put(endDate);

                            filters.put("uid", self.investorUid);
                            filters.put("levelNo", "100");

                            url = "https://" + userSession.getServerHost() + userSession.getContextPath() + ApiUrls.FINANCE_SUMMERY_COMMON_ENDPOINT;
                            // filters is a two-element array: the first element holds selectedUser
                            // with uid and levelNo 100, the second holds endDate. selectedUser
                            // repeats the uid and levelNo pair on its own.
                            url += "filters=" + jsonArray.toString() + "&" + "selectedUser=" + filters.toString();
                            // The refresh key is appended before decoding, so it is decoded along
                            // with the rest of the URL.
                            url = AppUtils.appendRefreshKey(userSession, url);
                            url = URLDecoder.decode(url, "UTF-8");
                        } catch (Exception e) {
                            // ignore
                        }
                        // The same progressDialog goes to both listeners, so whichever callback
                        // runs closes it.
                        final PdfRequest request = new PdfRequest(self, url, new PdfDownloadListener(self, progressDialog), new DownloadErrorListener(self, progressDialog));
                        // This policy raises the session-expired alert on 401 and returns 300000
                        // from both getCurrentTimeout() and getCurrentRetryCount().
                        request.setRetryPolicy(new PortfolioSessionErrorHandler(self));
                        AppApplication.requestQueue(self.activity).add(request);
                    } else {
                        // Without permission the download is skipped; the user has to choose the
                        // item again after granting.
                        self.requestStoragePermissions();
                    }
                }
                break;
            // The valuation download item does nothing except the reload below.
            case R.id.itemPtValuationD:
                break;
            // Unknown items return at once without reloading.
            default:
                return true;
        }
        // Runs right after the request is queued, not after it finishes, so the reload and the
        // download proceed at the same time.
        portfolio.reloadData();
        return true;
    }
}
