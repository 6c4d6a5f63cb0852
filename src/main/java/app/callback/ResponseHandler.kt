/*
 * Sends a Volley success response to one of six screen-specific handlers, chosen by the integer
 * type fixed at construction. Each constructor stores a screen or dialog in activity, a helper
 * object in extra, a URL or email in value, and the request body in jsonObject. onResponse casts
 * these back according to type, so a type paired with the wrong payload fails with a
 * ClassCastException. The typed constructors fix types 0, 1 and 3, while types 2, 4 and any other
 * value come only through the general constructor. Most branches save the refresh key, read status
 * (0 means success), and then navigate, log or show a dialog.
 */
package app.callback

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import app.broker.onboarding.DialogClickHandler
import dates.DateUtils
import app.extensions.formatMessage
import app.util.ApiUrls
import app.util.AppUtils
import com.iw.ninestar.R
import com.android.volley.Response
import lorvabex.activity.AppApplication
import lorvabex.activity.RegisterActivity
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.client.fragments.mandate.BseMandateFormActivity
import lorvabex.client.fragments.mandate.NseMandateFormActivity
import lorvabex.common.nfo.NfoActivity
import lorvabex.common.onboarding.OnBoardingActivity
import lorvabex.common.onboarding.SelectOnBoardingUserActivity
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * T is cast at runtime. It is a JSONObject for types 0, 1, 3 and 4, and a nullable String for type
 * 2 and for the fallback branch.
 */
class ResponseHandler<T> : Response.Listener<T> {

    /**
     * Selects the branch in onResponse. The values are: 0 register, 1 BSE UCC creation, 2 client
     * onboarding lookup, 3 BSE mandate, 4 NSE mandate, and anything else the NFO UCC lookup.
     */
    val type: Int
    /**
     * Left untyped so one class can serve every screen. In the fallback branch it holds a
     * ProgressDialog instead of an activity, and the NfoActivity sits in extra.
     */
    val activity: Any?
    val extra: Any?
    val value: Serializable?
    val jsonObject: JSONObject

    /**
     * This general form is used for types 2, 4 and the fallback, and the caller must pair the type
     * with the payload types each branch casts to. jsonObject is the request body. Branches 1, 3
     * and 4 log it as the request, and branch 2 and the last branch forward it when no result
     * record exists.
     */
    constructor(
        activity: Any?,
        extra: Any?,
        value: Serializable?,
        jsonObject: JSONObject,
        type: Int
    ) {
        this.type = type
        this.activity = activity
        this.extra = extra
        this.value = value
        this.jsonObject = jsonObject
    }

    /**
     * Register screen, type 0. value holds the email, which is passed on to proceedWithToken.
     */
    constructor(
        activity: RegisterActivity,
        extra: AppApplication,
        jsonObject: JSONObject,
        value: String
    ) {
        type = 0
        this.activity = activity
        this.extra = extra
        this.value = value
        this.jsonObject = jsonObject
    }

    /**
     * BSE onboarding, type 1. extra holds the bank JSON, whose bank1 object is copied into the
     * activity's form data on success, and value holds the URL used for logging.
     */
    constructor(
        activity: BrokerBseOnBoardingActivity,
        url: String,
        jsonObject: JSONObject,
        mBankJsonObject: JSONObject
    ) {
        type = 1
        this.activity = activity
        this.extra = mBankJsonObject
        this.value = url
        this.jsonObject = jsonObject
    }

    /**
     * BSE mandate form, type 3. extra is the loading dialog, which this branch hides in a finally
     * block whatever the outcome.
     */
    constructor(
        activity: BseMandateFormActivity,
        url: String,
        mLoadingDialog: androidx.appcompat.app.AlertDialog,
        jsonObject: JSONObject
    ) {
        type = 3
        this.activity = activity
        this.extra = mLoadingDialog
        this.value = url
        this.jsonObject = jsonObject
    }

