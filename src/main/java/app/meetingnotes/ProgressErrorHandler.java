/*
 * Error callback for meeting-notes requests. It first clears the fragment's loadingMore flag, then
 * reports the failure as a long toast on the fragment's activity. A NoConnectionError without a
 * body shows no_internet, and any other error without a body shows the general error string. A
 * server body is decoded and its JSON "error" text is shown.
 */
package app.meetingnotes;

import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class ProgressErrorHandler extends Lambda implements Function1 {
    /**
     * The fragment supplies the loadingMore flag, the activity used as the toast context, and the
     * resources for the string ids.
     */
    public final MeetingNotesFragment fragment;

    public ProgressErrorHandler(MeetingNotesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object error) {
        VolleyError volleyError = (VolleyError) error;
        Intrinsics.checkNotNullParameter(volleyError, "it");
        // loadingMore is reset before any branch runs, so it is false after every failure,
        // including a failure to parse the body.
        fragment.loadingMore = false;
        // No response body: a lost connection or any other error is toasted.
        if (volleyError.networkResponse == null || volleyError.networkResponse.data == null) {
            if (volleyError instanceof NoConnectionError) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
            }
        } else {
            byte[] responseBody = volleyError.networkResponse.data;
            Intrinsics.checkNotNullExpressionValue(responseBody, "data");
            // The UTF-8 body is parsed as JSON and its "error" text is toasted, empty if the key
            // is missing. Invalid JSON shows the general error.
            VolleyError bodyError = new VolleyError(new String(responseBody, Charsets.UTF_8));
            try {
                JSONObject errorJson = null;
                if (bodyError.getMessage() != null) {
                    // Only a top-level JSON object parses here. Any other body throws
                    // JSONException and ends in the general-error toast.
                    errorJson = new JSONObject(bodyError.getMessage());
                }
                Toast.makeText(fragment.getActivity(), errorJson != null ? errorJson.optString("error") : null, Toast.LENGTH_LONG).show();
            } catch (JSONException unused) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
            }
        }
        // Returns Unit, as Function1 requires.
        return Unit.INSTANCE;
    }
}
