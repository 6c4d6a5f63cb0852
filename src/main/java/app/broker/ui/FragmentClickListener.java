/*
 * Handles clicks in the nominee step of the broker onboarding form, with two behaviours chosen by
 * mode. Mode 0 keeps the nominee section in step with the checkbox: when checked it shows the
 * title and layout and sets the nominee count to 1, and when unchecked it hides them without
 * touching the count. Any other mode marks the fragment's argument bundle with actionType
 * editStep2 and asks the host, cast to CardListAdapter, to showFragment(1, ...) with that bundle.
 */
package app.broker.ui;

import android.os.BaseBundle;
import android.view.View;

import app.databinding.FragStep3NomineeBrokerBseBinding;
import app.util.CardListAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final NomineeFragment fragment;

    /**
     * The fragment must have its binding set before any mode-0 click, or the
     * uninitialized-property exception is thrown.
     */
    public FragmentClickListener( NomineeFragment nomineeFragment, int i) {
        this.mode = i;
        this.fragment = nomineeFragment;
    }


    @Override
    public final void onClick( View view) {
        switch (this.mode) {
            case 0:
                NomineeFragment nomineeFragment = this.fragment;
                int i =  NomineeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter( nomineeFragment, "this$0");
                FragStep3NomineeBrokerBseBinding nomineeBinding = nomineeFragment.binding;
                if (nomineeBinding != null) {
                    // Follows the checkbox's current state rather than a stored flag, so repeated
                    // clicks always match what is shown.
                    if (nomineeBinding.nomineeCheckBox.isChecked()) {

                        FragStep3NomineeBrokerBseBinding nomineeBinding2 = nomineeFragment.binding;
                        if (nomineeBinding2 != null) {
                            nomineeBinding2.nomineeTitle.setVisibility(View.VISIBLE);

                            FragStep3NomineeBrokerBseBinding nomineeBinding3 = nomineeFragment.binding;
                            if (nomineeBinding3 != null) {
                                nomineeBinding3.nomineeLayout.setVisibility(View.VISIBLE);

                                // Sets the count to 1 on each check, whatever it was before.
                                nomineeFragment.setNomineeCount(1);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {

                        FragStep3NomineeBrokerBseBinding nomineeBinding4 = nomineeFragment.binding;
                        if (nomineeBinding4 != null) {
                            // The title becomes INVISIBLE and keeps its space, while the layout
                            // becomes GONE and frees its space.
                            nomineeBinding4.nomineeTitle.setVisibility(View.INVISIBLE);

                            FragStep3NomineeBrokerBseBinding nomineeBinding5 = nomineeFragment.binding;
                            if (nomineeBinding5 != null) {
                                nomineeBinding5.nomineeLayout.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                NomineeFragment nomineeFragment2 = this.fragment;
                int i2 =  NomineeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter( nomineeFragment2, "this$0");
                // A null bundle skips the actionType write, but the host is still asked to switch
                // and receives null.
                BaseBundle baseBundle = nomineeFragment2.argsBundle;
                if (baseBundle != null) {
                    baseBundle.putString("actionType", "editStep2");
                }
                lorvabex.utils.OnFragmentChangeListener host = nomineeFragment2.fragmentChangeListener;
                if (host != null) {
                    // The host listener must be a CardListAdapter; any other implementation fails
                    // this cast.
                    CardListAdapter cardListAdapter = (CardListAdapter) host;
                    cardListAdapter.showFragment(1, nomineeFragment2.argsBundle);
                }
                return;
        }
    }
}
