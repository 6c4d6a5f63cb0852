package listener;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;

import org.json.JSONObject;

import app.util.ProgressHelper;

/**
 * Reply listener of one of the onboarding requests: the progress indicator closes and a reply
 * whose status is not 0 shows its message on the screen that asked.
 */
public final class JsonResponseListener implements Response.Listener<JSONObject> {
    public final Object target;

    public JsonResponseListener(Object target) {
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        ProgressHelper.dismiss();
        Context context = target instanceof Activity ? (Activity) target
                : target instanceof Fragment ? ((Fragment) target).getContext() : null;
        try {
            JSONObject reply = response;
            if (reply.optInt("status") != 0 && context != null) {
                Toast.makeText(context, reply.optString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ignored) {
        }
    }
}
