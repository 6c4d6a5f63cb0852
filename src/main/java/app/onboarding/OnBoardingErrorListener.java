/*
 * The mode chosen at construction selects a switch branch, and cases 1 through 4 and the default
 * branch all run the same steps on the same activity. Each branch restores the screen first,
 * closing the progress dialog and removing WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE. Only
 * then does it null-check the error and the session, so the screen is restored even when those
 * checks throw. The error, session and application context then go to AppUtils.handleVolleyError
 * with an empty string as the last argument.
 */
package app.onboarding;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import app.util.UserSession;

// Error listener for onboarding requests. Every mode closes the progress dialog, makes the window
// touchable again (flag 16) and hands the error to AppUtils.handleVolleyError.
public final class OnBoardingErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // No branch rethrows or falls through; each ends with a return after handleVolleyError.
        switch (mode) {
            case 1:
                OnBoardingActivity activity = this.activity;
                int requestCode = OnBoardingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.progressDialog.getDialog().dismiss();
                // clearFlags removes only flag 16 and leaves the window's other flags as they are.
                activity.getWindow().clearFlags(16);
                // A null error fails here with NullPointerException, after the dialog and the flag
                // are already handled.
                Intrinsics.checkNotNull(volleyError);
                UserSession session = activity.session;
                // A null session also throws here, so handleVolleyError is not reached.
                Intrinsics.checkNotNull(session);
                Context applicationContext2 = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                // The empty string is the last argument of handleVolleyError in every branch.
                AppUtils.handleVolleyError(volleyError, session, applicationContext2, "");
                return;
            // Mode 2 repeats the mode 1 steps unchanged.
            case 2:
                OnBoardingActivity activity2 = this.activity;
                int requestCode2 = OnBoardingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.progressDialog.getDialog().dismiss();
                activity2.getWindow().clearFlags(16);
                Intrinsics.checkNotNull(volleyError);
                UserSession session2 = activity2.session;
                Intrinsics.checkNotNull(session2);
                Context applicationContext3 = activity2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, session2, applicationContext3, "");
                return;
            // Mode 3 runs the same steps again.
            case 3:
                OnBoardingActivity activity3 = this.activity;
                int requestCode3 = OnBoardingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                activity3.progressDialog.getDialog().dismiss();
                activity3.getWindow().clearFlags(16);
                Intrinsics.checkNotNull(volleyError);
                UserSession session3 = activity3.session;
                Intrinsics.checkNotNull(session3);
                Context applicationContext4 = activity3.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, session3, applicationContext4, "");
                return;
            // Mode 4 runs the same steps again.
            case 4:
                OnBoardingActivity activity4 = this.activity;
                int requestCode4 = OnBoardingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                activity4.progressDialog.getDialog().dismiss();
                activity4.getWindow().clearFlags(16);
                Intrinsics.checkNotNull(volleyError);
                UserSession session4 = activity4.session;
                Intrinsics.checkNotNull(session4);
                Context applicationContext5 = activity4.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, session4, applicationContext5, "");
                return;
            // Any mode other than 1 to 4, including 0 and negative values, lands here and behaves
            // the same.
            default:
                OnBoardingActivity activity5 = this.activity;
                int requestCode5 = OnBoardingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                activity5.progressDialog.getDialog().dismiss();
                activity5.getWindow().clearFlags(16);
                Intrinsics.checkNotNull(volleyError);
                UserSession session5 = activity5.session;
                Intrinsics.checkNotNull(session5);
                Context applicationContext6 = activity5.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext6, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, session5, applicationContext6, "");
                return;
        }
    }

    /**
     * Set once in the constructor; since every branch does the same work, its value does not
     * change the outcome.
     */
    public final int mode;
    public final OnBoardingActivity activity;

    /**
     * The activity reference is kept, and its progressDialog, window and session are read only
     * when an error arrives.
     */
    public OnBoardingErrorListener(OnBoardingActivity onBoardingActivity, int i) {
        this.mode = i;
        this.activity = onBoardingActivity;
    }
}
