package app.util;

import android.os.Bundle;

/**
 * A host activity of the step screens of an onboarding: a step asks it to show a step (0-based)
 * with the bundle of arguments it carries along.
 */
public interface CardListAdapter {
    void showStep(int step, Bundle args);

    /** The same as showStep, under the name some steps use. */
    default void showFragment(int step, Bundle args) {
        showStep(step, args);
    }
}
