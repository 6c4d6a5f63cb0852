/*
 * Volley error listener for OnBoardingActivity that always dismisses the progress dialog and hands
 * the error, session and application context to AppUtils.handleVolleyError. Modes 0 to 3 also
 * clear window flag 16 (FLAG_NOT_TOUCHABLE) so touches reach the screen again. Mode 4 and any
 * other value leave the window flags as they are. OnBoardingPostRequest2 takes this type as its
 * error listener.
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
 * Instances differ only by mode, which decides whether the window's touch flag is cleared.
 */
public final class OnBoardingDismissErrorListener implements Response.ErrorListener {
    /**
     * Values 0 to 3 clear FLAG_NOT_TOUCHABLE; 4 and any other value do not.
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
                activity.getWindow().clearFlags(16);
                // The error must be non-null, but the check comes after the UI changes, so a null
                // error still leaves the dialog closed and touches enabled.
                Intrinsics.checkNotNull(error);
                UserSession session = activity.session;
                Intrinsics.checkNotNull(session);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, session, context, "");
                // Further handling of the failure is left entirely to AppUtils.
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
            // Same as the cases above except that the window flags are left alone, so a
            // FLAG_NOT_TOUCHABLE set earlier stays in effect.
            case 4: {
                OnBoardingActivity activity = this.activity;
                int classFlag = OnBoardingActivity.CLASS_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.progressDialog.getDialog().dismiss();
                Intrinsics.checkNotNull(error);
                UserSession session = activity.session;
                Intrinsics.checkNotNull(session);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, session, context, "");
                break;
            }
            // Values other than 0 to 4, such as 5 or -1, follow the mode 4 path and do not clear
            // the window flags.
            default: {
                OnBoardingActivity activity = this.activity;
                int classFlag = OnBoardingActivity.CLASS_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.progressDialog.getDialog().dismiss();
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
     * Neither argument is validated; a null activity fails only when an error is delivered.
     */
    public OnBoardingDismissErrorListener(OnBoardingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
