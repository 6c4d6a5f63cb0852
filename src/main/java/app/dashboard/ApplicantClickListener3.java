package app.dashboard;

import android.os.Bundle;
import android.view.View;

import lorvabex.client.activity.ClientActivity;

import org.json.JSONObject;

/* ApplicantClickListener3 Summary :
   This class implements the View.OnClickListener interface, allowing it to be used as a click listener for UI elements.
 -  Store the Holder instance and JSONObject data.
 */
public final class ApplicantClickListener3 implements View.OnClickListener {

    /* ApplicantClickListener3 constructor takes two parameters:
       a Holder instance and a JSONObject representing the applicant's data.
     */
    public final ApplicantAdapter.Holder holder;
    public final JSONObject data;

    public ApplicantClickListener3(ApplicantAdapter.Holder holder, JSONObject jSONObject) {
        this.holder = holder;
        this.data = jSONObject;

    }
    @Override
    public final void onClick(View view) {
        try {
            // If the context is not a ClientActivity the exception is swallowed and the click does
            // nothing.
            ClientActivity activity = (ClientActivity) holder.listener.context;
            Bundle bundle = new Bundle();
            bundle.putString("data", data.toString());
            bundle.putString("isAnimation", "true");
            // "name" takes priority over "applicantName". If neither key exists, the applicant
            // name is empty.
            if (data.has("name")) {
                bundle.putString("applicant_name", data.optString("name"));
            } else {
                bundle.putString("applicant_name", data.optString("applicantName"));
            }
            activity.openFragment(31, bundle);
        } catch (Exception unused) {
        }
    }
}
