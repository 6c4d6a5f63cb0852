/*
 * Maps a quick-access click, by its position rather than the item, to an action for
 * BrokerHomeFragment, which may be hosted by BrokerActivity or ClientActivity. Positions that
 * break out of the switch share the final startActivity call. Positions that return handle the
 * click themselves through openVelvoZo or openScreen. Any unlisted position, including 0 and 10,
 * goes to the referral branch. For a role-1 user, that branch builds a referral link from the
 * session, wraps it in a URL-shortener request and sends it on the app queue, with
 * DispatchingCallback receiving the reply.
 */
package app.clientsearch;

import android.content.Intent;
import android.os.Bundle;

import com.iw.ninestar.R;

import app.dashboard.QuickAccessItem;
import app.dashboard.QuickAccessListener;

import lorvabex.activity.AppApplication;
import lorvabex.activity.WebActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.nfo.NfoActivity;
import lorvabex.common.onboarding.marketupdate.MarketUpdateActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.util.ApiUrls;
import app.util.PanPatterns;
import app.util.UserSession;
import app.util.ProgressHelper;

import app.response.DispatchingCallback;

/**
 * Handles quick-access menu item clicks. Most clicks open the matching
 * feature screen (activity or top-scheme category); the default one
 * requests a short referral link.
 */
final class MenuActionHandler implements QuickAccessListener {

    private final BrokerHomeFragment fragment;

