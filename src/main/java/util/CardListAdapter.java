package util;

/** The onboarding host of app.util.CardListAdapter, under the name the BSE host implements. */
public interface CardListAdapter extends app.util.CardListAdapter {
}
