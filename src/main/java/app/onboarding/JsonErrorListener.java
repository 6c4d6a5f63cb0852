/*
 * Volley error listener for OnBoardingActivity requests. It closes the progress dialog and clears
 * window flag 16 (FLAG_NOT_TOUCHABLE) so the screen takes touches again. It then passes the error,
 * the session and the application context to AppUtils.handleVolleyError. Every mode value, 0 to 3
 * and the default, runs the same steps, so the mode does not change the outcome.
 */
package app.onboarding;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the activity whose dialog, window and session each error reply uses.
 */
public final class JsonErrorListener implements Response.ErrorListener {
    /**
     * Selector for the switch below; all of its branches are identical.
     */
    public final int mode;
    public final OnBoardingActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.mode) {
            case 0: {
                OnBoardingActivity activity = this.activity;
                int classFlag = OnBoardingActivity.CLASS_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.progressDialog.getDialog().dismiss();
                // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE; clearing it re-enables
                // touch input on the window.
                activity.getWindow().clearFlags(16);
                // The error must be non-null; a null one throws before the handler runs.
                Intrinsics.checkNotNull(error);
                UserSession session = activity.session;
                // The session must be set; the handler receives it along with the application
                // context rather than the activity itself.
                Intrinsics.checkNotNull(session);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                // All further handling of the failure is delegated to AppUtils.
                AppUtils.handleVolleyError(error, session, context, "");
                break;
            }
            case 1: {
                OnBoardingActivity activity = this.activity;
                int classFlag = OnBoardingActivity.CLASS_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.progressDialog.getDialog().dismiss();
                activity.getWindow().clearFlags(16);
                Intrinsics.checkNotNull(error);
                UserSession session = activity.session;
                Intrinsics.checkNotNull(session);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, session, context, "");
                break;
            }
            case 2: {
                OnBoardingActivity activity = this.activity;
                int classFlag = OnBoardingActivity.CLASS_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.progressDialog.getDialog().dismiss();
                activity.getWindow().clearFlags(16);
                Intrinsics.checkNotNull(error);
                UserSession session = activity.session;
                Intrinsics.checkNotNull(session);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, session, context, "");
                break;
            }
            case 3: {
                OnBoardingActivity activity = this.activity;
                int classFlag = OnBoardingActivity.CLASS_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.progressDialog.getDialog().dismiss();
                activity.getWindow().clearFlags(16);
                Intrinsics.checkNotNull(error);
                UserSession session = activity.session;
                Intrinsics.checkNotNull(session);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, session, context, "");
                break;
            }
            // Any mode outside 0 to 3 lands here and behaves exactly like the numbered cases.
            default: {
                OnBoardingActivity activity = this.activity;
                int classFlag = OnBoardingActivity.CLASS_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.progressDialog.getDialog().dismiss();
                activity.getWindow().clearFlags(16);
                Intrinsics.checkNotNull(error);
                UserSession session = activity.session;
                Intrinsics.checkNotNull(session);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, session, context, "");
            }
        }
    }

    /**
     * Stores the mode and the activity; neither is checked here, and a null activity fails only
     * when an error arrives.
     */
    public JsonErrorListener(OnBoardingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
