package lorvabex.client.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.iw.ninestar.R;

import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.client.activity.ClientActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 handles the debug-mode taps. Any other kind shows the gain info dialog.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final int kind;
    public final ClientDashboardFragment owner;

    public DashboardClickListener(ClientDashboardFragment clientDashboardFragment, int i) {
        this.kind = i;
        this.owner = clientDashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ClientDashboardFragment clientDashboardFragment = this.owner;
        switch (i) {
            case 0:
                int i2 = ClientDashboardFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(clientDashboardFragment, "this$0");
                UserSession userSession = clientDashboardFragment.session;
                Intrinsics.checkNotNull(userSession);
                // session must be non-null or checkNotNull throws. In debug mode taps are not
                // counted.
                if (userSession.isDebugMode()) {
                    ClientActivity clientActivity = clientDashboardFragment.clientActivity;
                    Intrinsics.checkNotNull(clientActivity);
                    AppUtils.showDebugModeNotice(clientActivity);
                    // Shows the notice first, then posts o1_2 for this fragment to the main thread
                    // after 3000 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (clientDashboardFragment.isAdded()) {
                            clientDashboardFragment.startActivity(new android.content.Intent(clientActivity, lorvabex.common.debugmode.DebugActivity.class));
                        }
                    }, 3000L);
                } else {
                    // Every 25th tap outside debug mode opens the debug dialog.
                    int i4 = clientDashboardFragment.tapCount + 1;
                    clientDashboardFragment.tapCount = i4;
                    // The counter goes back to 0 after the dialog opens, so the dialog needs
                    // another 25 taps to open again.
                    if (i4 == 25) {
                        ClientActivity clientActivity = clientDashboardFragment.clientActivity;
                        Intrinsics.checkNotNull(clientActivity);
                        AppUtils.showDebugDialog(clientActivity);
                        clientDashboardFragment.tapCount = 0;
                    }
                }
                break;
            default:
                int i5 = ClientDashboardFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(clientDashboardFragment, "this$0");
                String string = clientDashboardFragment.getString(R.string.dialog_gain_info_dashboard);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                clientDashboardFragment.showInfoDialog(string);
                break;
        }
    }
}
