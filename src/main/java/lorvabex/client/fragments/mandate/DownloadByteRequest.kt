/*
 * A GET ApiRequest whose result is a ByteArray, used by downloadMandatePdf. It attaches headers
 * built from the activity and its userSession. On each parsed response it runs
 * AppUtils.processAuthCookies with that session before ApiRequest turns the response into bytes.
 */
package lorvabex.client.fragments.mandate

import com.android.volley.Request
import com.android.volley.NetworkResponse
import com.android.volley.Response
import download.DownloadRequestListener
import request.DownloadErrorHandler
import app.util.ApiRequest
import app.util.AppUtils

class DownloadByteRequest(
    url2: String,
    private val activity: BseMandateFormActivity,
    listener: DownloadRequestListener?,
    errorListener: DownloadErrorHandler?
) : ApiRequest(Request.Method.GET, url2, listener, errorListener, null) {
    /**
     * userSession must already be set by onCreate, or the !! throws.
     */
    override fun getHeaders(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(
            this@DownloadByteRequest.activity,
            activity.userSession!!
        )
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> {
        AppUtils.processAuthCookies(
            activity.userSession!!,
            response,
            activity.applicationContext
        )
        return super.parseNetworkResponse(response)
    }
}
