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
 * Fades the message and action views out during the bar's hide animation, then calls dismiss() when
 * that animation ends.
 */
public final class HideAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    // variant is accepted but not used by this listener
    public HideAnimationListener(BaseTransientBottomBar snackbar, int variant) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        BaseTransientBottomBar baseTransientBottomBar = this.snackbar;
        long duration = 180L;
        SnackbarContentLayout layout = (SnackbarContentLayout) ((ViewGroup) baseTransientBottomBar.getView()).getChildAt(0);
        // Fade the message (and a visible action) out right away
        layout.getMessageView().setAlpha(1.0F);
        ViewPropertyAnimator messageAnimator = layout.getMessageView().animate().alpha(0.0F);
        // The delay is set to 0 explicitly. A view's animator keeps its last start delay, so the
        // delayed show fade would otherwise also delay this fade.
        messageAnimator.setDuration(duration).setInterpolator(new FastOutSlowInInterpolator()).setStartDelay(0).start();
        // Only a visible action view is faded out.
        if (layout.getActionView().getVisibility() == View.VISIBLE) {
            layout.getActionView().setAlpha(1.0F);
            layout.getActionView().animate().alpha(0.0F).setDuration(duration).setInterpolator(new FastOutSlowInInterpolator()).setStartDelay(0).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.snackbar.dismiss();
    }
}
