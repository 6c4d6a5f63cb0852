package app.onboarding;

import android.view.View;

/** The edit mark next to a verified PAN: unlocks the PAN for editing (OnBoardingClickListener). */
public final class LogoClickListener implements View.OnClickListener {
    private final OnBoardingClickListener listener;

    public LogoClickListener(int kind, Object target) {
        this.listener = new OnBoardingClickListener(kind, target);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
