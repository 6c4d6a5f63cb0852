package listeners;

import android.view.View;

import lorvabex.common.checkkyc.DoKycForm;
import lorvabex.common.debugmode.DebugActivity;

/**
 * Small click actions of two screens. kind 1: DoKycForm's back button closes the form; kind 2:
 * DebugActivity's "Delete all" asks before the API logs are deleted ("del", DebugDialogClickListener).
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((DoKycForm) target).finish();
                return;
            case 2:
                ((DebugActivity) target).showConfirmDialog("Delete all", "Are you sure you want to delete all the API logs?", "del");
                return;
            default:
        }
    }
}
