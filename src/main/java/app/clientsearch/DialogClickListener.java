/*
 * Handles clicks for the broker home fragment with two actions picked by the constructor int: 0
 * dismisses the fragment's dialog, and any other value starts the shimmer effect on the fragment's
 * layout.
 */
package app.clientsearch;

import android.app.Dialog;
import android.view.View;

import app.databinding.FragmentBrokerHomeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final BrokerHomeFragment owner;

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                int i = BrokerHomeFragment.DEFAULT_CODE;
                BrokerHomeFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog field is read at click time, so this closes whichever dialog the
                // fragment holds then; a null field throws.
                Dialog dialog = fragment.dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                break;
            default:
                int i2 = BrokerHomeFragment.DEFAULT_CODE;
                BrokerHomeFragment fragment2 = owner;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                FragmentBrokerHomeBinding binding = fragment2.binding;
                // A null binding throws an uninitialized-property exception rather than skipping
                // the shimmer without notice.
                if (binding != null) {
                    binding.shimmerLayout.startShimmer();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public DialogClickListener(BrokerHomeFragment brokerHomeFragment, int i) {
        this.caseId = i;
        this.owner = brokerHomeFragment;
    }
}
