package app.animation;

import android.graphics.ColorFilter;

import com.airbnb.lottie.LottieProperty;

/** The animation property the loaders recolour. */
public final class AnimationConstants {
    public static final ColorFilter CALLBACK_PROPERTY = LottieProperty.COLOR_FILTER;

    private AnimationConstants() {
    }
}
