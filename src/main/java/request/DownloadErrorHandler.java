package request;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener of a file download: the progress goes and the failure is said. */
public final class DownloadErrorHandler implements Response.ErrorListener {
    public final Dialog dialog;
    public final int kind;

    public DownloadErrorHandler(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (dialog != null) {
            dialog.dismiss();
            Toast.makeText(dialog.getContext(), "Download failed, please try again", Toast.LENGTH_LONG).show();
        }
    }
}
