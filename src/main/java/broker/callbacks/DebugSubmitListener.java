package broker.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.UserSession;

/**
 * Submit button of the debug-mode dialog (AppUtils.showDebugDialog): with a key typed in, debug mode
 * is switched on (API calls are then listed on the debug screen) and the dialog closes.
 */
public final class DebugSubmitListener implements View.OnClickListener {
    public final EditText secretKey;
    public final UserSession session;
    public final Context context;
    public final Dialog dialog;

    public DebugSubmitListener(EditText secretKey, UserSession session, Context context, Dialog dialog) {
        this.secretKey = secretKey;
        this.session = session;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (secretKey.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, "Please enter the secret key", Toast.LENGTH_SHORT).show();
            return;
        }
        session.setDebugEnabled(true);
        dialog.dismiss();
        Toast.makeText(context, "Debug mode enabled", Toast.LENGTH_SHORT).show();
    }
}
