package app.broker.onboarding;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

/**
 * Error listener of the NSE profile save (PersonalDetailsClickListener): hides the loader, gives
 * the window its touches back and shows the error, as BrokerErrorListener does for the other
 * onboarding requests.
 */
public final class OnboardingErrorListener implements Response.ErrorListener {
    public final BrokerNseOnBoardingActivity activity;
    public final int kind;
    private final BrokerErrorListener delegate;

    public OnboardingErrorListener(BrokerNseOnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.delegate = new BrokerErrorListener(activity, kind);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        delegate.onErrorResponse(volleyError);
    }
}
