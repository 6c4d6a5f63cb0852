/*
 * Shared checked-change listener whose kind picks one of four fragment types to update. Kinds 0
 * and 1 save a notification flag into the user session when the switch is turned on. Kind 2 shows
 * or hides a graph card and stores that choice. Any other kind toggles the PAN fields of a company
 * form.
 */
package app.clientsearch;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.CompanyFormBindingA;
import app.onboarding.CompanyFragment;
import app.util.UserSession;

// kind 값에 따라 대상 프래그먼트와 스위치 처리 동작이 달라진다.
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final lorvabex.utils.BaseFragment fragment;

    public SwitchCheckedListener(lorvabex.utils.BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (kind) {
            case 0: {
                // The cast assumes kind and fragment were paired correctly at construction; a
                // mismatched pair throws ClassCastException here.
                DashboardFragment dashboardFragment = (DashboardFragment) fragment;
                // Turning the switch off saves nothing, so the stored flag keeps its earlier
                // value.
                if (z) {
                    UserSession userSession = dashboardFragment.userSession;
                    userSession.saveFlag(dashboardFragment.notificationFlag);
                    return;
                }
                return;
            }
            case 1: {
                lorvabex.client.home.ClientDashboardFragment clientDashboardFragment = (lorvabex.client.home.ClientDashboardFragment) fragment;
                if (z) {
                    UserSession userSession2 = clientDashboardFragment.userSession;
                    userSession2.saveFlag(clientDashboardFragment.notificationFlag);
                    return;
                }
                return;
            }
            case 2: {
                lorvabex.client.home.HomeFragment homeFragment = (lorvabex.client.home.HomeFragment) fragment;
                // 0 and 8 are View.VISIBLE and View.GONE, so checking shows the card and
                // unchecking removes it from the layout.
                int i4 = z ? 0 : 8;
                homeFragment.graphCard.setVisibility(i4);
                homeFragment.session.setAmountsVisible(z);
                return;
            }
            default: {
                CompanyFragment companyFragment = (CompanyFragment) fragment;
                CompanyFormBindingA companyFormBindingA2 = companyFragment.binding;
                // This branch reads the form's yes checkbox instead of the z argument, so the
                // result follows that box even if the listener is attached to another button.
                if (companyFormBindingA2.form.yesCheckBox.isChecked()) {
                    // yesNoFlag mirrors the checkbox as Y or N, and the PAN inputs are shown only
                    // in the N case.
                    companyFragment.yesNoFlag = "Y";
                    CompanyFormBindingA companyFormBindingA3 = companyFragment.binding;
                    companyFormBindingA3.form.panField.setVisibility(View.GONE);
                    CompanyFormBindingA companyFormBindingA4 = companyFragment.binding;
                    companyFormBindingA4.form.panLabel.setVisibility(View.GONE);
                } else {
                    companyFragment.yesNoFlag = "N";
                    CompanyFormBindingA companyFormBindingA5 = companyFragment.binding;
                    companyFormBindingA5.form.panField.setVisibility(View.VISIBLE);
                    CompanyFormBindingA companyFormBindingA6 = companyFragment.binding;
                    companyFormBindingA6.form.panLabel.setVisibility(View.VISIBLE);
                }
                CompanyFormBindingA companyFormBindingA = companyFragment.binding;
                // The divider goes INVISIBLE in both cases, so it keeps its space in the layout.
                companyFormBindingA.form.divider.setVisibility(View.INVISIBLE);
            }
        }
    }
}
