package util;

import android.os.Bundle;

/** A host activity that shows its onboarding steps itself: the steps ask it to show another. */
public interface ActivityCallback {
    void showStep(int step, Bundle args);
}
