package selection;

import android.widget.Button;

/** The app's alert (app.dialog.AlertDialogBuilder) under the name the CAS mapping callback uses. */
public class SelectionDialog extends app.dialog.AlertDialogBuilder {

    /** The alert's result listener under this name: the tapped button goes to onButtonClick. */
    public interface OnResultListener extends app.dialog.AlertDialogBuilder.AlertButtonListener {
        @Override
        void onButtonClick(Button button);
    }

    public SelectionDialog(app.dialog.AlertDialogBuilder.AlertButtonListener listener) {
        super(listener);
    }
}
