/*
 * Animator listener that hides the ChartFragment's loader view once an animation ends; start,
 * repeat and cancel only check that the animator is non-null. The binding is read from the
 * fragment when the animation ends rather than captured at construction, so it reflects whatever
 * binding the fragment holds then.
 */
package lorvabex.client.home;

import android.animation.Animator;

import android.view.View;
import app.databinding.DashboardBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HideLoaderListener implements Animator.AnimatorListener {
    public final ChartFragment host;

    public HideLoaderListener(ChartFragment chartFragment) {
        this.host = chartFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        DashboardBinding dashboardBinding = this.host.binding;
        if (dashboardBinding != null) {
            dashboardBinding.loaderLayout.loaderView.setVisibility(View.GONE);
        } else {
            // A null binding raises UninitializedPropertyAccessException here, so control never
            // reaches the throw below.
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
}
