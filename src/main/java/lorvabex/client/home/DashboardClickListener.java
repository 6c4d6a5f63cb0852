/*
 * Click listener for ClientDashboardFragment with two roles picked by kind. Kind 0 is a hidden
 * debug entry: when the session is already in debug mode it shows a notice and opens DebugActivity
 * after a delay, otherwise it counts taps on the fragment and opens the debug dialog at the 25th.
 * Any other kind shows the dashboard gain info dialog. The tap counter lives on the fragment, so
 * every listener built for that fragment shares it.
 */
package lorvabex.client.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.iw.ninestar.R;

import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.client.activity.ClientActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardClickListener implements View.OnClickListener {
    public final int kind;
    public final ClientDashboardFragment owner;

    public DashboardClickListener(ClientDashboardFragment clientDashboardFragment, int kind) {
        this.kind = kind;
        this.owner = clientDashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        ClientDashboardFragment clientDashboardFragment = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(clientDashboardFragment, "this$0");
                // A null session throws here, before either debug path runs.
                UserSession userSession = clientDashboardFragment.session;
                Intrinsics.checkNotNull(userSession);
                if (userSession.isDebugMode()) {
                    ClientActivity clientActivity = clientDashboardFragment.clientActivity;
                    Intrinsics.checkNotNull(clientActivity);
                    AppUtils.showDebugModeNotice(clientActivity);
                    // Shows the notice first, then posts a task to the main thread that opens
                    // DebugActivity after 3000 ms if this fragment is still added.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // The check is needed because the fragment may have been removed during
                        // the 3-second wait, and startActivity on a detached fragment throws.
                        if (clientDashboardFragment.isAdded()) {
                            clientDashboardFragment.startActivity(new android.content.Intent(clientActivity, lorvabex.common.debugmode.DebugActivity.class));
                        }
                    }, 3000L);
                } else {
                    // Every 25th tap outside debug mode opens the debug dialog.
                    int tapCount = clientDashboardFragment.tapCount + 1;
                    clientDashboardFragment.tapCount = tapCount;
                    if (tapCount == 25) {
                        ClientActivity clientActivity = clientDashboardFragment.clientActivity;
                        Intrinsics.checkNotNull(clientActivity);
                        AppUtils.showDebugDialog(clientActivity);
                        // Reset so the count starts over: the dialog appears again after 25 more
                        // taps, at tap 50 in total.
                        clientDashboardFragment.tapCount = 0;
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(clientDashboardFragment, "this$0");
                // Any non-zero kind reaches this branch.
                String string = clientDashboardFragment.getString(R.string.dialog_gain_info_dashboard);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                clientDashboardFragment.showInfoDialog(string);
                break;
        }
    }
}
