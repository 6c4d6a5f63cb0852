/*
 * Posts the signature bitmap as a multipart upload. getByteData turns the bitmap into one PNG part
 * under the key file, and getParams adds three text fields. Headers and response cookies go
 * through AppUtils with the activity's session, as in JsonSignatureRequest. The raw
 * NetworkResponse reaches the listener without parsing.
 */
package lorvabex.common.onboarding.signature

import android.graphics.Bitmap
import com.android.volley.NetworkResponse
import com.android.volley.Response
import app.session.SessionHelper
import network.MultipartRequest
import app.response.ListenerHandler
import upload.UploadErrorListener
import app.util.AppUtils
import java.io.ByteArrayOutputStream

class MultipartSignatureRequest(url: String, activity: SignatureUploadActivity,
                                bitmap: Bitmap?,
                                listener: ListenerHandler<NetworkResponse>, errorListener: UploadErrorListener) :
        MultipartRequest(url, listener, errorListener) {

    private val activity: SignatureUploadActivity
    private val bitmap: Bitmap?

    init {
        this.activity = activity
        this.bitmap = bitmap
    }

    override fun getByteData(): MutableMap<String, MultipartRequest.DataPart> {

        val params = HashMap<String, MultipartRequest.DataPart>()

        // Names the part by the current time in milliseconds, e.g. 1234567890123.png, so repeated
        // uploads get different names.
        val fileName = "${System.currentTimeMillis()}.png"
        val bos = ByteArrayOutputStream()
        // The bitmap must be non-null here. PNG is lossless, so the 80 quality hint does not
        // change the bytes.
        bitmap!!.compress(Bitmap.CompressFormat.PNG, 80, bos)
        val size = MultipartRequest.DataPart(
            fileName,
            bos.toByteArray()
        )
        params["file"] = size
        return params

    }

    override fun getParams(): MutableMap<String, String> {
        val params = HashMap<String, String>()
        params["fileHandle"] = "1"
        params["appid"] = "" + activity.appId
        // A null selected user becomes the text "null" through the string concatenation.
        params["selectedUser"] = "" + SessionHelper.getSelectedUser(activity.userSession)
        return params

    }

    override fun getHeaders(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(activity.applicationContext, activity.userSession!!)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<NetworkResponse>? {
        AppUtils.processAuthCookies(activity.userSession!!, response!!, activity.applicationContext)
        return super.parseNetworkResponse(response)
    }
}
