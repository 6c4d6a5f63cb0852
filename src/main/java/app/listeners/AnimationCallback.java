/*
 * A Lottie value callback that answers every frame with the same colour filter: the app's primary
 * colour, resolved through the target fragment's activity. SRC_ATOP keeps each pixel's alpha and
 * replaces its colour, so the animation's shape stays while it takes on that colour.
 */
package app.listeners;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.iw.ninestar.R;

/** Paints a screen's loader animation in the app's primary colour (kind 11: the ARN screen). */
public final class AnimationCallback implements SimpleLottieValueCallback<ColorFilter> {
    public final int kind;
    public final Fragment target;

    public AnimationCallback(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        // requireActivity throws if the fragment is not attached at the moment a frame asks for
        // the value.
        return new PorterDuffColorFilter(ContextCompat.getColor(target.requireActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
    }
}