    /**
     * Branches 0, 1, 3 and 4 catch any Exception silently. Branch 2 shows a generic toast on a
     * JSONException, and the last branch ignores one. Steps taken before a failure are not undone.
     */
    override fun onResponse(response: T) {
        when (type) {

            0 // register activity
            -> {
                val mActivity = activity as RegisterActivity
                val mApp = extra as AppApplication
                val mEmail = value as String
                val jsonObject = response as JSONObject

                // Runs for every status, before the window is made touchable again.
                AppUtils.saveRefreshKey(
                    mActivity.session!!
                )

                // Matches the error listeners, which clear the same flag, so input returns whether
                // the request succeeds or fails.
                mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                try {
                    // optInt returns 0 when status is absent, so a body with no status takes the
                    // success path.
                    if (jsonObject.optInt("status") == 0) {

                        // Clear access token and refresh token
                        mApp.accessToken = ""
                        mApp.refreshToken = ""

                        // Check for result
                        val jsonResult = jsonObject.optJSONObject("result")

                        // On success without a result object nothing more happens. The loader is
                        // hidden only in the failure branch.
                        if (jsonResult != null) {

                            val token = jsonResult.optString("token")

                            // Forwards the request body (this.jsonObject), not the response,
                            // together with the email taken from value.
                            mActivity.proceedWithToken(token, mEmail, this.jsonObject)
                        }

                    } else {
                        // Hiding the loader and restoring the button label lets the user submit
                        // again.
                        mActivity.binding.loader.hide()
                        mActivity.binding.btnSignUp.setText(mActivity.getString(R.string.sign_up_btn_txt))

                        // The server message is compared exactly. "Invalid password" is replaced
                        // with a hint about allowed special characters, and any other message is
                        // shown as sent.
                        if(jsonObject.optString("message") == "Invalid password"){
                            AppUtils.showSnackbarWithAction(
                                mActivity.window.decorView.findViewById(
                                    android.R.id.content
                                ), androidx.core.content.ContextCompat.getColor(
                                    mActivity,
                                    R.color.errorColor
                                ), "Only these @ # * % _ . ! special characters were allowed.", androidx.core.content.ContextCompat.getColor(
                                    mActivity,
                                    R.color.white
                                ), mActivity
                            )
                        }
                        else{
                            AppUtils.showSnackbarWithAction(
                                mActivity.window.decorView.findViewById(
                                    android.R.id.content
                                ), androidx.core.content.ContextCompat.getColor(
                                    mActivity,
                                    R.color.errorColor
                                ), jsonObject.optString("message"), androidx.core.content.ContextCompat.getColor(
                                    mActivity,
                                    R.color.white
                                ), mActivity
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // BSE onboarding: create UCC
            1 -> {
                val mActivity = activity as BrokerBseOnBoardingActivity
                val url = value as String
                val jsonObject = response as JSONObject
                val mBankJson = extra as JSONObject

                // Saved before the status is read, so it runs on success and failure alike.
                AppUtils.saveRefreshKey(
                    mActivity.session!!
                )

                try {
                    // Both status paths dismiss the progress dialog. A success without a result
                    // object stays on this step and shows the message in a snackbar.
                    if (jsonObject.optInt("status") == 0) {

                        mActivity.progress.dialog.dismiss()

                        val jsonResult = jsonObject.optJSONObject("result")

                        // Log onboarding Event
                        mActivity.logOnboardingStep(
                            url,
                            this.jsonObject.toString(),
                            jsonObject.optString("result").toString(),
                            DateUtils.formatTimestamp(System.currentTimeMillis()),
                            ApiUrls.BSE_CREATE_UCC_API
                        )

                        // Keys from mBankJson.bank1 are copied under numbered names, such as
                        // ifscCode to ifscCode1. getJSONObject throws if bank1 is missing, and the
                        // catch then swallows the error before navigation.
                        if (jsonResult != null) {
                            // Get filled bank details
                            mActivity.mJSONObject.put(
                                "ifscCode1",
                                mBankJson.getJSONObject("bank1").optString("ifscCode")
                            )
                            mActivity.mJSONObject.put(
                                "accountNo1",
                                mBankJson.getJSONObject("bank1").optString("accountNo")
                            )
                            mActivity.mJSONObject.put(
                                "bankName1",
                                mBankJson.getJSONObject("bank1").optString("bankName")
                            )
                            mActivity.mJSONObject.put(
                                "branchName1",
                                mBankJson.getJSONObject("bank1").optString("branchName")
                            )
                            mActivity.mJSONObject.put(
                                "bankAddr1",
                                mBankJson.getJSONObject("bank1").optString("bankAddr")
                            )

                            // investorName takes bankHolderName, while the numbered holder fields
                            // come from bankHolderName1 and bankHolderName2.
                            mActivity.mJSONObject.put(
                                "investorName",
                                mBankJson.getJSONObject("bank1").optString("bankHolderName")
                            )


                            mActivity.mJSONObject.put(
                                "bankHolderName1",
                                mBankJson.getJSONObject("bank1").optString("bankHolderName1")
                            )
                            mActivity.mJSONObject.put(
                                "bankHolderName2",
                                mBankJson.getJSONObject("bank1").optString("bankHolderName2")
                            )

                            // Serialized after all the puts, so the next step receives the merged
                            // form data under result.
                            mActivity.args.putString(
                                "result",
                                mActivity.mJSONObject.toString()
                            )

                            // Update Session
                            if (jsonResult.has("isLead") && jsonResult.getInt("isLead") == 0)
                                // Only a lead flag of 0 is written to the session. Any other
                                // value, or a missing key, leaves the session unchanged.
                                mActivity.session?.setIsLead(jsonResult.optInt("isLead").toString())

                            // optString yields an empty string when an id is absent, so args
                            // always carries both keys.
                            mActivity.args.putString("bseid", jsonResult.optString("bseid"))
                            mActivity.args.putString("appid", jsonResult.optString("appid"))
                            // Moves to step 4, with args carrying result, bseid and appid.
                            mActivity.currentStep = 4
                            mActivity.navigateToStep(4, mActivity.args)

                        } else {
                            AppUtils.showErrorSnackbar(
                                mActivity.binding.appbar,
                                jsonObject.optString("message"),
                                mActivity
                            )
                        }
                    } else {
                        mActivity.progress.dialog.dismiss()
                        AppUtils.showErrorSnackbar(
                            mActivity.binding.appbar,
                            jsonObject.optString("message"),
                            mActivity
                        )
                    }

                } catch (e: Exception) {
                }
            }

            // Onboarding lookup from the client screen
            2 -> {
                // Reached only through the general constructor. activity is a ClientActivity,
                // extra a ProgressDialog, value the URL, and the response a raw String.
                val mActivity = activity as ClientActivity
                val progressDialog = extra as ProgressDialog
                val url = value as String
                val result = response as String?

                progressDialog.dismiss()

                // Log API event
                mActivity.logApiEvent(
                    url,
                    "GET API CONTAINS REQUEST IN URL",
                    result,
                    DateUtils.formatTimestamp(System.currentTimeMillis()),
                    ApiUrls.ONBOARDING_STATUS_API
                )

                try {
                    // A body that is not a JSON object raises a JSONException here, which is
                    // caught below and shown as a generic toast.
                    val response = JSONObject(result)
                    val resultArray = response.optJSONArray("result")
                    if (response.optInt("status") == 0) {
                        val job: Intent
                        // More than one record lets the user pick, and the whole response is
                        // forwarded. For example, a result array of length 2 opens
                        // SelectOnBoardingUserActivity.
                        if (resultArray != null && resultArray.length() > 1) {
                            job = Intent(
                                mActivity,
                                SelectOnBoardingUserActivity::class.java
                            )
                            job.putExtra(
                                "result",
                                response.toString()
                            )
                            job.putExtra("domain_name", mActivity.session.domainName)
                        } else {
                            // Exchange "1" (NSE) picks broker NSE onboarding; any other exchange gets
                            // the generic onboarding screen.
                            if (mActivity.session.exchangeType == "1") {
                                job =
                                    Intent(
                                        mActivity,
                                        BrokerNseOnBoardingActivity::class.java
                                    )
                                // With at least one record, element 0 is sent. With an empty or
                                // missing array, the stored request body is sent instead.
                                if (resultArray != null && resultArray.length() > 0) {
                                    job.putExtra(
                                        "result",
                                        resultArray.opt(0).toString()
                                    )
                                } else {
                                    job.putExtra("result", jsonObject.toString())
                                }
                            } else {
                                job =
                                    Intent(mActivity, OnBoardingActivity::class.java)
                                if (resultArray != null && resultArray.length() > 0) {
                                    job.putExtra(
                                        "result",
                                        resultArray.opt(0).toString()
                                    )
                                } else {
                                    job.putExtra("result", jsonObject.toString())
                                }
                            }
                            // Both single-record routes get domain_name and route=normal, while
                            // the multi-record route gets domain_name only.
                            job.putExtra("domain_name", mActivity.session.domainName)
                            job.putExtra("route", "normal")
                        }
                        mActivity.startActivity(job)
                    } else {
                        // Any non-zero status shows the server message and opens no screen.
                        Toast.makeText(
                            mActivity,
                            response.optString("message"),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: JSONException) {
                    Toast.makeText(
                        mActivity,
                        R.string.txt_something_is_getting_wrong,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            3 // Create BSE mandate
            -> {
                val mActivity = activity as BseMandateFormActivity
                val url = value as String
                val mLoadingDialog = extra as androidx.appcompat.app.AlertDialog
                val jsonObject = response as JSONObject

                // A null userSession throws here, outside the try, so the finally below does not
                // run and the loading dialog stays visible.
                AppUtils.saveRefreshKey(
                    mActivity.userSession!!
                )

                try {

                    val application: AppApplication = mActivity.application as AppApplication
                    // Status 0 shows the result dialog. Status -1 shows a failure dialog that
                    // prefers error over message. Any other status shows nothing.
                    if (jsonObject.optInt("status") == 0) {
                        val jsonResult = jsonObject.optJSONObject("result")

                        // Log create mandate event.
                        mActivity.logMandateEvent(
                            url,
                            this.jsonObject.toString(),
                            jsonResult.toString(),
                            DateUtils.formatTimestamp(System.currentTimeMillis()),
                            ApiUrls.CREATE_MANDATES_BSE
                        )

                        var downloadpdfkey = ""
                        var Activatekey = ""
                        // For nach, mandateCode becomes the activation key. For other types, the
                        // file name and mandateCode are stored on the activity and the activation
                        // key stays empty.
                        if (mActivity.mandateType == "nach") {
                            downloadpdfkey = jsonResult.optString("BSEResponse")
                            Activatekey = jsonResult.optString("mandateCode")
                        } else {
                            mActivity.fileName = jsonResult.optString("fileName")
                            mActivity.mJSONObject.put("mandateCode", jsonResult.optString("mandateCode"))
                            downloadpdfkey = jsonResult.optString("BSEResponse")
                        }


                        val dialogBuilder = AlertDialog.Builder(mActivity)
                        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val dialogView: View = inflater.inflate(R.layout.dialog_mandate_pdf, null)
                        dialogBuilder.setView(dialogView)

                        val alertDialogs = dialogBuilder.create()
                        val textView28: TextView = dialogView.findViewById(R.id.textView28)
                        val textView30: TextView = dialogView.findViewById(R.id.textView30)
                        val tvDownload: TextView = dialogView.findViewById(R.id.tvDownload)
                        val tvCancel: TextView = dialogView.findViewById(R.id.tvCancel)
                        // Both mandate types show BSEResponse in the dialog body.
                        textView28.text = downloadpdfkey.formatMessage()
                        // Only the labels differ by mandate type: activate for nach, and download
                        // for others.
                        if (mActivity.mandateType == "nach") {
                            tvDownload.text =
                                mActivity.getString(R.string.Activate)
                            textView30.text = "Please Activate"
                        } else {
                            tvDownload.text =
                                mActivity.getString(R.string.download)
                            textView30.text = "Please download, Sign and Upload"
                        }

                        // The transparent window background leaves only the inflated layout's own
                        // background visible.
                        alertDialogs.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The action button receives Activatekey, which is empty unless the
                        // mandate type is nach.
                        tvDownload.setOnClickListener(ActionClickListener(mActivity,Activatekey,alertDialogs))
                        tvCancel.setOnClickListener(DismissDialogClickListener(alertDialogs,2))
                        alertDialogs.show()
                    } else if (jsonObject.optInt("status") == -1) application.showDialog(
                        mActivity, "Failed",
                        if (jsonObject.has("error")) jsonObject.optString("error") else jsonObject.optString(
                            "message"
                        ), "message"
                    )
                } catch (e: Exception) {
                } finally {
                    // Runs on success, on failure, on statuses other than 0 and -1, and after
                    // swallowed exceptions alike.
                    mLoadingDialog.hide()
                }
            }

            4 // Create NSE mandate
            -> {
                // Built through the general constructor. extra is the loading dialog and value the
                // URL.
                val mActivity = activity as NseMandateFormActivity
                val mLoadingDialog = extra as androidx.appcompat.app.AlertDialog
                val url = value as String
                val jsonObject = response as JSONObject

                // Hidden before any parsing, unlike the BSE branch, which hides it in finally.
                mLoadingDialog.hide()

                try {
                    // Inside the try here, so a null userSession is swallowed along with the rest
                    // of the branch.
                    AppUtils.saveRefreshKey(
                        mActivity.userSession!!
                    )

                    val application: AppApplication = mActivity.application as AppApplication
                    if (jsonObject.optInt("status") == 0) {
                        val jsonResult = jsonObject.optJSONObject("result")

                        // Log create mandate event.
                        mActivity.logMandateEvent(
                            url,
                            this.jsonObject.toString(),
                            jsonResult.toString(),
                            DateUtils.formatTimestamp(System.currentTimeMillis()),
                            ApiUrls.CREATE_MANDATES_NSE
                        )

                        var email = ""
                        var mandateId = ""
                        // For nach, email and mandateId go to the approval-link dialog. For other
                        // types, the activity stores mandateId and arnId, the local email holds
                        // the mandateId, and the local mandateId holds the arnid.
                        if (mActivity.mandateType == "nach") {
                            email = jsonResult.optString("email")
                            mandateId = jsonResult.optString("mandateId")
                        } else {
                            mActivity.mandateId = jsonResult.optString("mandateId")
                            email = jsonResult.optString("mandateId")
                            mandateId = jsonResult.optString("arnid")
                            mActivity.arnId = jsonResult.optString("arnid")
                        }

                        val dialogBuilder = AlertDialog.Builder(mActivity)
                        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val dialogView: View = inflater.inflate(R.layout.dialog_mandate_pdf, null)
                        dialogBuilder.setView(dialogView)

                        val alertDialogs = dialogBuilder.create()
                        val textView28: TextView = dialogView.findViewById(R.id.textView28)
                        val textView30: TextView = dialogView.findViewById(R.id.textView30)
                        val tvDownload: TextView = dialogView.findViewById(R.id.tvDownload)
                        val tvCancel: TextView = dialogView.findViewById(R.id.tvCancel)
                        // For nach the message names the email that received the approval link,
                        // and the button only confirms.
                        if (mActivity.mandateType == "nach") {
                            tvDownload.text = mActivity.getString(R.string.Ok)
                            textView30.text =
                                "Mandate approval link has been sent to $email by NSE. Click on that link and Approve the Mandate"
                        } else {
                            tvDownload.text =
                                mActivity.getString(R.string.download)
                            textView30.text = "Please download, Sign and Upload"
                        }

                        alertDialogs.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // Gets email and mandateId as set above, so for non-nach types it receives
                        // the mandateId and then the arnid.
                        tvDownload.setOnClickListener(DialogClickHandler(mActivity,alertDialogs,email,mandateId,1))
                        tvCancel.setOnClickListener(DismissDialogClickListener(alertDialogs,3))
                        alertDialogs.show()
                    } else if (jsonObject.optInt("status") == -1) application.showDialog(
                        mActivity, "Failed",
                        if (jsonObject.has("error")) jsonObject.optString("error") else jsonObject.optString(
                            "message"
                        ), "message"
                    )
                } catch (e: Exception) {
                }
            }

            // UCC lookup by app id from the NFO screen
            else -> {
                // Here activity holds the ProgressDialog and extra holds the NfoActivity, the
                // reverse of the other branches' layout.
                val pd = activity as ProgressDialog
                val nfoActivity = extra as NfoActivity
                pd.dismiss()
                // The raw body is logged with !!, outside the try, after the dialog has already
                // been dismissed.
                val data = response as String?
                val url = value as String
                // Log API event
                nfoActivity.trackEvent(
                    url,
                    "GET API CONTAINS REQUEST IN URL",
                    data!!,
                    DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.BSE_GET_UCC_BY_APP_ID_API
                )


                try {
                    // A body that is not a JSON object ends in the ignored JSONException, and no
                    // screen opens.
                    val response = JSONObject(data)
                    val resultArray = response.optJSONArray("result")
                    if (response.optInt("status") == 0) {
                        val job: Intent
                        // As in branch 2, more than one record opens the picker with the full
                        // response.
                        if (resultArray != null && resultArray.length() > 1) {
                            job = Intent(nfoActivity, SelectOnBoardingUserActivity::class.java)
                            job.putExtra("result", response.toString())
                            job.putExtra("domain_name", nfoActivity.userSession?.domainName)
                            nfoActivity.startActivity(job)
                        } else {

                            job = Intent(nfoActivity, OnBoardingActivity::class.java)
                            // With one record, element 0 is forwarded.
                            if (resultArray != null && resultArray.length() > 0) {
                                job.putExtra("result", resultArray.opt(0).toString())
                            } else {
                                // Removing stepNo changes this handler's stored request body
                                // before it is forwarded. bseID=false is set only on this
                                // no-record path.
                                jsonObject.remove("stepNo")
                                job.putExtra("result", jsonObject.toString())
                                job.putExtra("bseID", false)
                            }
                            // The single-record route adds domain_name but no route extra.
                            job.putExtra("domain_name", nfoActivity.userSession?.domainName)
                            nfoActivity.startActivity(job)
                        }
                    } else {
                        // A non-zero status shows the server message, and no screen opens.
                        Toast.makeText(
                            nfoActivity,
                            response.optString("message"),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (ignored: JSONException) {
                }
            }
        }
    }
}
