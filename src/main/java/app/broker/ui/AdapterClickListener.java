/*
 * Routes a click on a list row to a handler chosen by the int mode fixed at construction, and
 * passes along the row position stored with it. Modes 0 and 1 reopen a nominee dialog as "update"
 * through the adapter's fragment. Mode 2 forwards only positions 2 and 3. The remaining values
 * call onItemClick on one of four listener interfaces.
 */
package app.broker.ui;

import android.view.View;

import app.options.OptionsAdapter;
import app.screens.ActionHandler;
import lorvabex.common.allorderstatus.AllOrderStatusAdapter;
import lorvabex.common.allprofiles.AllProfilesAdapter;
import lorvabex.common.allprofiles.AllProfilesAdapter2;
import lorvabex.common.allprofiles.AllProfilesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterClickListener implements View.OnClickListener {
    // Selects which kind of target this listener forwards the click to
    public final int mode;
    /**
     * This is held as Object so that one class can serve every mode. onClick casts it to the type
     * its mode expects, so a target that does not match fails with ClassCastException only when
     * the row is clicked.
     */
    public final Object target;
    public final int position;

    /**
     * The arguments come in the order position, mode, target. Swapping position and mode still
     * compiles but sends the click to another handler.
     */
    public AdapterClickListener(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 calls the static showNomineeDialog with the adapter's fragment. Mode 1
                // calls the method on the onboarding fragment's instance. Both pass the type
                // "update".
                NomineeFragment.NomineeAdapter nomineeAdapter = (NomineeFragment.NomineeAdapter) this.target;
                int i = this.position;
                Intrinsics.checkNotNullParameter(nomineeAdapter, "this$0");
                NomineeFragment.showNomineeDialog(nomineeAdapter.fragment, i, "update");
                return;
            case 1:
                app.broker.onboarding.NomineeFragment.NomineeAdapter nomineeAdapter2 = (app.broker.onboarding.NomineeFragment.NomineeAdapter) this.target;
                int i2 = this.position;
                Intrinsics.checkNotNullParameter(nomineeAdapter2, "this$0");
                nomineeAdapter2.fragment.showNomineeDialog(nomineeAdapter2.fragment, i2, "update");
                return;
            case 2:
                int i4 = this.position;
                OptionsAdapter.ItemActionListener itemActionListener = (OptionsAdapter.ItemActionListener) this.target;
                // Positions other than 2 and 3 are ignored. For those two positions the listener
                // is also cast to ActionHandler, so it must implement that interface as well.
                if (i4 == 2 || i4 == 3) {
                    ((ActionHandler) itemActionListener).onAction(i4);
                    return;
                }
                return;
            case 3:
                AllOrderStatusAdapter.ItemClickListener orderStatusListener = (AllOrderStatusAdapter.ItemClickListener) this.target;
                int i6 = this.position;
                orderStatusListener.onItemClick(i6);
                return;
            case 4:
                AllProfilesAdapter.ItemClickListener profilesListener = (AllProfilesAdapter.ItemClickListener) this.target;
                int i8 = this.position;
                profilesListener.onItemClick(i8);
                return;
            case 5:
                AllProfilesFragment.ItemClickListener profilesFragmentListener = (AllProfilesFragment.ItemClickListener) this.target;
                int i10 = this.position;
                profilesFragmentListener.onItemClick(i10);
                return;
            // This branch takes mode 6 and any other unmatched value, including negatives.
            default:
                AllProfilesAdapter2.ItemClickListener profilesListener2 = (AllProfilesAdapter2.ItemClickListener) this.target;
                int i12 = this.position;
                profilesListener2.onItemClick(i12);
                return;
        }
    }

    /**
     * Shortcut for the options list that fixes the mode at 2.
     */
    public AdapterClickListener(int position, OptionsAdapter.ItemActionListener target) {
        this.mode = 2;
        this.position = position;
        this.target = target;
    }
}
