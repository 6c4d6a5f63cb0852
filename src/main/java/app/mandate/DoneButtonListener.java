/*
 * Alert-dialog button listener that pops the top entry of the parent activity's fragment back
 * stack when the pressed button has id btDone. Other button ids are ignored.
 */
package app.mandate;

import android.widget.Button;

import com.iw.ninestar.R;

import app.dialog.AlertDialogBuilder;

public final class DoneButtonListener implements AlertDialogBuilder.AlertButtonListener {

    public final MandateFragment fragment;

    public DoneButtonListener(MandateFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(Button button) {
        if (button.getId() == R.id.btDone) {
            this.fragment.parentActivity.getSupportFragmentManager().popBackStack();
        }
    }
}
