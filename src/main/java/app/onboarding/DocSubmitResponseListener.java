/*
 * Closes the loader, then parses the answer text as JSON. A status of 0 completes the application;
 * any other status shows the server's message in a toast, and text that does not parse shows a
 * generic toast.
 */
package app.onboarding;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import lorvabex.common.onboarding.DocSubmitActivity;

/** Answer to a documents step submit: on success the application is complete. */
public final class DocSubmitResponseListener implements Response.Listener<String> {
    public final DocSubmitActivity activity;

    public DocSubmitResponseListener(DocSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (activity.loadingHelper.getDialog() != null) {
            activity.loadingHelper.getDialog().dismiss();
        }
        try {
            JSONObject json = new JSONObject(response);
            // optInt returns 0 when status is missing, so an object without a status counts as
            // success.
            if (json.optInt("status") == 0) {
                activity.onDocumentsSubmitted();
            } else {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }
}
