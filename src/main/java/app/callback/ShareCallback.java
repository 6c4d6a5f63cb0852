/*
 * Builds share text from the invite reply and opens the system chooser with it. The progress
 * dialog goes first, then the reply is parsed; a nonzero status shows a toast, and a success
 * shares the message and the link. Nothing happens when the reply cannot be read or holds neither
 * part.
 */
package app.callback;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONObject;

import app.invite.InviteOwner;

/**
 * Reply of the app-invite call for one client (InviteResponseListener, kind 1): the invitation
 * text and link of the reply are shared through the app chooser; a failed reply shows its message.
 */
public final class ShareCallback implements Response.Listener<String> {
    public final InviteOwner owner;
    public final Dialog progressDialog;
    public final JSONObject client;
    /**
     * Kept with the callback but not read in onResponse.
     */
    public final int kind;

    public ShareCallback(InviteOwner owner, Dialog progressDialog, JSONObject client, int kind) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        // Closed on every reply, including one that then fails to parse.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") != 0) {
                Toast.makeText(owner.context, json.optString("message"), Toast.LENGTH_LONG).show();
                return;
            }
            JSONObject result = json.optJSONObject("result");
            // With no result object both parts are empty and nothing is shared.
            String message = result != null ? result.optString("message") : "";
            String link = result != null ? result.optString("url") : "";
            StringBuilder text = new StringBuilder();
            // For example, message "Join" and url "u" give "Join\nu"; with only the url the text
            // is "u" alone with no leading newline.
            if (!TextUtils.isEmpty(message) && !message.equalsIgnoreCase("null")) {
                text.append(message);
            }
            if (!TextUtils.isEmpty(link) && !link.equalsIgnoreCase("null")) {
                if (text.length() > 0) {
                    text.append("\n");
                }
                text.append(link);
            }
            // Returns with no toast when there is nothing to share.
            if (text.length() == 0) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, owner.context.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            Intent chooser = Intent.createChooser(intent, owner.context.getString(R.string.txt_share_using));
            // The new-task flag lets the chooser start even when owner.context is not an activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.context.startActivity(chooser);
        } catch (Exception e) {
            // An unreadable reply shares nothing.
        }
    }
}
