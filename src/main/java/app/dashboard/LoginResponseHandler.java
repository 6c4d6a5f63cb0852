/*
 * Processes a login reply that arrives as a JSON string. On success it stores the reply's result
 * object and saves the client data, token and phone given at construction. It then blanks the four
 * app-wide cached strings and starts ClientActivity marked as coming from the broker. On failure
 * it shows the server's message. The owner supplies the session store and the context used for
 * every step, so it must be non-null.
 */
package app.dashboard;

import android.content.Intent;
import android.widget.Toast;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

     //<editor-fold defaultstate="collapsed" desc="normal">
                 public final class LoginResponseHandler implements Function1
                 {
                     /**
                      * Handles the login response text, where status 0 means success. Parse errors
                      * and other exceptions inside the try show a short login-failed message.
                      */
                     @Override
    public final Object invoke(Object obj)
                     {
                         SummaryOwner summaryOwner = owner;
                         JSONObject jSONObject = data;
                         String userToken = token;
                         String pne = phone;
                         String response = (String) obj;
                         // This runs outside the try, so a null owner throws instead of reaching
                         // the login-failed toast.
                         summaryOwner.getClass();
                         try
                         {
                             JSONObject responseJson = new JSONObject(response);
                             // optJSONObject yields null when "result" is missing or is not an
                             // object; the null check below then leaves loginResult unchanged.
                             JSONObject optJSONObject = responseJson.optJSONObject("result");
                             if (responseJson.optInt("status") == 0)
                             {
                                 if (optJSONObject != null) {
                                     AppApplication.loginResult = optJSONObject.toString();
                                 }
                                 summaryOwner.session.saveClientData(jSONObject.toString());
                                 // On every successful login, each of these caches is reset to the
                                 // empty string after the new client data is saved.
                                 AppApplication.cachedClientInfo = "";
                                 AppApplication.cachedPortfolio = "";
                                 AppApplication.cachedHoldings = "";
                                 AppApplication.cachedTransactions = "";
                                 // Token and phone are saved only on success, so a failed reply
                                 // leaves the stored session untouched.
                                 summaryOwner.session.saveToken(userToken);
                                 summaryOwner.session.savePhone(pne);
                                 Intent intent = new Intent(summaryOwner.context, (Class<?>) ClientActivity.class);
                                 intent.putExtra("coming_from", "broker");
                                 summaryOwner.context.startActivity(intent);
                             }
                             else
                             {
                                 String string = responseJson.optString("message");
                                 // A message equal to "invalid request", in any letter case, is
                                 // not shown. Every other message gets a toast, including an empty
                                 // one when the key is absent.
                                 if (!string.equalsIgnoreCase("invalid request")) {
                                     Toast.makeText(summaryOwner.context, string, Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }
                         catch (Exception unused)
                         {
                             Toast.makeText(summaryOwner.context, R.string.txt_login_failed, Toast.LENGTH_SHORT).show();
                         }
                         return null;
                     }

    /**
     * Captures what the reply handler needs: jSONObject is the client data that is saved on
     * success, and the token and phone are stored exactly as given.
     */
    public LoginResponseHandler(SummaryOwner summaryOwner, String token, String phone, JSONObject jSONObject)
    {
        owner = summaryOwner;
        data = jSONObject;
        this.token = token;
        this.phone = phone;

    }

    //</editor-fold>

    public final SummaryOwner owner;
    public final JSONObject data;
    public final String token;
    public final String phone;

}
