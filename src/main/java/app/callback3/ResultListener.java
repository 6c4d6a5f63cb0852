/*
 * Callback interface that hands a CardListAdapter back to whoever implements it.
 */
package app.callback3;

import app.dashboard.CardListAdapter;

public interface ResultListener {
    void onResult(CardListAdapter cardListAdapter);
}
