package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the message and action views in while the bar's own show animation runs, then calls e()
 * when that animation ends.
 */
public final class ShowAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public ShowAnimationListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        BaseTransientBottomBar baseTransientBottomBar = this.snackbar;
        long duration = baseTransientBottomBar.a_5;
        // The fade starts late so that it ends with the show animation. For example, c = 250 and
        // a_5 = 180 give a 70 ms delay, so the fade runs from 70 to 250.
        long delay = baseTransientBottomBar.c - baseTransientBottomBar.a_5;
        SnackbarContentLayout layout = (SnackbarContentLayout) baseTransientBottomBar.j;
        // Fade the message (and a visible action) in once the slide-in is nearly done
        layout.n.setAlpha(0.0F);
        ViewPropertyAnimator messageAnimator = layout.n.animate().alpha(1.0F);
        messageAnimator.setDuration(duration).setInterpolator(layout.p).setStartDelay(delay).start();
        // A hidden action view keeps its alpha and gets no fade.
        if (layout.o.getVisibility() == View.VISIBLE) {
            layout.o.setAlpha(0.0F);
            layout.o.animate().alpha(1.0F).setDuration(duration).setInterpolator(layout.p).setStartDelay(delay).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.snackbar.e();
    }
}
