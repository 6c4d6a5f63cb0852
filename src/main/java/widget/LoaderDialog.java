package widget;

import android.app.Dialog;
import android.content.Context;

/** The app's loading dialog (app.dialog.LoadingDialog) under the name the mandate upload screen uses. */
public class LoaderDialog extends app.dialog.LoadingDialog {
    private Context context;

    @Override
    public void show(int imageRes, Context context, String message) {
        this.context = context;
        super.show(imageRes, context, message);
    }

    /** The dialog shown last (an unshown one on the last screen when none is up yet), to dismiss it. */
    public Dialog create() {
        Dialog dialog = getDialog();
        return dialog != null || context == null ? dialog : new Dialog(context);
    }
}
