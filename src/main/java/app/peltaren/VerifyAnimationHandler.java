/*
 * Switches the OTP screen between its verify form and the import progress view while a request
 * runs. True hides the form and starts a looping Lottie animation with heading and description.
 * False shows the form again and hides the progress views. Only requests of type "verify" change
 * anything.
 */
package app.peltaren;

import android.animation.ValueAnimator;
import android.view.View;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.iw.ninestar.R;

import databinding.CasOtpBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lorvabex.ui.callbacks.CallbackDispatcher;

public final class VerifyAnimationHandler extends Lambda implements Function1 {
    /**
     * Request type; any value other than "verify" makes invoke a no-op.
     */
    public final String type;
    public final CasOtpFragment fragment;

    public VerifyAnimationHandler(CasOtpFragment fragment, String type) {
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws if the argument is not a Boolean.
        boolean isLoading = ((Boolean) value).booleanValue();
        // Intrinsics.areEqual is null-safe, so a null type is simply treated as not "verify".
        if (Intrinsics.areEqual(this.type, "verify")) {
            CasOtpFragment casOtpFragment = this.fragment;
            int i = CasOtpFragment.defaultIndex;
            if (isLoading) {
                // While loading, the form is hidden first; the loading layout is then shown and
                // its animation is set, colored, set to restart with an infinite repeat count, and
                // played.
                View mobileVerifyParent = ((CasOtpBinding) casOtpFragment.getViewBinding()).mobileVerifyParent;
                Intrinsics.checkNotNullExpressionValue(mobileVerifyParent, "mobileVerifyParent");
                mobileVerifyParent.setVisibility(View.GONE);
                View loadingLayout = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.rlLoading;
                Intrinsics.checkNotNullExpressionValue(loadingLayout, "rlLoading");
                loadingLayout.setVisibility(View.VISIBLE);
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.lottieView.setAnimation(R.raw.import_funds);
                // A COLOR_FILTER callback is attached for each key path in the fragment's
                // documentItems, each built by CallbackDispatcher with 13 and the fragment. An
                // empty list adds none.
                for (KeyPath keyPath : casOtpFragment.documentItems) {
                    ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.lottieView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, new CallbackDispatcher(13, casOtpFragment));
                }
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.lottieView.setRepeatMode(ValueAnimator.RESTART);
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.lottieView.setRepeatCount(ValueAnimator.INFINITE);
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.lottieView.playAnimation();
                // The done button stays hidden in both states. Only the heading and description
                // are shown while loading, and they receive the duration and in-progress texts.
                View doneButton = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.btDone;
                Intrinsics.checkNotNullExpressionValue(doneButton, "btDone");
                doneButton.setVisibility(View.GONE);
                View heading = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewHeading;
                Intrinsics.checkNotNullExpressionValue(heading, "textViewHeading");
                heading.setVisibility(View.VISIBLE);
                View description = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewDesc;
                Intrinsics.checkNotNullExpressionValue(description, "textViewDesc");
                description.setVisibility(View.VISIBLE);
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewDesc.setText(casOtpFragment.getString(R.string.txt_it_may_take_about_15_seconds));
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewHeading.setText(casOtpFragment.getString(R.string.txt_mutual_funds_import_in_progress));
            } else {
                // When loading ends, the form is shown again and every progress view, including
                // the loading layout, is hidden.
                View mobileVerifyParent = ((CasOtpBinding) casOtpFragment.getViewBinding()).mobileVerifyParent;
                Intrinsics.checkNotNullExpressionValue(mobileVerifyParent, "mobileVerifyParent");
                mobileVerifyParent.setVisibility(View.VISIBLE);
                View doneButton = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.btDone;
                Intrinsics.checkNotNullExpressionValue(doneButton, "btDone");
                doneButton.setVisibility(View.GONE);
                View heading = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewHeading;
                Intrinsics.checkNotNullExpressionValue(heading, "textViewHeading");
                heading.setVisibility(View.GONE);
                View description = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewDesc;
                Intrinsics.checkNotNullExpressionValue(description, "textViewDesc");
                description.setVisibility(View.GONE);
                View loadingLayout = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.rlLoading;
                Intrinsics.checkNotNullExpressionValue(loadingLayout, "rlLoading");
                loadingLayout.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
