/*
 * Runs the signature step of onboarding, where the investor either draws on a pad or picks an
 * image. For a picked image, onActivityResult loads it and downscales it into galleryBit.
 * uploadSignature posts imageData as JSON through JsonSignatureRequest. onSignatureDataUploaded
 * then either shows a returned cleaned image beside the picked one or sends galleryBit as a
 * multipart file through MultipartSignatureRequest. onSignatureFileUploaded passes the stored
 * filename back to the caller or on to DocSubmitActivity, and both uploads share progressDialog,
 * userSession and the session's upload flag.
 */
package lorvabex.common.onboarding.signature

import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import callback.ActionClickListener
import callback.GoToSettingsListener
import callback.ImageResultCallback
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.iw.ninestar.R
import app.databinding.ActivitySignatureBinding
import com.squareup.picasso.Picasso
import app.dialog.LoadingDialog
import app.broker.ui.DialogButtonListener
import app.broker.ui.DispatchClickListener
import lorvabex.client.home.CallbackDispatcher
import lorvabex.activity.AppApplication
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.utils.customView.ImagePickerActivity
import app.onboarding.ClickDispatcher
import app.onboarding.MultiActionClickListener
import app.response.ListenerHandler
import app.response.ResponseCallback2
import upload.UploadErrorListener
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import org.json.JSONObject

class SignatureUploadActivity : AppCompatActivity() {
    lateinit var database: ApiDataBase
    var userSession: UserSession? = null
    var resultJson: JSONObject? = null
    /**
     * nseId and appId come from the nseid and appid extras and are forwarded to DocSubmitActivity.
     * appId is also sent as a multipart field.
     */
    var nseId = ""
    var domainName = ""
    var comeFrom = ""
    var appId = ""
    /**
     * Base64 image text that uploadSignature sends unchanged.
     */
    @JvmField var imageData = ""
    /**
     * Size in KB of galleryBit as a quality-50 JPEG, set by computeImageSizeKb.
     */
    @JvmField var imageSizeKb = 0
    @JvmField val progressDialog = LoadingDialog()
    lateinit var extrasBundle: Bundle
    /**
     * onActivityResult reads only results that arrive under this request code.
     */
    val requestCode = 100
    /**
     * Set only in onActivityResult. Because the property is lateinit, reading it before an image
     * has been picked throws.
     */
    lateinit var galleryBit: Bitmap
    /**
     * Keeps the previous pick when a later result arrives without data. It is shown as the real
     * image in the comparison dialog.
     */
    var imageUri: Uri? = null
    lateinit var binding: ActivitySignatureBinding

    companion object {
        const val INITIAL_VALUE = 0
        const val DEFAULT_FLAG = 0
    }

    /**
     * Builds an event whose fourth field is fixed to the screen name and hands the database insert
     * to AppExecutors' executor.
     */
    fun sendAnalytics(category: String, action: String, label: String, value: String, extra: String) {
        val analyticsEvent = AnalyticsEvent(category, action, label, "Signature Upload", value, extra)
        AppExecutors.getInstance().executor.execute {
            database.analyticsDao().insert(analyticsEvent) }
    }
    /**
     * Shows the image at url in ivSignature, but measures galleryBit rather than the image at url.
     * For example, 150000 JPEG bytes give 150000 / 1024 = 146 KB, truncated.
     */
    fun computeImageSizeKb(url: String) {
        Picasso.get().load(url).into(binding.ivSignature, null)
        try {
            val stream = ByteArrayOutputStream()
            galleryBit.compress(
                    Bitmap.CompressFormat.JPEG,
                    50,
                    stream
            )
            val size = stream.toByteArray().size.toLong()
            imageSizeKb = (size / 1024).toInt()
        } catch (e: IOException) {
        }
    }

