package app.mandate.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

/**
 * Hides the given dialog when a Volley request fails.
 */
public final class DialogDismissListener implements Response.ErrorListener {
    public final AlertDialog dialog;
    public final int mode;


    public DialogDismissListener(AlertDialog dialog, int source) {
        this.mode = source;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Both modes do the same thing; mode does not change the behaviour.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.hide();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.hide();
            }
        }
    }
}
