/*
 * Error callback for FactSheetActivity's Volley requests, where the constructor's type picks the
 * branch. For the PDF download it restores the download button and shows either the server's error
 * body or a no-internet message in a retry snackbar. For any other request it hides the loading
 * shimmer and hands the error, with the user session, to AppUtils.handleVolleyError.
 */
package app.factsheet.error;

import android.content.Context;

import android.view.View;
import com.google.android.material.appbar.AppBarLayout;
import com.iw.ninestar.R;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.common.factsheet.FactSheetActivity;

import java.nio.charset.Charset;

import app.util.AppUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class FactSheetErrorListener implements Response.ErrorListener {
    /**
     * 0 selects the PDF download handling; every other value takes the generic path.
     */
    public final int type;
    public final FactSheetActivity activity;

    public FactSheetErrorListener(FactSheetActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // type 0 belongs to the PDF download request
        switch (this.type) {
            case 0: {
                FactSheetActivity activity = this.activity;
                activity.binding.layoutDownload.downloadShimmer.hide();
                activity.binding.layoutDownload.downloadButton.setVisibility(View.VISIBLE);
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null && networkResponse.data != null) {
                    byte[] data = error.networkResponse.data;
                    Charset charset = Charsets.UTF_8;
                    // The raw body is decoded as UTF-8 and shown in full, so a body of
                    // {"message":"x"} appears as that whole JSON text.
                    String body = new String(data, charset);
                    Throwable volleyError = new VolleyError(body);
                    AppBarLayout appBarLayout = activity.binding.appbar;
                    AppUtils.showRetrySnackbar(appBarLayout, String.valueOf(volleyError.getMessage()), activity);
                } else if (error instanceof NoConnectionError) {
                    AppBarLayout appBarLayout = activity.binding.appbar;
                    String string = activity.getResources().getString(R.string.no_internet);
                    AppUtils.showRetrySnackbar(appBarLayout, string, activity);
                }
                return;
            }
            default: {
                FactSheetActivity activity = this.activity;
                activity.binding.loadingShimmer.stopShimmer();
                activity.binding.loadingShimmer.setVisibility(View.GONE);
                Intrinsics.checkNotNull(error);
                UserSession userSession = activity.userSession;
                // userSession must already be set; checkNotNull throws otherwise, after the
                // shimmer has been hidden.
                Intrinsics.checkNotNull(userSession);
                Context applicationContext = activity.getApplicationContext();
                AppUtils.handleVolleyError(error, userSession, applicationContext, "");
                return;
            }
        }
    }
}
