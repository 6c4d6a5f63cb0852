package dialogs;

import android.widget.Button;

/** The app's alert (app.dialog.AlertDialogBuilder) under the name the mandate dispatcher uses. */
public class ActionDialog extends app.dialog.AlertDialogBuilder {

    /** The alert's button listener under this name: the tapped button goes to onButtonClick. */
    public interface OnButtonClickListener extends app.dialog.AlertDialogBuilder.AlertButtonListener {
        @Override
        void onButtonClick(Button button);
    }

    public ActionDialog(app.dialog.AlertDialogBuilder.AlertButtonListener listener) {
        super(listener);
    }
}
