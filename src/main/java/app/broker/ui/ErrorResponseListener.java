/*
 * Handles Volley errors for PersonalDetailsFragment requests. Kind 0 passes the error straight to
 * the shared error handler. Any other kind first hides the loading view and re-enables the action
 * button, so the user can retry. Both paths need a non-null error and a non-null user session; if
 * either is null, NullPointerException is thrown instead.
 */
package app.broker.ui;

import android.view.View;

import app.databinding.OnboardingFormBinding;
import app.util.AppUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {

    /**
     * 0 selects the plain error path; any other value also restores the form's controls.
     */
    public final int kind;
    public final PersonalDetailsFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 0:
                PersonalDetailsFragment this$0 = this.fragment;
                int i2 = PersonalDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNull(error);
                UserSession userSession = this$0.userSession;
                Intrinsics.checkNotNull(userSession);
                // The activity comes from requireActivity, which throws if the fragment is no
                // longer attached when the error arrives.
                AppUtils.handleVolleyError(error, userSession, this$0.requireActivity(), "");
                break;

            default:
                PersonalDetailsFragment this$02 = this.fragment;
                int i22 = PersonalDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                OnboardingFormBinding onboardingFormBinding = this$02.binding;
                // If the binding is missing, the error is thrown before handleVolleyError runs, so
                // the error itself is never reported.
                if (onboardingFormBinding != null) {
                    onboardingFormBinding.loadingView.setVisibility(View.GONE);
                    OnboardingFormBinding onboardingFormBinding2 = this$02.binding;
                    if (onboardingFormBinding2 != null) {
                        // The action button is enabled only after the loading view is hidden, and
                        // both happen before the error is handled.
                        onboardingFormBinding2.actionButton.setEnabled(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.checkNotNull(error);
                UserSession userSession2 = this$02.userSession;
                Intrinsics.checkNotNull(userSession2);
                AppUtils.handleVolleyError(error, userSession2, this$02.requireActivity(), "");
                break;
        }
    }

    /**
     * The kind comes second here, after the fragment it acts on.
     */
    public ErrorResponseListener(PersonalDetailsFragment fragment, int i2) {
        this.kind = i2;
        this.fragment = fragment;
    }
}