    fun pickImage() {
        // From Android 13 (API 33) only CAMERA is requested; below that, WRITE_EXTERNAL_STORAGE is
        // needed as well. Request code 22 is the one onRequestPermissionsResult checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(CAMERA) != PackageManager.PERMISSION_GRANTED) { ActivityCompat.requestPermissions(this, arrayOf(CAMERA), 22) } else
                ImagePickerActivity.showImagePickerOptions(this@SignatureUploadActivity, ImageResultCallback(this@SignatureUploadActivity))
        } else {
            if (checkSelfPermission(CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE), 22)
            } else
                ImagePickerActivity.showImagePickerOptions(this@SignatureUploadActivity, ImageResultCallback(this@SignatureUploadActivity))
        }

    }

    /**
     * Decodes the server's cleaned Base64 signature and writes it as sig<millis>.png in a folder
     * under the public Downloads directory. It then shows a full-screen dialog that compares the
     * picked image (imageUri) with that file, and the cleaned-image button gets the file. Decode
     * or write errors propagate to the caller.
     */
    fun  saveAndShowSignature(activity: SignatureUploadActivity, imageData: String) {


        val data = Base64.decode(imageData, Base64.DEFAULT)
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Acme_Docs/")

        // Creates the folder, together with any missing parents, the first time it is needed.
        if (!directory.isDirectory) {
            directory.mkdirs()
        }

        var fileName = "sig" + Calendar.getInstance().time.time
        fileName += ".png"
        val file = File(directory, fileName)
        file.createNewFile()
        FileOutputStream(file).use { it.write(data) }
        val dialog = Dialog(this, android.R.style.ThemeOverlay_Material_Light)
        dialog.setContentView(R.layout.dialog_two_images_signature)
        val imageRealImage = dialog.findViewById<ImageView>(R.id.ivReal)
        val imageCleanedImage = dialog.findViewById<ImageView>(R.id.ivCleaned)
        val imageViewClose = dialog.findViewById<ImageView>(R.id.iv_dialog_close)

        val btUserRealImage = dialog.findViewById<Button>(R.id.btUseReal)
        val btUseCleanedImage = dialog.findViewById<Button>(R.id.btUseCleaned)

        Picasso.get().load(imageUri).into(imageRealImage, null)
        Picasso.get().load(Uri.fromFile(file)).into(imageCleanedImage, null)
        btUserRealImage!!.setOnClickListener(ActionClickListener(this, 1))
        btUseCleanedImage!!.setOnClickListener(DispatchClickListener(file, 13, this))
        // Closing only dismisses the dialog, so no choice is passed on.
        imageViewClose!!.setOnClickListener {
            dialog.dismiss()


        }

        dialog.show()
    }

    @SuppressLint("SimpleDateFormat")
    fun uploadSignature() {
        // When checkAndRefreshReAuth returns true, the upload is dropped and the progress dialog
        // is never shown.
        if (AppUtils.checkAndRefreshReAuth(this, userSession!!)) {
            return
        }
        // The host comes from the session here, while uploadGalleryBitmap uses domainName, which
        // may come from the intent.
        val url = "https://" + userSession!!.getDomainName() + userSession!!.getBasePath() + ApiUrls.UPLOAD_SIGNATURE_DATA
        val params = JSONObject()
        try {
            val selectedUserObject = JSONObject()
            val selectedUid: String?
            val selectedLevel: String?
            if (userSession!!.hasSelectedClient() && userSession!!.getUserType() == "broker" ) {
                selectedUid = AppUtils.getClientJson(userSession!!).optString("uid")
                selectedLevel = AppUtils.getClientJson(userSession!!).optString("levelNo")
            } else {
                selectedUid = userSession!!.getUid()
                selectedLevel = userSession!!.getLevelNo()
            }
            selectedUserObject.put("uid", selectedUid)
            selectedUserObject.put("levelNo", selectedLevel)
            params.put("selectedUser", selectedUserObject)
            // investorUid repeats the selected uid at the top level of the body.
            params.put("investorUid", selectedUid)
            params.put("imageData", imageData)
        } catch (ex: Exception) {
        }

        // The request is still sent if building params threw, and it carries whatever was put
        // before the failure.
        progressDialog.show(R.drawable.loading_gif, this, "Uploading Signature...")
        // Success goes to ResponseCallback2 with code 22 and errors go to CallbackDispatcher with
        // code 18. The progress dialog stays up until a handler dismisses it.
        val request = JsonSignatureRequest(url, params, this,
             ResponseCallback2(this,22,url),
                CallbackDispatcher(18, this)
                )
        // Each attempt times out after 50000 ms. A 401 seen in retry opens the session-expired
        // dialog; every error then fails the request.
        request.setRetryPolicy(object : RetryPolicy {
            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }

            @Throws(VolleyError::class)
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (application as AppApplication).showSessionExpiredDialog(
                            this@SignatureUploadActivity,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                    )
                }
                throw error
            }
        })
        // Each call goes on the app's one request queue.
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Clears the session's upload flag before sending, and onSignatureFileUploaded sets it again
     * only on a status 0 reply. The bitmap must be non-null by the time Volley builds the body.
     */
    fun uploadGalleryBitmap(bitmap: Bitmap?) {
        if (AppUtils.checkAndRefreshReAuth(this, userSession!!)) {
            return
        }
        if (userSession != null) {
            userSession?.setUploadFlag(false)
        }
        // Uses domainName, which comes from the domain_name extra or else from the session.
        val url = "https://" + domainName + userSession!!.getBasePath() + ApiUrls.UPLOAD_SIGNATURE_FILE
        progressDialog.show(R.drawable.loading_gif, this, "Uploading Signature...")
        // Success goes to ListenerHandler with code 22 and errors go to UploadErrorListener with
        // code 16.
        val request: Request<NetworkResponse> =
               MultipartSignatureRequest(url, this, bitmap,
                ListenerHandler(this,22, url),
                        UploadErrorListener(16, this)
                        )
        // Applies the same 50000 ms timeout and 401 handling as uploadSignature, so any error
        // fails the request at once.
        request.setRetryPolicy(object : RetryPolicy {
            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }

            @Throws(VolleyError::class)
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (application as AppApplication).showSessionExpiredDialog(
                            this@SignatureUploadActivity,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                    )
                }
                throw error
            }
        })
        AppApplication.requestQueue(this).add(request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every Android version except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_signature
        )
        database = ApiDataBase.getInstance(applicationContext)
        extrasBundle = Bundle()
        userSession = UserSession.getInstance(this@SignatureUploadActivity)
        // comeFrom decides where onSignatureFileUploaded sends the filename. It is empty when the
        // extra is absent.
        comeFrom = if (intent != null && intent.hasExtra("comeFrom")) intent.getStringExtra(
            "comeFrom"
        )!! else ""

        if (intent != null && intent.hasExtra("result")) {
            // The extra must hold valid JSON text, or the JSONObject constructor throws and
            // onCreate fails.
            resultJson = JSONObject(intent.getStringExtra("result"))
        }
        // The !! throws if both the extra and the session's domain are null.
        domainName = (if (intent != null && intent.hasExtra("domain_name")) {
            intent.getStringExtra("domain_name")
        } else userSession!!.getDomainName())!!

        if (intent.extras != null) {
            val bundle = intent.extras!!

            extrasBundle = bundle
            // The string template turns a missing key into the text "null", so no appid extra
            // gives appId = "null".
            appId = "${extrasBundle.getString("appid")}"
            nseId = "${extrasBundle.getString("nseid")}"
        }
        // The comparison is case-sensitive. A missing onscreen extra compares false, so the image
        // path is taken and the picker opens at once.
        if (intent.getStringExtra("onscreen").equals("true", ignoreCase = false)) {
            binding.btnReupload.text = "Clear"
            binding.ivSignature.visibility = View.GONE
            binding.signaturePad.visibility = View.VISIBLE
        } else {
            binding.signaturePad.visibility = View.GONE
            binding.ivSignature.visibility = View.VISIBLE
            binding.btnReupload.text = "Re-upload"
            pickImage()
        }
        binding.btnReupload.setOnClickListener(MultiActionClickListener(7, this))
        binding.btnSubmit.setOnClickListener(ClickDispatcher(6, this))
        binding.ivBack.setOnClickListener {
            finish()
        }
        ImagePickerActivity.clearCache(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 22 matches the permission requests made in pickImage.
        if (requestCode == 22) {
            var allPermissionsGranted = true
            for (i in permissions.indices) {
                // Stops at the first denial and offers the settings screen, and the picker opens
                // only if nothing was denied. An empty result, as when the request is interrupted,
                // also counts as all granted.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false

                    val builder = android.app.AlertDialog.Builder(this@SignatureUploadActivity)
                    builder.setTitle(getString(R.string.dialog_permission_title))
                    builder.setMessage(getString(R.string.dialog_permission_message))
                    builder.setPositiveButton(
                        getString(R.string.go_to_settings),
                        GoToSettingsListener(this@SignatureUploadActivity)
                    )
                    builder.setNegativeButton(
                        getString(android.R.string.cancel),
                        DialogButtonListener(3)
                    )
                    builder.show()
                    break
                }
            }
            if (allPermissionsGranted) {
                ImagePickerActivity.showImagePickerOptions(this, ImageResultCallback(this))
            }
        }
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The picker returns the URI under the "path" extra.
                    imageUri = data.getParcelableExtra("path")
                }
                try {
                    if (imageUri != null) {
                        // Any failure while loading, scaling or compressing is swallowed, so an
                        // unreadable image gives no error message.
                        galleryBit = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                        var bitHeight = galleryBit.height
                        var bitWidth = galleryBit.width
                        // Downscale large images by a percentage depending on their size
                        if (bitHeight > 5000 || bitWidth > 5000) {
                            // Integer division runs first, so each side drops to whole hundreds
                            // before scaling: 6000 x 4000 becomes 60 * 20 = 1200 by 40 * 20 = 800.
                            // Branches are tried in order and the first match wins.
                            bitHeight = bitHeight / 100 * 20
                            bitWidth = bitWidth / 100 * 20
                        } else if (bitHeight > 4000 || bitWidth > 4000) {
                            bitHeight = bitHeight / 100 * 25
                            bitWidth = bitWidth / 100 * 25

                        } else if (bitHeight > 4000 || bitWidth > 3500) {
                            bitHeight = bitHeight / 100 * 30
                            bitWidth = bitWidth / 100 * 30

                        }
                        else if (bitHeight > 3500 || bitWidth > 3000) {
                            bitHeight = bitHeight / 100 * 40
                            bitWidth = bitWidth / 100 * 40
                        } else if (bitHeight > 3000 || bitWidth > 2500) {
                            bitHeight = bitHeight / 100 * 45
                            bitWidth = bitWidth / 100 * 45
                        } else if (bitHeight > 2500 || bitWidth > 2000) {
                            bitHeight = bitHeight / 100 * 50
                            bitWidth = bitWidth / 100 * 50
                        } else if (bitHeight > 2500 || bitWidth > 1500) {
                            bitHeight = bitHeight / 100 * 55
                            bitWidth = bitWidth / 100 * 55
                        } else if (bitHeight > 2000 || bitWidth > 1500) {
                            bitHeight = bitHeight / 100 * 60
                            bitWidth = bitWidth / 100 * 60
                        }
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        // A side under 100 px in a matched branch becomes 0. For example, a height
                        // of 5001 with a width of 50 gives width 0, so the bitmap is compressed at
                        // its full size instead of being scaled. When no branch matches,
                        // createScaledBitmap still runs at the unchanged size.
                        if (bitHeight > 0 && bitWidth > 0) {
                            galleryBit = Bitmap.createScaledBitmap(galleryBit, bitWidth, bitHeight, true)
                            galleryBit.compress(
                                Bitmap.CompressFormat.JPEG,
                                70,
                                byteArrayOutputStream
                            )
                        } else galleryBit.compress(
                            Bitmap.CompressFormat.JPEG,
                            90,
                            byteArrayOutputStream
                        )
                        // imageUri is non-null here. The size recorded is that of the scaled
                        // galleryBit.
                        computeImageSizeKb(imageUri.toString())
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The answer to the signature image upload (ResponseCallback2 22). The server may send back a
     * cleaned copy of the signature: the investor then chooses between it and the picked image;
     * otherwise the picked image is sent as the signature file.
     */
    fun onSignatureDataUploaded(response: JSONObject) {
        progressDialog.getDialog()?.dismiss()
        AppUtils.saveRefreshKey(userSession!!)
        // Status 0 means success. Any other status shows the server's message in a snackbar.
        if (response.optInt("status") == 0) {
            val result = response.optJSONObject("result")
            var cleaned = result?.optString("imageData").orEmpty()
            // Strips a data-URL prefix, so "data:image/png;base64,AAAA" becomes "AAAA".
            if (cleaned.contains(",")) {
                cleaned = cleaned.substring(cleaned.indexOf(',') + 1)
            }
            try {
                // An empty cleaned image, or an error while saving or showing it, falls through to
                // uploading galleryBit, which must already be set.
                if (cleaned.isNotEmpty()) {
                    saveAndShowSignature(this, cleaned)
                    return
                }
            } catch (e: Exception) {
            }
            uploadGalleryBitmap(galleryBit)
        } else {
            AppUtils.showErrorSnackbar(binding.ivSignBack, response.optString("message"), this)
        }
    }

    /**
     * The answer to the signature file upload (ListenerHandler 22): the stored file's name goes
     * back to the documents step as the signature.
     */
    fun onSignatureFileUploaded(response: NetworkResponse) {
        progressDialog.getDialog()?.dismiss()
        try {
            // The body is read as UTF-8 JSON, and text that does not parse shows the generic error
            // snackbar.
            val json = JSONObject(String(response.data, Charsets.UTF_8))
            if (json.optInt("status") == 0) {
                // A missing filename becomes an empty string and is still passed on.
                val fileName = json.optJSONObject("result")?.optString("filename").orEmpty()
                userSession?.setUploadFlag(true)
                // When opened from brokerBseDocUpload, the filename goes back to the caller with
                // result code 2. Otherwise DocSubmitActivity starts at step 5 with the original
                // extras plus the signature filename.
                if (comeFrom == "brokerBseDocUpload") {
                    setResult(2, Intent().putExtra("filename", fileName))
                } else {
                    val intent = Intent(this, lorvabex.common.onboarding.DocSubmitActivity::class.java)
                    intent.putExtras(extrasBundle)
                    intent.putExtra("domain_name", domainName)
                    intent.putExtra("appid", appId)
                    intent.putExtra("nseid", nseId)
                    intent.putExtra("signFile", fileName)
                    intent.putExtra("result", resultJson?.toString() ?: "{}")
                    intent.putExtra("stepNo", 5)
                    // If DocSubmitActivity is already in the task, the activities above it are
                    // closed.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
                // Both paths finish this activity once the filename has been passed on.
                finish()
            } else {
                AppUtils.showErrorSnackbar(binding.ivSignBack, json.optString("message"), this)
            }
        } catch (e: Exception) {
            AppUtils.showErrorSnackbar(binding.ivSignBack, "Something went wrong", this)
        }
    }
}
