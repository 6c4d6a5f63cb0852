package sc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.filter.DateRangeFragment;

/**
 * Fade-in listener of the filter sheet's custom range row (app.broker.ui.RadioCheckListener3,
 * "Custom period" checked): the row becomes visible as the fade starts.
 */
public final class ShowRangeListener extends AnimatorListenerAdapter {
    public final DateRangeFragment fragment;

    public ShowRangeListener(DateRangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.binding.customRangeLayout.setVisibility(View.VISIBLE);
    }
}
