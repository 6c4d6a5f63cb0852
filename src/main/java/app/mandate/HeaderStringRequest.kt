/*
 * Sends a GET whose URL is read from the Ref once, at construction, so later changes to the Ref do
 * not affect it. Headers come from the fragment's investor and activity. Each response passes
 * through processAuthCookies before normal string parsing hands it to the listener.
 */
package app.mandate

import app.util.AppUtils
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import kotlin.jvm.internal.Ref

class HeaderStringRequest(url: Ref.ObjectRef<String>, val fragment: AdditionalSipNseFragment, mListener: StringResponseListener, errorListener: PaymentResponseHandler) :
    StringRequest(
        Request.Method.GET,
        url.element,
        mListener,
        errorListener
    ) {
    /**
     * Passing some request headers
     *
     */
    override fun getHeaders(): MutableMap<String, String> {
        // Throws NullPointerException if the fragment no longer holds an investor or an activity.
        val investor = fragment.investor!!
        val activity = fragment.mActivity!!
        return AppUtils.getRequestHeaders(
            activity,
            investor
        )
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        val investor = fragment.investor!!
        val activity = fragment.mActivity!!
        AppUtils.processAuthCookies(investor, response, activity)
        return super.parseNetworkResponse(response)
    }
}
