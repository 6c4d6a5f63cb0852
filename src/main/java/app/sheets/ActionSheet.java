package app.sheets;

import android.widget.Button;

/** The app's alert (app.dialog.AlertDialogBuilder) under the name the scheme screens' callback uses. */
public class ActionSheet extends app.dialog.AlertDialogBuilder {

    /** The alert's button listener under this name: the tapped button goes to onClick. */
    public interface OnButtonClickListener extends app.dialog.AlertDialogBuilder.AlertButtonListener {
        @Override
        void onClick(Button button);
    }

    public ActionSheet(app.dialog.AlertDialogBuilder.AlertButtonListener listener) {
        super(listener);
    }
}
