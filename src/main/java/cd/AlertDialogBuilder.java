package cd;

import android.content.Context;
import android.widget.Button;

/**
 * The app's alert (app.dialog.AlertDialogBuilder) under the name the mandate screens use. Their
 * listeners implement onButtonClicked(Button); the alert calls it for btDone and btCancel.
 */
public class AlertDialogBuilder extends app.dialog.AlertDialogBuilder {

    /** A button listener whose single method is onButtonClicked. */
    public interface AlertButtonListener extends app.dialog.AlertDialogBuilder.AlertButtonListener {
        void onButtonClicked(Button button);

        @Override
        default void onClick(Button button) {
            onButtonClicked(button);
        }
    }

    public AlertDialogBuilder(app.dialog.AlertDialogBuilder.AlertButtonListener listener) {
        super(listener);
    }

    public void showAlert(Context context, String title, String message, String positiveText, String negativeText,
                          boolean showPositive, boolean showNegative) {
        show(context, title, message, positiveText, negativeText, showPositive, showNegative);
    }
}
