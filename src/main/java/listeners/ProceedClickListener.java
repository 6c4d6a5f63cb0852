/*
 * Starts video KYC from the form's confirmation dialog. A click closes the dialog, checks the
 * session, and POSTs the application's details. If a link comes back, it opens in
 * VideoKycActivity; otherwise the server's message is toasted. The loader shown before the request
 * is closed in both the success and the error path.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;
import lorvabex.common.checkkyc.DoKycForm;
import lorvabex.common.onboarding.VideoKycActivity;
import lorvabex.activity.AppApplication;

/**
 * "Proceed" in DoKycForm's video-KYC dialog: the dialog closes, the video KYC is started for the
 * application (mode, appid, orderNo, status) and the returned link opens in VideoKycActivity.
 */
public final class ProceedClickListener implements View.OnClickListener {
    /**
     * Holds the dialog through a Ref, so onClick dismisses whatever dialog the holder points at
     * when the click happens.
     */
    public final Ref.ObjectRef dialog;
    public final DoKycForm form;
    public final String mode;
    public final String appId;
    public final String orderNo;
    public final String status;

    public ProceedClickListener(Ref.ObjectRef dialog, DoKycForm form, String mode, String appId, String orderNo, String status) {
        this.dialog = dialog;
        this.form = form;
        this.mode = mode;
        this.appId = appId;
        this.orderNo = orderNo;
        this.status = status;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) dialog.element).dismiss();
        UserSession session = form.userSession;
        // No session, or a true result from the re-auth check, stops here with no request and no
        // loader.
        if (session == null || AppUtils.checkAndRefreshReAuth(form, session)) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("appid", appId);
            body.put("orderNo", orderNo);
            body.put("mode", mode);
            body.put("status", status);
            body.put("exchange", form.exchange);
            body.put("selectedUser", SessionHelper.getSelectedUser(session));
        } catch (JSONException ignored) {
        }
        form.loadingDialog.show(R.drawable.loader, form, "Proceeding to Video KYC...");
        String url = "https://" + session.getDomain() + session.getApiPath() + ApiUrls.POST_DO_VIDEO_KYC_API;
        // Method 1 is Volley's POST.
        JsonObjectRequest request = new JsonObjectRequest(1, url, body, response -> {
            form.loadingDialog.dismiss();
            JSONObject result = response.optJSONObject("result");
            // "link" is preferred and "url" is the fallback. With {"url":"u"} the link is "u";
            // with {"link":"l","url":"u"} it is "l"; with no result it is "", which leads to the
            // toast.
            String link = result != null ? result.optString("link", result.optString("url")) : "";
            // A JSON null read with optString comes back as the text "null", so that value is
            // rejected like an empty link.
            if (response.optInt("status") == 0 && link.length() > 0 && !"null".equals(link)) {
                Intent intent = new Intent(form, VideoKycActivity.class);
                intent.putExtra("url", link);
                // The form's own redirect URL wins; the server's redirectUrl is used only when the
                // form's is empty.
                intent.putExtra("redirect_url", form.redirectUrl.isEmpty() ? result.optString("redirectUrl") : form.redirectUrl);
                intent.putExtra("result", response.toString());
                form.startActivity(intent);
            } else {
                Toast.makeText(form, response.optString("message", "Video KYC could not be started"), Toast.LENGTH_LONG).show();
            }
        }, error -> {
            form.loadingDialog.dismiss();
            AppUtils.handleVolleyError(error, session, form, "");
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(form, session);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Cookies are saved to the session before the body is parsed.
                AppUtils.processAuthCookies(session, response, form);
                return super.parseNetworkResponse(response);
            }
        };
        AppApplication.requestQueue(form).add(request);
    }
}