    MenuActionHandler(BrokerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(QuickAccessItem item, int position) {
        Intent intent;
        switch (position) {
            case 1: {
                // The broker activity is preferred as the Intent context. clientActivity is used
                // when the fragment sits in ClientActivity.
                if (fragment.brokerActivity != null) {
                    intent = new Intent(
                            fragment.brokerActivity, NfoActivity.class);
                } else {
                    intent = new Intent(
                            fragment.clientActivity, NfoActivity.class);
                }
                boolean appFlag = AppApplication.appFlag;
                break;
            }
            case 2: {
                if (fragment.brokerActivity != null) {
                    intent = new Intent(fragment.brokerActivity, WebActivity.class);
                } else {
                    intent = new Intent(fragment.clientActivity, WebActivity.class);
                }
                boolean appFlag = AppApplication.appFlag;
                // WebActivity gets a toolbar title, a toolbar flag passed as the string "yes", and
                // the page to load, all from string resources.
                intent.putExtra("title", fragment.getString(R.string.nav));
                intent.putExtra("isShowToolBar", "yes");
                intent.putExtra("url", fragment.getString(R.string.nav_url));
                break;
            }
            case 3:
                // requireActivity works in either host, so no broker/client choice is needed here.
                intent = new Intent(fragment.requireActivity(), VelvoZoActivity.class);
                intent.putExtra("toolBarTitle", fragment.getString(R.string.dashboard_top_sip_title));
                break;
            case 4:
                intent = new Intent(fragment.requireActivity(), VelvoZoActivity.class);
                intent.putExtra("toolBarTitle", fragment.getString(R.string.txt_fund_pick_name));
                break;
            case 5: {
                String title = fragment.getString(R.string.txt_top_scheme);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // openVelvoZo opens the screen itself with the category filter, so the method
                // returns instead of reaching startActivity.
                fragment.openVelvoZo(title, "Gold: Gold Funds");
                return;
            }
            case 6: {
                String title = fragment.getString(R.string.txt_top_scheme);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                fragment.openVelvoZo(title, "Equity: Global");
                return;
            }
            case 7:
                BrokerActivity brokerActivity = fragment.brokerActivity;
                if (brokerActivity != null) {
                    brokerActivity.openScreen(49, new Bundle());
                } else {
                    // Without a broker host, the client host must exist, or checkNotNull throws.
                    ClientActivity clientActivity = fragment.clientActivity;
                    Intrinsics.checkNotNull(clientActivity);
                    clientActivity.openScreen(49, new Bundle());
                }
                return;
            case 8:
                if (fragment.brokerActivity != null) {
                    intent = new Intent(fragment.brokerActivity, MarketUpdateActivity.class);
                } else {
                    intent = new Intent(fragment.clientActivity, MarketUpdateActivity.class);
                }
                break;
            case 9:
                if (fragment.brokerActivity != null) {
                    intent = new Intent(fragment.brokerActivity, CalculatorsActivity.class);
                } else {
                    intent = new Intent(fragment.clientActivity, CalculatorsActivity.class);
                }
                break;
            case 11: // the CAS import (area 08)
                fragment.brokerActivity.openScreen(92, new Bundle());
                return;
            default:
                UserSession userSession = fragment.userSession;
                Intrinsics.checkNotNull(userSession);
                // Only role 1 may share a referral link. Other roles get a message and no request
                // is made.
                if (userSession.getRole() != 1) {
                    PanPatterns.showMessage(fragment,
                            fragment.getString(R.string.feature_not_allowed));
                    return;
                }

                BrokerHomeFragment fragment2 = this.fragment;
                // The progress indicator is shown before the request is queued, and nothing in
                // this method hides it again.
                ProgressHelper.show(fragment2.requireActivity());
                StringBuilder referralUrl;
                UserSession  session  = fragment2.userSession;
                Intrinsics.checkNotNull(session);
                if (session.getCustomURL() == null || !(!session.getCustomURL().isEmpty())) {
                    session = fragment2.userSession;
                    Intrinsics.checkNotNull(session);
                    String host = session.getHost();
                    UserSession session2 = fragment2.userSession;
                    Intrinsics.checkNotNull(session2);
                    String hostingPath = session2.getHostingPath();
                    Intrinsics.checkNotNullExpressionValue(hostingPath, "getHostingPath(...)");
                    String basePath = StringsKt.replace(hostingPath, "/webapi", "", false);
                    String referralPath = ApiUrls.REFERRAL_PATH;
                    UserSession session3 = fragment2.userSession;
                    Intrinsics.checkNotNull(session3);
                    String uid = session3.getUid();
                    UserSession session4 = fragment2.userSession;
                    Intrinsics.checkNotNull(session4);
                    String levelNo = session4.getLevelNo();
                    referralUrl = new StringBuilder();
                    referralUrl.append("https://");
                    referralUrl.append(host);
                    referralUrl.append(basePath);
                    referralUrl.append(referralPath);
                    referralUrl.append("referredByUid=");
                    referralUrl.append(uid);
                    // %26 is an encoded '&', so referredByLevelNo stays inside the referral link
                    // when the whole link becomes a query value of the shortener URL.
                    referralUrl.append("%26referredByLevelNo=");
                    referralUrl.append(levelNo);
                } else {
                    String customUrl = session.getCustomURL();
                    String referralPath = ApiUrls.REFERRAL_PATH;
                    UserSession session2 = fragment2.userSession;
                    Intrinsics.checkNotNull(session2);
                    String uid = session2.getUid();
                    UserSession session3 = fragment2.userSession;
                    Intrinsics.checkNotNull(session3);
                    String levelNo = session3.getLevelNo();
                    referralUrl = new StringBuilder();
                    referralUrl.append("https://");
                    referralUrl.append(customUrl);
                    // The custom URL serves as the whole host part, with a slash added before
                    // REFERRAL_PATH.
                    referralUrl.append("/");
                    referralUrl.append(referralPath);
                    referralUrl.append("referredByUid=");
                    referralUrl.append(uid);
                    referralUrl.append("%26referredByLevelNo=");
                    referralUrl.append(levelNo);
                }
                String referralLink = referralUrl.toString();
                // The link is appended as it is after URL_SHORTENER, followed by the shortener's
                // own parameters.
                String url = ApiUrls.URL_SHORTENER + referralLink
                        + "&signature=YOUR_SIGNATURE&format=json&action=shorturl";
                // DispatchingCallback receives the fragment, its index and the request URL.
                // ChoiceResultListener handles failures.
                DispatchingCallback dispatchingCallback = new DispatchingCallback(fragment2, 6, url);
                ChoiceResultListener errorListener = new ChoiceResultListener(fragment2, 1);
                AuthUrlRequest authUrlRequest;
                authUrlRequest = new AuthUrlRequest(url, fragment2, dispatchingCallback, errorListener);
                // PortfolioFilterFragment serves as the retry policy, and the request goes on the
                // app-wide queue from AppApplication.
                authUrlRequest.setRetryPolicy(new PortfolioFilterFragment(fragment2));
                AppApplication.requestQueue(fragment2.requireActivity()).add(authUrlRequest);
                return;
        }
        // Only the cases that break reach this call: 1 to 4, 8 and 9.
        fragment.startActivity(intent);
    }
}
