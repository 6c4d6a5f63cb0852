/*
 * Lets the user pick an image, scales and compresses it, previews it, then posts a JSON upload
 * request for it. onCreate reads the domain, ids and two JSON strings from the intent extras into
 * fields. Button taps go to numbered listener objects, and the picked image comes back through
 * onActivityResult, which scales it and calls showPreview. submitUpload adds values from the
 * parsed documents to the caller's JSON and queues a Volley POST. onCreate must run first, because
 * the lateinit fields and prefs it fills are read by every later step.
 */
package lorvabex.common.onboarding.cheque

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import app.broker.ui.DialogClickListener
import app.databinding.ActivityChequeUploadBinding
import app.dialog.ActionDialogClickListener
import app.dialog.LoadingDialog
import app.mandate.request.DispatchingCallback
import app.onboarding.ClickDispatcher
import app.onboarding.MultiActionClickListener
import app.onboarding.OnBoardingClickListener
import app.picker.ImagePickerCallback
import app.session.SessionHelper
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.client.home.CallbackDispatcher
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.utils.customView.ImagePickerActivity
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException

class ChequeUploadActivity : AppCompatActivity() {
    /**
     * The only loading dialog on this screen; submitUpload shows it, and progressDialog, mProgress
     * and getProgressDialog() return this same instance.
     */
    @JvmField val loadingDialog = LoadingDialog()
    /**
     * onActivityResult handles a result only when it arrives with this code and RESULT_OK.
     */
    val IMAGE_PICK_REQUEST_CODE = 100
    @JvmField var prefs: UserSession? = null

