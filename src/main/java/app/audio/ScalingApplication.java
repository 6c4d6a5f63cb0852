/*
 * Application subclass that keeps a process-wide instance and a scale factor based on screen
 * width. The factor turns a fixed base size into pixels for the current screen. updateDensityScale
 * must run before getScaledSize; until then densityScale is 0 and the size is 0.
 */
package app.audio;

import android.app.Application;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

public final class ScalingApplication extends Application {

    public static ScalingApplication instance = null;
    public float densityScale = 0.0f;

    public ScalingApplication() {
        instance = this;
    }

    public static ScalingApplication getInstance() {
        if (instance == null) {
            synchronized (ScalingApplication.class) {
                if (instance == null) {
                    new ScalingApplication();
                }
            }
        }
        return instance;
    }

    public final void updateDensityScale(AppCompatActivity activityHost) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activityHost.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        // The scale is relative to a 640-pixel-wide screen: a width of 1080 gives 1.6875.
        this.densityScale = ((float) i) / 640.0f;
        int i2 = (i - i) / 2;
    }

    public final int getScaledSize() {
        float f = (float) 110 * this.densityScale;
        int i = (int) f;
        // Rounds half up: 110 × 1.6875 = 185.625 truncates to 185, and the fraction 0.625 is at
        // least 0.5, so the result is 186.
        return ((double) (f - ((float) i))) >= 0.5d ? i + 1 : i;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
