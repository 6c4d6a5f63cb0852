/*
 * Handles both outcomes of ChartFragment's NAV date request. A reply with status 0 makes the
 * header's date text visible and fills it with "(as on <date>)", using navUpdatedUpTo from the
 * result object; any other status hides the text. Errors go to the shared Volley error handler,
 * but only while the fragment is still added, so an error arriving after the fragment is gone does
 * not touch its activity.
 */
package lorvabex.client.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import app.databinding.DashboardBinding;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardResponseListener implements Response.ErrorListener, Response.Listener {
    public final ChartFragment owner;

    public DashboardResponseListener(ChartFragment chartFragment) {
        this.owner = chartFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ChartFragment chartFragment = this.owner;
        Intrinsics.checkNotNullParameter(chartFragment, "this$0");
        // The fragment's session and host activity are used only after this check, and the
        // non-null checks below throw if either is missing.
        if (chartFragment.isAdded()) {
            Intrinsics.checkNotNull(volleyError);
            UserSession userSession = chartFragment.session;
            Intrinsics.checkNotNull(userSession);
            Activity activity = chartFragment.hostActivity;
            Intrinsics.checkNotNull(activity);
            AppUtils.handleVolleyError(volleyError, userSession, activity, "");
        }
    }

    @Override
    public final void onResponse(Object result) {
        ChartFragment chartFragment = this.owner;
        String response = (String) result;
        Intrinsics.checkNotNullParameter(chartFragment, "this$0");
        try {
            // Malformed JSON throws JSONException, which is caught with no action, leaving the
            // date text as it was.
            JSONObject responseJson = new JSONObject(response);
            // optInt yields 0 when status is missing or not a number, so such a reply also takes
            // the success path.
            if (responseJson.optInt("status") == 0) {
                JSONObject resultObject = responseJson.optJSONObject("result");
                DashboardBinding dashboardBinding = chartFragment.binding;
                if (dashboardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dashboardBinding.headerLayout.navDateText.setVisibility(View.VISIBLE);
                DashboardBinding dashboardBinding2 = chartFragment.binding;
                if (dashboardBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = dashboardBinding2.headerLayout.navDateText;
                // Reformatted from ISO form by AppUtils before being wrapped in the label.
                String navUpdatedUpTo = resultObject.optString("navUpdatedUpTo");
                Intrinsics.checkNotNullExpressionValue(navUpdatedUpTo, "optString(...)");
                textView.setText("(as on " + AppUtils.formatIsoToDayMonthYear(navUpdatedUpTo) + ")");
            } else {
                DashboardBinding dashboardBinding3 = chartFragment.binding;
                if (dashboardBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dashboardBinding3.headerLayout.navDateText.setVisibility(View.GONE);
            }
        } catch (JSONException unused) {
        }
    }
}
