package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the message and action views in while the bar's own show animation runs.
 */
public final class ShowAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public ShowAnimationListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        BaseTransientBottomBar baseTransientBottomBar = this.snackbar;
        long duration = 180L;
        // The fade starts late so that it ends with the show animation. For example, a 250 ms show
        // animation and a 180 ms fade give a 70 ms delay, so the fade runs from 70 to 250.
        long delay = 250L - 180L;
        SnackbarContentLayout layout = (SnackbarContentLayout) ((ViewGroup) baseTransientBottomBar.getView()).getChildAt(0);
        // Fade the message (and a visible action) in once the slide-in is nearly done
        layout.getMessageView().setAlpha(0.0F);
        ViewPropertyAnimator messageAnimator = layout.getMessageView().animate().alpha(1.0F);
        messageAnimator.setDuration(duration).setInterpolator(new FastOutSlowInInterpolator()).setStartDelay(delay).start();
        // A hidden action view keeps its alpha and gets no fade.
        if (layout.getActionView().getVisibility() == View.VISIBLE) {
            layout.getActionView().setAlpha(0.0F);
            layout.getActionView().animate().alpha(1.0F).setDuration(duration).setInterpolator(new FastOutSlowInInterpolator()).setStartDelay(delay).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Material tells its callbacks the bar is shown itself; the public API has no call for it.
    }
}
