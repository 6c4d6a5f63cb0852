/*
 * Routes a click to one of two receivers, chosen by which constructor built the listener. Kind 0
 * holds a nominee click host, and kind 1 holds a profile listener. The stored position is passed
 * on unchanged.
 */
package app.dashboard;

import android.view.View;

import lorvabex.common.allprofiles.AllProfilesAdapter;
import nominee.NomineeScreen;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public DispatchClickListener(int position, NomineeFragment.ClickHost target) {
        this.kind = 0;
        this.position = position;
        this.target = target;
    }

    public DispatchClickListener(int position, AllProfilesAdapter.ProfileListener target) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                var idx = this.position;
                var receiver = (NomineeFragment.ClickHost) this.target;
                // Only positions 2 and 3 are forwarded, and the receiver must also implement
                // NomineeScreen.ActionHandler or the cast throws. Every other position is ignored.
                if (idx == 2 || idx == 3) {
                    ((NomineeScreen.ActionHandler) receiver).onAction(idx);
                }
                break;
            }
            // Any kind other than 0 lands here. Only the second constructor sets a nonzero kind,
            // so the target is a profile listener, which is told to select the stored position.
            default: {
                var receiver = (AllProfilesAdapter.ProfileListener) this.target;
                int idx = this.position;
                int mode = AllProfilesAdapter.Values.MODE;
                receiver.select(idx);
                break;
            }
        }
    }
}
