/*
 * Uploads a cheque or bank-proof photo as a multipart form. getByteData compresses the bitmap to a
 * JPEG under the "file" part, and getParams adds fileHandle, appid, iinid and selectedUser from
 * the activity. Headers and cookie processing use the activity's prefs session. MultipartRequest
 * parses the reply and passes it to the listener as a NetworkResponse.
 */
package app.upload;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.session.SessionHelper;
import app.util.AppUtils;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import network.MultipartRequest;

/**
 * Uploads the cheque (or bank proof) photo as a multipart form: the JPEG under "file", with the
 * application id and the selected user. The reply is the raw NetworkResponse.
 */
public final class ChequeUploadRequest extends MultipartRequest {
    public final ChequeUploadActivity activity;
    public final Bitmap bitmap;

    /**
     * The raw listener is cast without a check, so it must accept a NetworkResponse; any other
     * type fails with ClassCastException when the reply is delivered.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ChequeUploadRequest(String url, ChequeUploadActivity activity, Bitmap bitmap, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, (Response.Listener<NetworkResponse>) listener, errorListener);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected Map<String, DataPart> getByteData() {
        Map<String, DataPart> files = new HashMap<>();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressing at JPEG quality 50 of 100 keeps the upload small; bitmap must not be null,
        // or this throws when the body is built.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        // The part's file name is the current time in milliseconds, for example
        // "1700000000000.jpg".
        files.put("file", new DataPart(System.currentTimeMillis() + ".jpg", out.toByteArray(), "image/jpeg"));
        return files;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("fileHandle", "1");
        params.put("appid", activity.appId);
        params.put("iinid", activity.iinId);
        // String.valueOf turns the selected user into text, because form parameters must be
        // strings.
        params.put("selectedUser", String.valueOf(SessionHelper.getSelectedUser(activity.prefs)));
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(activity.getApplicationContext(), activity.prefs);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The reply's auth cookies are stored in the activity's session before MultipartRequest
        // parses the reply.
        AppUtils.processAuthCookies(activity.prefs, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
