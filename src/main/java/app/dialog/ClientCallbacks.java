/*
 * Gathers three callbacks for the client screen. A failed network request dismisses the shared
 * progress indicator and hands the error to shared Volley handling with an empty last argument. A
 * successful in-app update check starts an update flow when one is available. A finished
 * review-info request launches the review flow, with a RouterListener of kind 17 attached for its
 * completion.
 */
package app.dialog;

import android.content.IntentSender;

import app.callback2.RouterListener;
import app.util.AppUtils;
import app.util.ProgressHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;

import lorvabex.client.activity.ClientActivity;

public final class ClientCallbacks implements Response.ErrorListener, OnCompleteListener, OnSuccessListener {
    public final ClientActivity activity;

    public ClientCallbacks(ClientActivity clientActivity) {
        this.activity = clientActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ClientActivity clientActivity = this.activity;
        ProgressHelper.dismissProgress();
        AppUtils.handleVolleyError(volleyError, clientActivity.session, clientActivity.getApplicationContext(), "");
    }

    @Override
    public final void onSuccess(Object obj) {
        ClientActivity clientActivity = this.activity;
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        int updateType;
        // An immediate update is preferred over a flexible one. If neither is allowed, nothing
        // starts.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            updateType = AppUpdateType.IMMEDIATE;
        } else if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            updateType = AppUpdateType.FLEXIBLE;
        } else {
            return;
        }
        try {
            // The activity's update request code is passed so the flow's result comes back under
            // that code; if the intent cannot be sent, the exception is swallowed and no flow
            // starts.
            clientActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, updateType, clientActivity, clientActivity.updateRequestCode);
        } catch (IntentSender.SendIntentException unused) {
        }
    }

    @Override
    public final void onComplete(Task task) {
        ClientActivity clientActivity = this.activity;
        if (task.isSuccessful()) {
            // launchReviewFlow needs the ReviewInfo from the finished task, so the review flow is
            // launched only when that request succeeded.
            clientActivity.reviewManager.launchReviewFlow(clientActivity, (ReviewInfo) task.getResult()).addOnCompleteListener(new RouterListener(17, clientActivity));
        } else {
            task.getException();
        }
    }
}
