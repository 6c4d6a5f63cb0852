/*
 * Serves two roles, picked by the constructor. As a Volley error listener it hides an AlertDialog,
 * and as a click listener it closes a dialog and opens the BSE upload-mandate screen. Each role
 * reads only the fields its own constructor fills, so an instance built for one role fails a null
 * check or throws a NullPointerException if used for the other.
 */
package app.mandate.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements Response.ErrorListener, android.view.View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;


    /**
     * Builds the error-listener role: source is kept as mode, and shownDialog and activity stay
     * null.
     */
    public DialogDismissListener(AlertDialog dialog, int source) {
        this.mode = source;
        this.dialog = dialog;
        this.shownDialog = null;
        this.activity = null;
    }

    /** The "close" button of BseMandateFormActivity's download dialog: the form (the file stays where it was saved)
     * is printed and signed, and the upload screen takes the signed form for this mandate. */
    public final android.app.Dialog shownDialog;
    public final android.app.Activity activity;

    /**
     * Builds the click role, with mode -1 and no AlertDialog.
     */
    public DialogDismissListener(android.app.Dialog shownDialog, java.io.File file, android.app.Activity activity) {
        this.mode = -1;
        this.dialog = null;
        this.shownDialog = shownDialog;
        this.activity = activity;
    }

    /**
     * Dismisses the dialog first, then starts BseUploadMandateActivity with the form's
     * mJSONObject, as JSON text, under the "result" extra; the cast requires activity to be a
     * BseMandateFormActivity.
     */
    @Override
    public final void onClick(android.view.View view) {
        shownDialog.dismiss();
        activity.startActivity(new android.content.Intent(activity, lorvabex.client.fragments.mandate.BseUploadMandateActivity.class)
                .putExtra("result", ((lorvabex.client.fragments.mandate.BseMandateFormActivity) activity).mJSONObject.toString()));
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Mode 0 and every other mode both hide the dialog, so any error leaves it hidden rather
        // than dismissed.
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
