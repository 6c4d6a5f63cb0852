/*
 * Click listener that closes the AlertDialog it was built with each time its view is clicked.
 */
package lanvara;

import android.app.AlertDialog;
import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissOnClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
