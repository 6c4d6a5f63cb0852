/*
 * One checked-change listener serves three screens: kind picks which fragment type the stored
 * BaseFragment is cast to and what the switch controls. Kinds 0 and 1 show or hide an amount view
 * and write the same flag to the user session; any other kind toggles an option on an
 * ApiFormScreenSecond. The creator must pair each kind with the matching fragment type, or the
 * cast throws ClassCastException the first time the switch is flipped.
 */
package lorvabex.client.home;

import android.view.View;
import android.widget.CompoundButton;

import app.callbacks.ApiFormScreenSecond;
import app.databinding.ClientDashboardBinding;
import app.util.UserSession;

import lorvabex.utils.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 for ClientHomeFragment, 1 for
     * ClientDashboardFragment, anything else for ApiFormScreenSecond.
     */
    public final int kind;
    public final BaseFragment fragment;

    public CheckedChangeHandler(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only case 1 reads this; it starts VISIBLE and is changed only when the switch is
        // unchecked.
        int visibility = View.VISIBLE;
        switch (this.kind) {
            // The session gets the same flag so it keeps the choice.
            case 0:
                ClientHomeFragment clientHomeFragment = (ClientHomeFragment) this.fragment;
                // Unchecked uses GONE rather than INVISIBLE, so the details layout stops taking
                // space.
                clientHomeFragment.detailsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                clientHomeFragment.session.setAmountVisibility(isChecked);
                return;
            case 1:
                ClientDashboardFragment clientDashboardFragment = (ClientDashboardFragment) this.fragment;
                Intrinsics.checkNotNullParameter(clientDashboardFragment, "this$0");
                View view;
                // Both branches show or hide the same view. visibility stays VISIBLE when checked and
                // becomes GONE when unchecked. If binding is not set yet, this throws.
                if (isChecked) {
                    ClientDashboardBinding clientDashboardBinding = clientDashboardFragment.binding;
                    if (clientDashboardBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    view = clientDashboardBinding.headerLayout.amountLayout.amountValues;
                } else {
                    ClientDashboardBinding clientDashboardBinding2 = clientDashboardFragment.binding;
                    if (clientDashboardBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    view = clientDashboardBinding2.headerLayout.amountLayout.amountValues;
                    visibility = View.GONE;
                }
                view.setVisibility(visibility);
                // The view change runs before the session update, so a null session throws only
                // after the amount has already been shown or hidden.
                UserSession userSession = clientDashboardFragment.session;
                Intrinsics.checkNotNull(userSession);
                userSession.setAmountVisibility(isChecked);
                return;
            default:
                ApiFormScreenSecond apiFormScreenSecond = (ApiFormScreenSecond) this.fragment;
                Intrinsics.checkNotNullParameter(apiFormScreenSecond, "this$0");
                // Inverted: checking the switch disables the option, unchecking enables it.
                apiFormScreenSecond.setOptionEnabled(!isChecked);
                return;
        }
    }
}
