/*
 * Supplies shared TimeInterpolator curves that map animation progress from 0 to 1 onto eased
 * progress for Android animators.
 */
package animation;

import android.animation.TimeInterpolator;

/**
 * Easing curves used as animation time interpolators.
 */
public final class Easings {

    public static final TimeInterpolator linear = x -> x;

    public static final TimeInterpolator easeInOutQuad = x -> {
        // Doubling splits progress into an accelerating half and a decelerating half; e.g. 0.25
        // becomes 0.5 and yields 0.125, while 0.75 becomes 1.5, then 0.5, and yields 0.875.
        x *= 2f;
        if (x < 1) return 0.5f * x * x;
        x--;
        return -0.5f * (x * (x - 2f) - 1f);
    };

    // Mirror of bounceOut; not referenced elsewhere.
    private static final TimeInterpolator easeInBounce = x ->
            1f - Easings.bounceOut.getInterpolation(1f - x);

    public static final TimeInterpolator bounceOut = new TimeInterpolator() {
        private static final float n1 = 7.5625f;
        private static final float d1 = 2.75f;

        @Override
        public float getInterpolation(float t) {
            if (t < 1.0f / d1) {
                return n1 * t * t;
            } else if (t < 2.0f / d1) {
                // The compound assignment runs before the second t is read, so both factors are
                // the shifted value and the term is squared.
                return n1 * (t -= 1.5f / d1) * t + 0.75f;
            } else if (t < 2.5 / d1) {
                return n1 * (t -= 2.25f / d1) * t + 0.9375f;
            } else {
                // At t = 1 the shift leaves about 0.0455, whose weighted square is 0.015625, so
                // the curve ends exactly at 1.
                return n1 * (t -= 2.625f / d1) * t + 0.984375f;
            }
        }
    };
}
