/*
 * Kotlin one-argument function that AdditionalStpFragment calls with a status code. It always
 * hides the shared progress indicator, and for 401 only it shows the session-expired dialog
 * through the fragment's AppApplication.
 */
package app.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import java.util.Objects;

import app.util.ProgressHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnauthorizedCallback extends Lambda implements Function1 {
    public final AdditionalStpFragment fragment;

    public UnauthorizedCallback(AdditionalStpFragment additionalStpFragment) {
        super(1);
        this.fragment = additionalStpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and cut to an int, so 401L and 401 behave the same.
        int intValue = ((Number) obj).intValue();
        ProgressHelper.hide();
        // Every code other than 401 stops after hiding progress.
        if (intValue == 401) {
            AppApplication appApplication = this.fragment.appApplication;
            // The fragment's appApplication must be set; otherwise a 401 throws
            // NullPointerException here.
            Objects.requireNonNull(appApplication);
            appApplication.showActionDialog(this.fragment.requireContext(), this.fragment.requireContext().getResources().getString(R.string.txt_session_expired), this.fragment.requireContext().getResources().getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        return Unit.INSTANCE;
    }
}
