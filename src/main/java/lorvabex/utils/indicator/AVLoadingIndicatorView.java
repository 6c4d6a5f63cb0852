package lorvabex.utils.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's busy indicator: an indeterminate spinner that screens show while a page or request
 * loads (show) and take away when it is done (hide).
 */
public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void smoothToShow() {
        show();
    }

    public void smoothToHide() {
        hide();
    }

    public void start() {
        show();
    }

    public void stopAnimation() {
        hide();
    }

    public void stop() {
        hide();
    }

    /** Puts the indicator back at its start (the list loaders of app/list reset it on each show and hide). */
    public void reset() {
        setProgress(0);
    }
}
