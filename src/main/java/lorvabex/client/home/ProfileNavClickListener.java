/*
 * Routes clicks on HomeFragment2 either into a hidden debug gesture or to an exchange-specific
 * investment profile screen. It reads the fragment's session, clientActivity and pendingCount on
 * every click rather than caching them. The debug launch is deferred through a main-looper
 * Handler, and profile navigation goes through the fragment's startScreen with the same two extras
 * in every case. Each read of a fragment field is guarded by a Kotlin null check, so a missing
 * session or activity throws NullPointerException instead of continuing.
 */
package lorvabex.client.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.allprofiles.MfuProfileActivity;
import lorvabex.common.allprofiles.NseProfileActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 handles the debug tap gesture; any other kind opens the investment profile screen for the
 * user's exchange. HomeFragment2's logo (0) and its invest-now button (1).
 */
public final class ProfileNavClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment2 owner;

    public ProfileNavClickListener(HomeFragment2 homeFragment2, int kind) {
        this.kind = kind;
        this.owner = homeFragment2;
    }

    @Override
    public final void onClick(View v) {
        Handler handler;
        switch (this.kind) {
            case 0:
                HomeFragment2 this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                UserSession userSession = this$0.session;
                Intrinsics.checkNotNull(userSession);
                if (userSession.isDebugEnabled()) {
                    ClientActivity clientActivity = this$0.clientActivity;
                    Intrinsics.checkNotNull(clientActivity);
                    AppUtils.showDebugLaunchDialog(clientActivity);
                    // The main looper runs the delayed launch on the UI thread. Checking isAdded
                    // when it fires skips startActivity if the fragment was detached during the
                    // 3000 ms wait; the activity used is the clientActivity captured at click
                    // time.
                    handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        if (this$0.isAdded()) {
                            this$0.startActivity(new Intent(clientActivity, lorvabex.common.debugmode.DebugActivity.class));
                        }
                    }, 3000L);
                } else {
                    // pendingCount lives on the fragment and counts across clicks: taps 1 to 24
                    // only increment it, and the 25th shows the debug dialog and sets it back to
                    // 0.
                    int tapCount = this$0.pendingCount + 1;
                    this$0.pendingCount = tapCount;
                    if (tapCount == 25) {
                        ClientActivity clientActivity2 = this$0.clientActivity;
                        Intrinsics.checkNotNull(clientActivity2);
                        AppUtils.showDebugDialog(clientActivity2);
                        this$0.pendingCount = 0;
                    }
                }
                break;
            default:
                HomeFragment2 this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                UserSession userSession2 = this$02.session;
                Intrinsics.checkNotNull(userSession2);
                Intent intent = null;
                Bundle bundle = null;
                // Exchange types 1, 2 and 3 select NseProfileActivity, BseProfileActivity and
                // MfuProfileActivity.
                if (kotlin.text.StringsKt.equals(userSession2.getExchangeType(), "1", true)) {
                    bundle = new Bundle();
                    intent = new Intent(this$02.getActivityContext(), NseProfileActivity.class);
                } else {
                    UserSession userSession3 = this$02.session;
                    Intrinsics.checkNotNull(userSession3);
                    if (kotlin.text.StringsKt.equals(userSession3.getExchangeType(), "2", true)) {
                        bundle = new Bundle();
                        intent = new Intent(this$02.getActivityContext(), BseProfileActivity.class);
                    } else {
                        UserSession userSession4 = this$02.session;
                        Intrinsics.checkNotNull(userSession4);
                        if (kotlin.text.StringsKt.equals(userSession4.getExchangeType(), "3", true)) {
                            bundle = new Bundle();
                            intent = new Intent(this$02.getActivityContext(), MfuProfileActivity.class);
                        }
                    }
                }
                if (bundle != null && intent != null) {
                    // Every profile screen receives the same extras, marking the request as an
                    // investment profile reached from the client home route.
                    bundle.putString("type", "investmentProfile");
                    bundle.putString("transactionRoute", "clientHome");
                    intent.putExtras(bundle);
                    this$02.startScreen(intent);
                }
                break;
        }
    }
}
