package app.peltaren;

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

/**
 * Loading-state callback for the OTP screen. It does nothing unless type is "verify".
 */
public final class VerifyAnimationHandler extends Lambda implements Function1 {
    public final String type;
    public final CasOtpFragment fragment;

    public VerifyAnimationHandler(CasOtpFragment casOtpFragment, String str) {
        super(1);
        this.type = str;
        this.fragment = casOtpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        if (Intrinsics.areEqual(this.type, "verify")) {
            CasOtpFragment casOtpFragment = this.fragment;
            int i = CasOtpFragment.defaultIndex;
            // true means the request started: hide the verify form and show the import animation,
            // which repeats endlessly (repeat count -1).
            if (zBooleanValue) {
                View view = ((CasOtpBinding) casOtpFragment.getViewBinding()).mobileVerifyParent;
                Intrinsics.checkNotNullExpressionValue(view, "mobileVerifyParent");
                view.setVisibility(View.GONE);
                View view2 = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.rlLoading;
                Intrinsics.checkNotNullExpressionValue(view2, "rlLoading");
                view2.setVisibility(View.VISIBLE);
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.lottieView.setAnimation(R.raw.import_funds);
                // Every key path in documentItems gets its own value callback before playback
                // starts.
                for (KeyPath keyPath : casOtpFragment.documentItems) {
                    ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.lottieView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, new CallbackDispatcher(13, casOtpFragment));
                }
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.lottieView.setRepeatMode(1);
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.lottieView.setRepeatCount(-1);
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.lottieView.playAnimation();
                // The done button stays hidden while the import is loading.
                View view3 = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.btDone;
                Intrinsics.checkNotNullExpressionValue(view3, "btDone");
                view3.setVisibility(View.GONE);
                View view4 = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewHeading;
                Intrinsics.checkNotNullExpressionValue(view4, "textViewHeading");
                view4.setVisibility(View.VISIBLE);
                View view5 = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewDesc;
                Intrinsics.checkNotNullExpressionValue(view5, "textViewDesc");
                view5.setVisibility(View.VISIBLE);
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewDesc.setText(casOtpFragment.getString(R.string.txt_it_may_take_about_15_seconds));
                ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewHeading.setText(casOtpFragment.getString(R.string.txt_mutual_funds_import_in_progress));
            } else {
                // false means the request ended: the verify form returns and every loading view is
                // hidden.
                View view6 = ((CasOtpBinding) casOtpFragment.getViewBinding()).mobileVerifyParent;
                Intrinsics.checkNotNullExpressionValue(view6, "mobileVerifyParent");
                view6.setVisibility(View.VISIBLE);
                View view7 = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.btDone;
                Intrinsics.checkNotNullExpressionValue(view7, "btDone");
                view7.setVisibility(View.GONE);
                View view8 = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewHeading;
                Intrinsics.checkNotNullExpressionValue(view8, "textViewHeading");
                view8.setVisibility(View.GONE);
                View view9 = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.textViewDesc;
                Intrinsics.checkNotNullExpressionValue(view9, "textViewDesc");
                view9.setVisibility(View.GONE);
                View view10 = ((CasOtpBinding) casOtpFragment.getViewBinding()).importProgress.rlLoading;
                Intrinsics.checkNotNullExpressionValue(view10, "rlLoading");
                view10.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
