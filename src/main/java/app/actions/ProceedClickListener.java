package app.actions;

import android.view.View;

import app.peltaren.ClickDispatcher;

/**
 * The proceed button of a step: the work is the shared click dispatcher's (for the PAN step,
 * case 9 saves the investor's details).
 */
public final class ProceedClickListener implements View.OnClickListener {
    private final ClickDispatcher dispatcher;

    public ProceedClickListener(int kind, Object target) {
        this.dispatcher = new ClickDispatcher(kind, target);
    }

    @Override
    public void onClick(View view) {
        dispatcher.onClick(view);
    }
}
