package listener;

import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

/**
 * Reply to the mandate PDF upload. The PDF and the image uploads are answered alike, so the reply
 * goes to the image upload's handler (app.mandate.request.DispatchingCallback kind 0) for the same
 * screen.
 */
public final class UploadResponseListener implements Response.Listener<NetworkResponse> {
    private final app.mandate.request.DispatchingCallback delegate;

    public UploadResponseListener(int kind, View.OnCreateContextMenuListener host) {
        this.delegate = new app.mandate.request.DispatchingCallback(host, 0);
    }

    @Override
    public void onResponse(NetworkResponse response) {
        delegate.onResponse(response);
    }
}
