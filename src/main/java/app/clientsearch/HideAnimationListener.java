/*
 * Hides the overlay view of BrokerHomeFragment's included layout once an animation ends. The
 * start, repeat and cancel callbacks only check that the animator is non-null.
 */
package app.clientsearch;

import android.animation.Animator;
import android.view.View;

import app.databinding.FragmentBrokerHomeBinding;

import kotlin.jvm.internal.Intrinsics;

final class HideAnimationListener implements Animator.AnimatorListener {
    private final BrokerHomeFragment fragment;

    HideAnimationListener(BrokerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        FragmentBrokerHomeBinding fragmentBrokerHomeBinding = fragment.binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs and the overlay is only touched through a real binding.
        if (fragmentBrokerHomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBrokerHomeBinding = null;
        }
        fragmentBrokerHomeBinding.includedLayout.overlayView.setVisibility(View.GONE);
    }
}
