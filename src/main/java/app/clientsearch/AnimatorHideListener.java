/*
 * Hides the dashboard's animation view when an animation ends, while the start, repeat and cancel
 * callbacks only check their argument. A cancelled animation is hidden too, because Animator calls
 * onAnimationEnd after onAnimationCancel.
 */
package app.clientsearch;

import android.animation.Animator;

import android.view.View;
import app.databinding.FragmentDashboardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorHideListener implements Animator.AnimatorListener {
    public final DashboardFragment owner;

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        FragmentDashboardBinding binding = this.owner.binding;
        // A null binding at the end of the animation throws an uninitialized-property exception
        // instead of hiding the view.
        if (binding != null) {
            binding.includeLayout.animationView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public AnimatorHideListener(DashboardFragment dashboardFragment) {
        this.owner = dashboardFragment;
    }
}
