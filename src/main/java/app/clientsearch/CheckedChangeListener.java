/*
 * Marks the fragment's current popup key as dismissed in the user session when its checkbox
 * becomes checked.
 */
package app.clientsearch;

import android.widget.CompoundButton;

import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BrokerHomeFragment owner;

    public CheckedChangeListener(BrokerHomeFragment brokerHomeFragment) {
        this.owner = brokerHomeFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BrokerHomeFragment fragment = this.owner;
        int i = BrokerHomeFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unchecking does nothing, so a key saved earlier stays saved; a null userSession makes
        // checkNotNull throw.
        if (z) {
            UserSession userSession = fragment.userSession;
            Intrinsics.checkNotNull(userSession);
            userSession.saveDismissedPopup(fragment.popupKey);
        }
    }
}
