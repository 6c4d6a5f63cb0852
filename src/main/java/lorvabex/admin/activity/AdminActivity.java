package lorvabex.admin.activity;

import lorvabex.broker.activity.BrokerActivity;

/**
 * The home of an "admin" user (SplashActivity and AppUtils.openLandingScreen open it). The first
 * commit gives it no screen of its own: an admin works on the firm's clients like a broker, so it
 * is the broker's main screen with its tabs, profile load and logout.
 */
public class AdminActivity extends BrokerActivity {
}
