/*
 * Handles two kinds of click on ClientHomeFragment, chosen by the kind fixed at construction: kind
 * 0 is a hidden tap gesture that leads to debug tooling, and any other kind opens the investment
 * profile screen for the session's exchange. Both paths read state from the owner fragment: its
 * session, context and debugTapCount. Navigation hands the built Intent to the owner's
 * startScreen.
 */
package lorvabex.client.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.util.AppUtils;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.allprofiles.MfuProfileActivity;
import lorvabex.common.allprofiles.NseProfileActivity;

public final class ClientHomeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 is the debug gesture, and every other value navigates.
     */
    public final int kind;
    public final ClientHomeFragment owner;

    public ClientHomeClickListener(ClientHomeFragment clientHomeFragment, int i) {
        this.kind = i;
        this.owner = clientHomeFragment;
    }

    @Override
    public final void onClick(View v) {
        Handler handler;
        switch (this.kind) {
            case 0:
                ClientHomeFragment clientHomeFragment = this.owner;
                // With debug already enabled, a single tap shows the launch dialog and queues
                // DebugActivityLauncher to run 3000 ms later on a Handler bound to the current
                // thread.
                if (clientHomeFragment.session.isDebugEnabled()) {
                    AppUtils.showDebugLaunchDialog(clientHomeFragment.context);
                    handler = new Handler();
                    handler.postDelayed(new DebugActivityLauncher(clientHomeFragment), 3000L);
                } else {
                    // Taps accumulate on the fragment, so the count survives across clicks: the
                    // 50th tap shows the debug dialog and resets the count to 0, so the next
                    // dialog needs another 50 taps.
                    int i = clientHomeFragment.debugTapCount + 1;
                    clientHomeFragment.debugTapCount = i;
                    if (i == 50) {
                        AppUtils.showDebugDialog(clientHomeFragment.context);
                        clientHomeFragment.debugTapCount = 0;
                    }
                }
                break;
            default:
                ClientHomeFragment clientHomeFragment2 = this.owner;
                Bundle bundle = null;
                Intent intent = null;
                // The broker's exchange ("1" NSE, "2" BSE, "3" MFU) picks the profile list; the match ignores case.
                if (clientHomeFragment2.session.getExchangeType().equalsIgnoreCase("1")) {
                    bundle = new Bundle();
                    intent = new Intent(clientHomeFragment2.getActivityContext(), NseProfileActivity.class);
                } else if (clientHomeFragment2.session.getExchangeType().equalsIgnoreCase("2")) {
                    bundle = new Bundle();
                    intent = new Intent(clientHomeFragment2.getActivityContext(), BseProfileActivity.class);
                } else if (clientHomeFragment2.session.getExchangeType().equalsIgnoreCase("3")) {
                    bundle = new Bundle();
                    intent = new Intent(clientHomeFragment2.getActivityContext(), MfuProfileActivity.class);
                }
                // An exchange type other than 1, 2 or 3 leaves both null, so the click does
                // nothing.
                if (bundle != null && intent != null) {
                    bundle.putString("type", "investmentProfile");
                    bundle.putString("transactionRoute", "clientHome");
                    intent.putExtras(bundle);
                    clientHomeFragment2.startScreen(intent);
                }
                break;
        }
    }
}
