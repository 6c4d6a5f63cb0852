/*
 * Runs when the confirm view is clicked. It copies two ids from the JSON into the activity's
 * shared bundle, records step 4 on both the activity and the session, and navigates with that
 * bundle. Only then does it dismiss the alert dialog and the outer dialog.
 */
package app.onboarding;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.util.UserSession;

// OnClickListener that puts the JSON's "bseid" and "appid" into the activity's bundle as "iinid" and
// "appid", moves onboarding to step 4 and closes both dialogs.
public final class IinSubmitClickListener implements View.OnClickListener {
    public IinSubmitClickListener(OnBoardingActivity onBoardingActivity, JSONObject jSONObject, AlertDialog alertDialog, Dialog dialog) {
        this.activity = onBoardingActivity;
        this.json = jSONObject;
        this.alertDialog = alertDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OnBoardingActivity onBoardingActivity = this.activity;
        JSONObject jSONObject = this.json;
        AlertDialog alertDialog = this.alertDialog;
        Dialog dialog = this.dialog;
        int requestCode = OnBoardingActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(dialog, "$d");
        // With a null JSON both keys are stored as null; a JSON lacking a key stores "" because
        // optString never returns null.
        onBoardingActivity.getBundle().putString("iinid", jSONObject != null ? jSONObject.optString("bseid") : null);
        onBoardingActivity.getBundle().putString("appid", jSONObject != null ? jSONObject.optString("appid") : null);
        onBoardingActivity.stepNo = 4;
        UserSession session = onBoardingActivity.session;
        if (session != null) {
            session.setStepNo(4);
        }
        // Navigation needs the session. When it is null the step is still set on the activity but
        // navigateToStep is not called, though both dialogs still close.
        UserSession session2 = onBoardingActivity.session;
        if (session2 != null) {
            // getStepNo is read back from the session that was given 4 just above.
            onBoardingActivity.navigateToStep(session2.getStepNo(), onBoardingActivity.getBundle());
        }
        alertDialog.dismiss();
        dialog.dismiss();
    }

    public final OnBoardingActivity activity;
    public final AlertDialog alertDialog;
    public final Dialog dialog;
    public final JSONObject json;
}
