package app.callbacks;

import com.android.volley.Response;

import app.response.ResponseDispatcher;

/**
 * Success listener of ClickListenerDispatcher case 13 (mandate activation): the response goes to
 * ResponseDispatcher with the same owner, kind and payload (kind 12: MandateListActivity, loading
 * dialog; opens the activation page).
 */
public final class ResponseCallback implements Response.Listener<String> {
    private final ResponseDispatcher<String> dispatcher;

    public ResponseCallback(Object owner, int kind, Object payload) {
        dispatcher = new ResponseDispatcher<>(owner, kind, payload);
    }

    @Override
    public void onResponse(String response) {
        dispatcher.onResponse(response);
    }
}
