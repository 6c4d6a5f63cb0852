package app.broker.onboarding;

import com.android.volley.Response;

import org.json.JSONObject;

/** Receives the JSON reply of an onboarding save request (BrokerJsonRequest). */
public interface CardListAdapter extends Response.Listener<JSONObject> {
}
