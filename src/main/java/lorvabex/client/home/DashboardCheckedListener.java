/*
 * Checked-change listener for ChartFragment that mirrors a switch onto the header's amount values
 * view and stores the same flag in the user session. Kind 0 and every other kind run identical
 * steps: checked shows the view, unchecked sets it to GONE, then setAmountVisibility receives the
 * checked state. Both steps read the fragment's binding, so the listener must only fire after the
 * binding has been assigned, otherwise Kotlin's uninitialized-property exception is thrown.
 */
package lorvabex.client.home;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.DashboardBinding;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the switch branch; the two branches do the same thing, so any value gives the same
     * result.
     */
    public final int kind;
    public final ChartFragment owner;

    public DashboardCheckedListener(ChartFragment chartFragment, int kind) {
        this.kind = kind;
        this.owner = chartFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // visibility starts as VISIBLE. Only the unchecked branch sets it to GONE.
        int visibility = View.VISIBLE;
        View view;
        ChartFragment chartFragment = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(chartFragment, "this$0");
                if (isChecked) {
                    DashboardBinding dashboardBinding = chartFragment.binding;
                    if (dashboardBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    view = dashboardBinding.headerLayout.amountLayout.amountValues;
                } else {
                    DashboardBinding dashboardBinding2 = chartFragment.binding;
                    if (dashboardBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    view = dashboardBinding2.headerLayout.amountLayout.amountValues;
                    visibility = View.GONE;
                }
                // With isChecked true the view stays VISIBLE; false leaves it GONE, so it no
                // longer takes layout space.
                view.setVisibility(visibility);
                // Persisting after the view change means the saved flag matches what was just set
                // on screen once this returns without throwing.
                UserSession userSession = chartFragment.session;
                Intrinsics.checkNotNull(userSession);
                userSession.setAmountVisibility(isChecked);
                break;
            // Same steps as kind 0, reached for any kind other than 0.
            default:
                Intrinsics.checkNotNullParameter(chartFragment, "this$0");
                if (isChecked) {
                    DashboardBinding dashboardBinding3 = chartFragment.binding;
                    if (dashboardBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    view = dashboardBinding3.headerLayout.amountLayout.amountValues;
                } else {
                    DashboardBinding dashboardBinding4 = chartFragment.binding;
                    if (dashboardBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    view = dashboardBinding4.headerLayout.amountLayout.amountValues;
                    visibility = View.GONE;
                }
                view.setVisibility(visibility);
                UserSession userSession2 = chartFragment.session;
                Intrinsics.checkNotNull(userSession2);
                userSession2.setAmountVisibility(isChecked);
                break;
        }
    }
}
