package app.onboarding;

import lorvabex.common.onboarding.OnBoardingActivity;

/** The error listener of the PAN step save for BSE accounts (the onboarding step error listener). */
public final class OnBoardingErrorHandler extends StateSpinnerListener {
    public OnBoardingErrorHandler(OnBoardingActivity activity, int kind) {
        super(activity, kind);
    }
}
