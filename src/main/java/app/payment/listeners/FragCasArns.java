/*
 * Reports errors of the scheme detail request through AppUtils, with the fragment's investor
 * session and host activity, unless the fragment is no longer attached.
 */
package app.payment.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

/** Error listener of an AdditionalPurchaseFragment's scheme detail request. */
public final class FragCasArns implements Response.ErrorListener {
    public final AdditionalPurchaseFragment activity;

    public FragCasArns(AdditionalPurchaseFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // After detach the error is dropped without any message being shown.
        if (activity.isAdded()) {
            AppUtils.handleVolleyError(volleyError, activity.investor, activity.hostActivity, "");
        }
    }
}
