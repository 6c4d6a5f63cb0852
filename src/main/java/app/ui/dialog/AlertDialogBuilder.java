package app.ui.dialog;

/** The app's alert (app.dialog.AlertDialogBuilder) under another package name. */
public class AlertDialogBuilder extends app.dialog.AlertDialogBuilder {

    /** The alert's button listener under this name. */
    public interface AlertButtonListener extends app.dialog.AlertDialogBuilder.AlertButtonListener {
        /** A tap on one of the alert's buttons, under the name the response dispatchers implement. */
        default void onDoneClicked(android.widget.Button button) {
        }

        @Override
        default void onButtonClick(android.widget.Button button) {
            onDoneClicked(button);
        }
    }

    public AlertDialogBuilder(app.dialog.AlertDialogBuilder.AlertButtonListener listener) {
        super(listener);
    }
}
