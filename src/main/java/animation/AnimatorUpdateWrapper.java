/*
 * Keeps one ValueAnimator update listener in a public, reassignable field that callers read or
 * replace.
 */
package animation;

import android.animation.ValueAnimator;

/**
 * Holds an animator update listener.
 */
public final class AnimatorUpdateWrapper {
    public ValueAnimator.AnimatorUpdateListener listener;

    public AnimatorUpdateWrapper(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }
}
