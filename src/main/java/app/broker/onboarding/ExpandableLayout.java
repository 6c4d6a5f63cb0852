package app.broker.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A section that its toggle opens and closes (shown or gone). */
public class ExpandableLayout extends LinearLayout {
    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    /** Opens the section when it is closed and closes it when it is open. */
    public void toggle() {
        setVisibility(isExpanded() ? GONE : VISIBLE);
    }
}
