package lorvabex.client.home;

import android.view.View;

/**
 * The client home's (HomeFragment2) toolbar navigation icon: the drawer when contact details live
 * there, else the contact screen (39). The logo and invest-now taps are ProfileNavClickListener's.
 */
public final class HoldingSelectListener implements View.OnClickListener {
    public final HomeFragment2 fragment;
    public final int kind;

    public HoldingSelectListener(HomeFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getClientActivity() == null) {
            return;
        }
        if (fragment.drawerOpen) {
            fragment.binding.drawerLayout.open();
        } else {
            fragment.getClientActivity().openScreen(39, null);
        }
    }
}
