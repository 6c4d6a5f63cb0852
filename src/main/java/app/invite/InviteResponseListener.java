/*
 * Handles the invite reply. It closes the progress dialog, then either opens a share chooser with
 * the invite message or, when there is none, sends a second GET by app id through ShareRequest.
 * That second request gets its own non-cancelable progress dialog, passed to both of its
 * listeners, and the session-expiry retry policy. A reply that is not JSON shows the general error
 * toast.
 */
package app.invite;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import com.android.volley.Response;

import com.iw.ninestar.R;

import app.callback.ShareCallback;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;
import lorvabex.activity.AppApplication;

public final class InviteResponseListener implements Response.Listener {
    public final InviteOwner owner;
    public final ProgressDialog progressDialog;
    public final JSONObject inviteJson;

    public InviteResponseListener(InviteOwner owner, ProgressDialog progressDialog, JSONObject inviteJson) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.inviteJson = inviteJson;
    }

    @Override
    public final void onResponse(Object response) {
        String responseText = (String) response;
        Dialog dialog = this.progressDialog;
        // The dialog is closed before parsing, so it is gone on every path, including the error
        // toast.
        if (dialog != null) dialog.dismiss();
        try {
            JSONObject json = new JSONObject(responseText);
            // A missing "status" reads as 0 and counts as success. A non-zero status skips the
            // share and falls through to the second request.
            if (json.optInt("status") == 0) {
                // A status 0 response without a result object counts as one without an invite
                // message.
                JSONObject result = json.optJSONObject("result");
                String inviteMessage = result == null ? "" : result.optString("inviteMessage");
                if (!inviteMessage.isEmpty()) {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The share subject is the app name, and the chooser title comes from the
                    // share_using string.
                    intent.putExtra(Intent.EXTRA_SUBJECT, this.owner.context.getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
                    this.owner.context.startActivity(Intent.createChooser(intent, this.owner.context.getString(R.string.txt_share_using)));
                    return;
                }
            }
            // Without an invite message the invite is requested again by app id
            InviteOwner owner = this.owner;
            JSONObject inviteJson = this.inviteJson;
            UserSession session = owner.session;
            // When checkAndRefreshReAuth returns true, no second request is made and no dialog is
            // shown.
            if (!AppUtils.checkAndRefreshReAuth(owner.context, session)) {
                // The title and message are null, the dialog is indeterminate, and cancelable is
                // false, so the back key cannot dismiss it.
                ProgressDialog progressDialog = ProgressDialog.show(owner.context, null, null, true, false);
                progressDialog.setContentView(R.layout.progress_layout);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                String url = "";
                try {
                    url = "https://" + owner.session.getDomain() + owner.session.getApiPath() + ApiUrls.APP_INVITE_URL + "appid=";
                    // The URL is percent-decoded, then the app id is added percent-encoded, so
                    // "a+b" or "a%20b" reaches the server as it is.
                    url = URLDecoder.decode(url, "UTF-8") + URLEncoder.encode(inviteJson.optString("appid"), "UTF-8");
                    // appendRefreshKey runs after the encoding step, so whatever it appends is not
                    // percent-encoded here.
                    url = AppUtils.appendRefreshKey(owner.session, url);
                } catch (Exception ignored) {
                }
                // The same new dialog goes to both the success callback and the error listener, so
                // either outcome has the dialog to close.
                ShareRequest shareRequest = new ShareRequest(owner, url, new ShareCallback(owner, progressDialog, inviteJson, 1), new ProgressErrorListener(owner, progressDialog));
                shareRequest.setRetryPolicy(new SessionExpiryRetryPolicy(owner));
                AppApplication.requestQueue(owner.context).add(shareRequest);
            }
        } catch (Exception e) {
            // A body that is not JSON: the user is told, as the dialog is already closed.
            Toast.makeText(owner.context, owner.context.getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
        }
    }
}
