package app.meetingnotes;

import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ProgressHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

/**
 * Error callback for upload requests; the progress indicator is dismissed first, whatever the
 * error.
 */
public final class VolleyErrorHandler extends Lambda implements Function1 {
    public final FileUploadFragment fileUploadFragment;

    public VolleyErrorHandler(FileUploadFragment fileUploadFragment) {
        super(1);
        this.fileUploadFragment = fileUploadFragment;
    }

    @Override
    public final Object invoke(Object error) {
        VolleyError volleyError = (VolleyError) error;
        Intrinsics.checkNotNullParameter(volleyError, "volleyError");
        ProgressHelper.dismiss();
        // Without a response body, a lost connection is reported, any other error as the
        // general error.
        if (volleyError.networkResponse == null || volleyError.networkResponse.data == null) {
            if (volleyError instanceof NoConnectionError) {
                Toast.makeText(fileUploadFragment.getActivity(), fileUploadFragment.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(fileUploadFragment.getActivity(), fileUploadFragment.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
            }
        } else {
            byte[] responseBody = volleyError.networkResponse.data;
            Intrinsics.checkNotNullExpressionValue(responseBody, "data");
            // The body is decoded as UTF-8 and must be a JSON object. Its "error" text is toasted,
            // or an empty string if the key is absent. A body that is not valid JSON shows the
            // general error.
            VolleyError bodyError = new VolleyError(new String(responseBody, Charsets.UTF_8));
            try {
                JSONObject errorJson = null;
                if (bodyError.getMessage() != null) {
                    errorJson = new JSONObject(bodyError.getMessage());
                }
                Toast.makeText(fileUploadFragment.getActivity(), errorJson != null ? errorJson.optString("error") : null, Toast.LENGTH_LONG).show();
            } catch (JSONException unused) {
                Toast.makeText(fileUploadFragment.getActivity(), fileUploadFragment.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
            }
        }
        return Unit.INSTANCE;
    }
}
