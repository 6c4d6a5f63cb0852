package app.onboarding;

import android.view.View;

// OnClickListener that does nothing on click.
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Has no effect on click. Setting it still makes the view clickable, so the click goes to this
     * listener, which does nothing.
     */
    @Override
    public final void onClick(View view) {
        int requestCode = AddNomineeFragment.REQUEST_CODE;
    }
}
