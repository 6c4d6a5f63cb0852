package app.onboarding;

import android.view.View;

/**
 * The action of the snackbar that shows the documents step's server message (ResponseDispatcher):
 * the snackbar closes itself on the action, nothing else is to be done.
 */
public final class MessageActionListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
