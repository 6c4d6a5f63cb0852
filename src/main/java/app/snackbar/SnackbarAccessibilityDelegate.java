/*
 * Offers a dismiss action on the bar's view to accessibility services and maps that action to
 * dismiss() on the bar.
 */
package app.snackbar;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Exposes dismissal to accessibility services and routes that action to dismiss() on the bar.
 */
public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BaseTransientBottomBar snackbar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        // Every other action falls through to the default handling, so only the dismiss action is
        // taken over here.
        if (action != AccessibilityNodeInfoCompat.ACTION_DISMISS) {
            return super.performAccessibilityAction(view, action, arguments);
        }
        this.snackbar.dismiss();
        return true;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Adding the dismiss action and marking the node dismissable tells services the bar can be
        // closed.
        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
        info.setDismissable(true);
    }
}