    @JvmField var comeFrom = ""
    lateinit var intentExtras: Bundle
    lateinit var docsObject: JSONObject
    lateinit var documentObject: JSONObject
    /**
     * Parsed into docsObject, which supplies documentType and mfuDocumentType to the upload;
     * onCreate needs the "docs" extra to hold JSON object text.
     */
    lateinit var docs: String
    /**
     * Taken from the "resultData" extra and parsed into documentObject, which supplies the
     * canNumber sent with the upload; it must also hold JSON object text.
     */
    lateinit var docsCan: String
    /**
     * Set only after a pick succeeds in onActivityResult, so reading it (or galleryBit) earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var galleryBitmap: Bitmap
    /**
     * Whole kilobytes of the preview image at JPEG quality 50, rounded down, so anything under
     * 1024 bytes gives 0.
     */
    var imageSizeKb = 0
    lateinit var database: ApiDataBase
    lateinit var binding: ActivityChequeUploadBinding
    @JvmField var domain: String = ""
    @JvmField var iinId: String = ""
    @JvmField var appId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is locked to portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cheque_upload)
        database = ApiDataBase.getInstance(applicationContext)
        prefs = UserSession.getInstance(this)
        // session and mSession are aliases of prefs, under the names the dispatchers read.
        session = prefs
        mSession = prefs

        database = ApiDataBase.getInstance(applicationContext)
        // The extra wins over the saved default domain; the !! throws if the chosen value is null.
        domain = (if (intent?.hasExtra("domain_name") == true) {
            intent?.getStringExtra("domain_name")
        } else {
            prefs!!.defaultDomain
        })!!
        comeFrom = if (intent?.hasExtra("comeFrom") == true) {
            intent?.getStringExtra("comeFrom")!!
        } else {
            ""
        }
        iinId = if (intent?.hasExtra("iinid") == true) {
            intent?.getStringExtra("iinid")!!
        } else {
            ""
        }
        docsCan = if (intent?.hasExtra("resultData") == true) {
            intent?.getStringExtra("resultData")!!
        } else {
            ""
        }
        docs = if (intent?.hasExtra("docs") == true) {
            intent?.getStringExtra("docs")!!
        } else {
            ""
        }
        docsObject = JSONObject(docs)
        documentObject = JSONObject(docsCan)
        intentExtras = Bundle()
        // The empty Bundle from the previous line is replaced by the intent's own extras, which
        // submitUpload later copies into bundle.
        intentExtras = intent?.extras!!
        // The "appid" extra is required; a missing one throws here.
        appId = intent?.getStringExtra("appid")!!

        // Each listener gets this activity and a number; what each number does is decided inside
        // those listener classes.
        binding.btnUpload.setOnClickListener(OnBoardingClickListener(6, this))
        binding.ivBack.setOnClickListener(ClickDispatcher(4, this))
        binding.btnSubmit.setOnClickListener(MultiActionClickListener(5, this))



        ImagePickerActivity.setup(this)
        // Only exchange type "3" swaps the title to the document-upload text.
        if (SessionHelper.getExchangeType(prefs).equals("3")) {
            binding.tvTitle.setText(getString(R.string.document_upload))
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The picker opens only if every requested permission was granted. At the first denial
            // a dialog offers the app settings and the loop stops. An empty permissions array
            // leaves the flag true, so the picker opens.
            22 -> {
                var allPermissionGranted = true
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allPermissionGranted = false
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(getString(R.string.dialog_permission_title))
                        builder.setMessage(getString(R.string.dialog_permission_message))
                        builder.setPositiveButton(
                            getString(R.string.go_to_settings),
                            ActionDialogClickListener(this, 2)
                        )
                        builder.setNegativeButton(
                            getString(android.R.string.cancel),
                            DialogClickListener(4)
                        )
                        builder.show()
                        break
                    }
                }
                if (allPermissionGranted) {
                    ImagePickerActivity.requestPick(this, ImagePickerCallback(this))
                }
            }
        }
    }

    /**
     * Shows the bitmap, relabels the button for re-upload and records the compressed size in
     * imageSizeKb; the compressed bytes are used only for that count.
     */
    fun showPreview(bitmap: Bitmap) {
        binding.ivCheque.setImageBitmap(bitmap)
        binding.layoutPreview.setVisibility(View.VISIBLE)
        binding.btnUpload.setText(getString(R.string.re_upload))

        try {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
            val byteArray = stream.toByteArray()
            // For example, 300,000 bytes gives 300000 / 1024 = 292.
            imageSizeKb = (byteArray.size / 1024)
        } catch (e: IOException) {

        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The image area becomes visible for any result, cancelled picks included, before the
        // request code is checked.
        binding.layoutImage.setVisibility(View.VISIBLE)
        if (requestCode == IMAGE_PICK_REQUEST_CODE && resultCode == RESULT_OK) {
            // The picker returns the chosen image as a Uri under the "path" extra.
            val url = data?.getParcelableExtra<Uri>("path")
            if (url != null) {
                try {
                    galleryBitmap = MediaStore.Images.Media.getBitmap(contentResolver, url)
                    var height: Int = galleryBitmap.height
                    var width: Int = galleryBitmap.width
                    // Larger images are scaled down more before upload
                    if (height > 5000 || width > 5000) {
                        // The first matching branch wins, and each dimension is divided by 100
                        // before it is multiplied, so remainders are lost. For 4000x3000 (height x
                        // width), only height > 3500 matches, giving 4000/100*40 = 1600 and
                        // 3000/100*40 = 1200. Images with height at most 2000 and width at most
                        // 1500 keep their size.
                        height = height / 100 * 20
                        width = width / 100 * 20
                    } else if (height > 4000 || width > 4000) {
                        height = height / 100 * 25
                        width = width / 100 * 25
                    } else if (height > 4000 || width > 3500) {
                        height = height / 100 * 30
                        width = width / 100 * 30
                    } else if (height > 3500 || width > 3000) {
                        height = height / 100 * 40
                        width = width / 100 * 40
                    } else if (height > 3000 || width > 2500) {
                        height = height / 100 * 45
                        width = width / 100 * 45
                    } else if (height > 2500 || width > 2000) {
                        height = height / 100 * 50
                        width = width / 100 * 50
                    } else if (height > 2500 || width > 1500) {
                        height = height / 100 * 55
                        width = width / 100 * 55
                    } else if (height > 2000 || width > 1500) {
                        height = height / 100 * 60
                        width = width / 100 * 60
                    }
                    val stream = ByteArrayOutputStream()
                    // Positive sizes are rescaled and compressed at quality 70. Otherwise the
                    // original is compressed at quality 90. showPreview receives the bitmap after
                    // this step.
                    when {
                        height > 0 && width > 0 -> {
                            galleryBitmap =
                                Bitmap.createScaledBitmap(galleryBitmap, width, height, true)
                            galleryBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                        }

                        else -> {
                            galleryBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                        }
                    }
                    showPreview(galleryBitmap)
                } catch (e: Exception) {
                }
            }
        }
    }

    fun submitUpload(jsonRequest: JSONObject) {
        // Copies domain and the extras into domainName and bundle before the re-auth check, so
        // they are set even when that check ends the call early.
        domainName = domain
        bundle = intentExtras
        if (AppUtils.checkAndRefreshReAuth(this, prefs!!)) {
            return
        }
        loadingDialog.show(R.drawable.loader, this, "Please wait...")
        // The host is the chosen domain followed by the session's domain suffix, and the API path
        // is appended after it.
        val url = "https://" + domain + prefs!!.domainSuffix + ApiUrls.apiPath


        try {
            jsonRequest.put("appid", appId)
            // Uses "canNumber" when the parsed document has it and falls back to "can"; optString
            // yields an empty string when neither key exists.
            val canNumber = if (documentObject.has("canNumber")) {
                documentObject.optString("canNumber")
            } else {
                documentObject.optString("can")
            }
            jsonRequest.put("canNumber", canNumber)
            jsonRequest.put("fileHandle", 1)
            // Copies the caller's lowercase "filename" key into "fileName".
            jsonRequest.put("fileName", jsonRequest.optString("filename"))
            jsonRequest.put("documentType", docsObject.optString("documentType"))
            jsonRequest.put("mfuDocumentType", docsObject.optString("mfuDocumentType"))
            jsonRequest.put("selectedUser", SessionHelper.getSelectedUser(prefs))
            // Success is routed through CallbackDispatcher 16 and errors through
            // DispatchingCallback 26; the cast below requires that dispatcher to be a
            // Response.Listener<JSONObject>.
            val successListener = CallbackDispatcher(16, this)
            val errorListener = DispatchingCallback(this, 26)
            val request = ChequeUploadRequest(
                url, jsonRequest, this,
                successListener as Response.Listener<JSONObject>, errorListener
            )

            request.setRetryPolicy(object : RetryPolicy {
                // Rethrowing the error tells Volley to stop, so a request is never retried. On
                // HTTP 401 the session-expired dialog is shown first.
                override fun retry(error: VolleyError) {
                    val networkResponse = error.networkResponse
                    if (networkResponse?.statusCode == 401) {
                        (application as AppApplication).showSessionExpired(
                            this@ChequeUploadActivity,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                    throw error
                }

                // Volley reads this as milliseconds, so each request may wait 50 seconds.
                override fun getCurrentTimeout() = 50000
                override fun getCurrentRetryCount() = 50000

            })

            AppApplication.requestQueue(this).add(request)
        } catch (e: Exception) {
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * A POST carrying the prepared JSON body, whose headers come from AppUtils using the
     * activity's session; it keeps a reference to the activity to reach prefs.
     */
    class ChequeUploadRequest(
        url: String,
        jsonRequest: JSONObject,
        private val activity: ChequeUploadActivity,
        responseListener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) :
        JsonObjectRequest(
            Request.Method.POST,
            url,
            jsonRequest,
            responseListener,
            errorListener
        ) {

        override fun getHeaders(): Map<String, String> {
            // Depends on prefs, which onCreate sets.
            return AppUtils.getRequestHeaders(activity.applicationContext, activity.prefs!!)
        }

        override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
            // Adds nothing to JsonObjectRequest's parsing.
            return super.parseNetworkResponse(response)
        }


    }

    /** The picked cheque image, under the name the upload click reads it by. */
    val galleryBit: Bitmap
        get() = galleryBitmap

    fun getProgressDialog(): LoadingDialog = loadingDialog

    // The names the dispatchers (lorvabex.client.home.CallbackDispatcher 16, DispatchingCallback 26)
    // use for this screen's members.
    @JvmField val progressDialog = loadingDialog
    @JvmField val mProgress = loadingDialog
    /**
     * Filled in onCreate; domainName and bundle below are filled only when submitUpload runs.
     */
    @JvmField var session: UserSession? = null
    @JvmField var mSession: UserSession? = null
    @JvmField var domainName = ""
    @JvmField var bundle: Bundle? = null
}
