/*
 * Handles the server's reply to a client login. A failed status ends the call. Otherwise the
 * client record gets a level and replaces the stored client details and keys, the cached client
 * data is emptied, and the client activity opens. The reply is checked first and the client JSON
 * passed in is changed only after that, so a failed reply leaves the session as it was.
 */
package app.invite;

import android.content.Intent;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;

import org.json.JSONObject;

public final class ClientLoginHandler implements Function1 {
    public final InviteOwner host;
    public final JSONObject clientJson;
    public final String primaryKey;
    public final String secondaryKey;

    public ClientLoginHandler(InviteOwner host, String primaryKey, String secondaryKey, JSONObject clientJson) {
        this.host = host;
        this.clientJson = clientJson;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public final Object invoke(Object object) {
        InviteOwner host = this.host;
        JSONObject clientJson = this.clientJson;
        String primaryKey = this.primaryKey;
        String secondaryKey = this.secondaryKey;

            String response = (String) object;
            try {
                JSONObject json = new JSONObject(response);
                JSONObject jsonResult = json.optJSONObject("result");
                // optInt gives 0 when "status" is absent, so a reply with no status counts as
                // success. Any other value stops here and nothing is saved.
                if (json.optInt("status") != 0) {
                    String msg = json.optString("message");
                    // An "invalid request" message, in any letter case, is dropped without a
                    // toast; every other message is shown.
                    if (!msg.equalsIgnoreCase("invalid request")) {
                        Toast.makeText(host.context, msg, Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }

                // When "result" is missing, the login result stored earlier is kept.
                if (jsonResult != null) AppApplication.clientLoginResult = jsonResult.toString();

            } catch (Exception e) {
                // A reply that is not JSON ends the call without any message.
                return null;
            }

            try {
                String familyHead = clientJson.optString("familyHead");
                // "self" sets level 98. Every other value, including a missing field read as "",
                // sets 100.
                if (familyHead.equals("self")) {
                    clientJson.put("levelNo", 98);
                } else if (familyHead.equals("null")) {
                    clientJson.put("levelNo", 100);
                } else {
                    clientJson.put("levelNo", 100);
                }
                host.session.setClientDetails(clientJson.toString());
                // The four cached client values are emptied before the new keys are stored and the
                // activity starts.
                AppApplication.cachedPortfolio = "";
                AppApplication.cachedDashboard = "";
                AppApplication.cachedHoldings = "";
                AppApplication.cachedTransactions = "";
                host.session.setPrimaryKey(primaryKey);
                host.session.setSecondaryKey(secondaryKey);
                Intent intent = new Intent(host.context, ClientActivity.class);
                intent.putExtra("coming_from", "broker");
                // Any exception in this block is swallowed, so a failure earlier in the block
                // skips the launch.
                host.context.startActivity(intent);
            } catch (Exception ignored) {
            }

        return null;
    }

}
