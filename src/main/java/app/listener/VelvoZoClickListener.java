package app.listener;

import org.json.JSONObject;

/**
 * Receives the fund tapped in PopularFundAdapter (MultiActionClickListener case 8).
 */
public interface VelvoZoClickListener {
    void onFundSelected(JSONObject fund);
}
