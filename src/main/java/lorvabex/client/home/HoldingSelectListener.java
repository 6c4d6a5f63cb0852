package lorvabex.client.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.util.AppUtils;
import lorvabex.common.debugmode.DebugActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

/**
 * Taps on the client home (HomeFragment2). Kind 0, the logo: with debug mode on, a notice and the
 * API-log viewer after 3 s; otherwise 25 taps open the debug-mode dialog. Kind 1, "invest now"
 * (no holdings yet): the fund list to invest from. Kind 2, the toolbar's navigation icon: the drawer
 * when contact details live there, else the contact screen (39).
 */
public final class HoldingSelectListener implements View.OnClickListener {
    public static final int DEBUG_TAPS = 25;
    public final HomeFragment2 fragment;
    public final int kind;
    public int tapCount = 0;

    public HoldingSelectListener(HomeFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getClientActivity() == null) {
            return;
        }
        switch (kind) {
            case 0:
                if (fragment.getSession() != null && fragment.getSession().isDebugMode()) {
                    AppUtils.showDebugModeNotice(fragment.getClientActivity());
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (fragment.isAdded()) {
                            fragment.startActivity(new Intent(fragment.requireActivity(), DebugActivity.class));
                        }
                    }, 3000L);
                } else if (++tapCount == DEBUG_TAPS) {
                    tapCount = 0;
                    AppUtils.showDebugDialog(fragment.getClientActivity());
                }
                return;
            case 1:
                fragment.startActivity(new Intent(fragment.getClientActivity(), VelvoZoActivity.class));
                return;
            default:
                if (fragment.drawerOpen) {
                    fragment.binding.drawerLayout.open();
                } else {
                    fragment.getClientActivity().openScreen(39, null);
                }
        }
    }
}
