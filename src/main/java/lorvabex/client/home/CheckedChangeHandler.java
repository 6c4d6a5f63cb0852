package lorvabex.client.home;

import android.view.View;
import android.widget.CompoundButton;

import app.callbacks.ApiFormScreenSecond;
import app.databinding.ClientDashboardBinding;
import app.util.UserSession;

import lorvabex.utils.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several screens. kind picks the branch and also fixes which class
 * fragment is cast to, so a kind paired with the wrong fragment throws ClassCastException.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseFragment fragment;

    public CheckedChangeHandler(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        int i2 = 0;
        switch (i) {
            // 0 is View.VISIBLE and 8 is View.GONE. The session gets the same flag so it keeps the
            // choice.
            case 0:
                ClientHomeFragment clientHomeFragment = (ClientHomeFragment) this.fragment;
                clientHomeFragment.detailsLayout.setVisibility(isChecked ? 0 : 8);
                clientHomeFragment.session.setAmountVisibility(isChecked);
                return;
            case 1:
                ClientDashboardFragment clientDashboardFragment = (ClientDashboardFragment) this.fragment;
                int i4 = ClientDashboardFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(clientDashboardFragment, "this$0");
                View view;
                // Both branches show or hide the same view. i2 stays 0 when checked and becomes 8
                // (GONE) when unchecked. If binding is not set yet, this throws.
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
                    i2 = 8;
                }
                view.setVisibility(i2);
                UserSession userSession = clientDashboardFragment.session;
                Intrinsics.checkNotNull(userSession);
                userSession.setAmountVisibility(isChecked);
                return;
            // Any kind other than 0 or 1 comes here. Checking the box disables the option and
            // unchecking enables it.
            default:
                ApiFormScreenSecond apiFormScreenSecond = (ApiFormScreenSecond) this.fragment;
                int i5 = ApiFormScreenSecond.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(apiFormScreenSecond, "this$0");
                apiFormScreenSecond.setOptionEnabled(!isChecked);
                return;
        }
    }
}
