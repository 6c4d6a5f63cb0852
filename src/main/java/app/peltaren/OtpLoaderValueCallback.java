/*
 * Gives Lottie a new SRC_ATOP filter for each requested value, so the matched layers of the OTP
 * loader keep their shape but are filled with the primary colour.
 */
package app.peltaren;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.iw.ninestar.R;

/** Paints the loader animation of the OTP screen in the app's primary colour. */
public final class OtpLoaderValueCallback implements SimpleLottieValueCallback<ColorFilter> {
    public final CasOtpFragment fragment;

    public OtpLoaderValueCallback(CasOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        // Each call resolves the colour through the host activity, and requireActivity throws if
        // the fragment has been detached.
        return new PorterDuffColorFilter(ContextCompat.getColor(fragment.requireActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
    }
}
