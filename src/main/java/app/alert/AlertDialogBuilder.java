package app.alert;

/** The app's alert (app.dialog.AlertDialogBuilder) under another package name. */
public class AlertDialogBuilder extends app.dialog.AlertDialogBuilder {

    /** The alert's button listener under this name. */
    public interface AlertButtonListener extends app.dialog.AlertDialogBuilder.AlertButtonListener {
    }

    public AlertDialogBuilder(app.dialog.AlertDialogBuilder.AlertButtonListener listener) {
        super(listener);
    }
}
