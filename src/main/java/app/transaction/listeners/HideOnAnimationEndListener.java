/*
 * Hides the overlay view of an NseTransactionActivity when the animation it listens to ends; the
 * start and repeat callbacks only null-check their argument.
 */
package app.transaction.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;

import app.databinding.NseTransactionBinding;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final NseTransactionActivity activity;

    public HideOnAnimationEndListener(NseTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @SuppressLint({"RestrictedApi"})
    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // If the animation ends before the activity's binding has been set, this throws
        // UninitializedPropertyAccessException instead of hiding anything.
        NseTransactionBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.content.overlayView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
