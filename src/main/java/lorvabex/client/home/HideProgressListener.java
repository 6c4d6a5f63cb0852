/*
 * Hides the loader view inside ClientDashboardFragment's binding when the animation it is attached
 * to ends; the other three callbacks only reject a null animator. View.GONE, rather than
 * INVISIBLE, removes the loader from layout as well as from sight.
 */
package lorvabex.client.home;

import android.animation.Animator;

import android.view.View;
import app.databinding.ClientDashboardBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HideProgressListener implements Animator.AnimatorListener {
    public final ClientDashboardFragment host;

    public HideProgressListener(ClientDashboardFragment clientDashboardFragment) {
        this.host = clientDashboardFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ClientDashboardBinding clientDashboardBinding = this.host.binding;
        if (clientDashboardBinding != null) {
            clientDashboardBinding.loaderLayout.loaderView.setVisibility(View.GONE);
        } else {
            // Reaching here means the fragment's binding was never set; this call throws
            // UninitializedPropertyAccessException, so control never reaches the throw after it.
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
