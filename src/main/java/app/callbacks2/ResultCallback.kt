/*
 * Handles Volley success responses for three unrelated requests, picked by kind, with the untyped
 * slots f1 to f4 cast back to whatever the chosen branch expects. The sign-up branch restores the
 * register screen. On status 0 with a result object it forwards the result and the form data to
 * mobile verification, and otherwise it shows the server message in a snackbar. The net gain
 * branch parses a raw string, fills two text views and caches the string app-wide. The mandate
 * branch logs the exchange, then shows an approval prompt or a failure alert, and hides the
 * progress dialog in a finally block.
 */
package app.callbacks2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.iw.ninestar.R
import dates.DateUtils
import dialog.AlertDialogBuilder
import com.android.volley.Response
import app.session.SessionHelper as ValueFormatter
import lorvabex.activity.AppApplication
import lorvabex.activity.MobileVerificationActivity
import lorvabex.activity.RegisterActivity
import lorvabex.client.fragments.mandate.MfuMandateFormActivity
import app.util.ApiUrls
import app.util.AppUtils
import java.text.NumberFormat
import java.util.Locale
import org.json.JSONObject

/**
 * The slots have no types, so a caller must pass objects in the order the chosen branch casts
 * them. A mismatch throws ClassCastException in onResponse, because every cast sits outside the
 * try blocks.
 */
class ResultCallback<T>(
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val f4: Any?,
    /** 1 = sign-up response, 2 = net gain response, any other value = MFU mandate response; apply ignores it */
    val kind: Int
) : Response.Listener<T> {

    /**
     * The token goes into f2 and the user data into f3, the reverse of the parameter order. This
     * matches the kind-1 branch, which casts f2 to String and f3 to JSONObject.
     */
    constructor(activity: RegisterActivity, userData: JSONObject?, token: String?, email: String?) :
        this(activity, token, userData, email, 1)

    /**
     * The response is cast to JSONObject for kind 1 and for the mandate branch, but to String for
     * kind 2, so T must match the body type of the request the caller made.
     */
    override fun onResponse(response: T) {
        when (kind) {
            1 -> {
                val rca = f1 as RegisterActivity
                val jsonObject = f3 as JSONObject
                val jsonObjectAuth = f2 as String
                val etEmail = f4 as String
                val responseJson = response as JSONObject
                // rca.session must be non-null here, and the refresh key is saved from it on every
                // sign-up response, whatever its status.
                val appApplication = rca.session!!
                AppUtils.saveRefreshKey(appApplication)
                // The loader, the button label and the touch flag are reset before the status is
                // read, so the screen becomes usable again on success, on failure and when parsing
                // fails.
                rca.binding.loader.hide()
                rca.binding.btnSignUp.text = rca.getString(R.string.sign_up_btn_txt)
                rca.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                try {
                    // optInt gives 0 when status is missing or not numeric, so a response without
                    // a status takes the success path.
                    if (responseJson.optInt("status") == 0) {
                        val resultjsonobj = responseJson.optJSONObject("result")
                        val intent = Intent(rca.applicationContext, MobileVerificationActivity::class.java)
                        // When status is 0 but result is absent, no screen opens and no message is
                        // shown, and the user stays on the restored form.
                        if (resultjsonobj != null) {
                            intent.putExtra("result", resultjsonobj.toString())
                            intent.putExtra("userData", jsonObject.toString())
                            intent.putExtra("token", jsonObjectAuth)
                            intent.putExtra("logoPath", rca.logoPath)
                            intent.putExtra("pass", rca.binding.etPassword.text.toString())
                            intent.putExtra("domain_name", rca.domainName)
                            intent.putExtra("email", etEmail)
                            // The sign-up flag is set only when the verification screen is
                            // actually launched, just before startActivity.
                            rca.session?.setSignUpInitiated(true)
                            rca.startActivity(intent)
                        }
                    } else {
                        rca.binding.loader.hide()
                        rca.binding.btnSignUp.text = rca.getString(R.string.sign_up_btn_txt)
                        val snakbarView = rca.window.decorView
                            .findViewById<View>(android.R.id.content)
                        // The snackbar hangs off the window's content view and shows the server
                        // message in white on the error colour; a missing message shows as an
                        // empty string.
                        AppUtils.showSnackbarWithAction(
                            snakbarView,
                            ContextCompat.getColor(rca, R.color.errorColor),
                            responseJson.optString("message"),
                            ContextCompat.getColor(rca, R.color.white),
                            rca
                        )
                    }
                } catch (e: Exception) {
                }
                return
            }
            2 -> {
                val txtNetGain = f2 as TextView
                val xirr = f3 as TextView
                val mActivity = f4 as Context
                val resultResJsonStr = response as String
                // The cache is replaced only after the response parses with status 0 and a
                // result object.
                try {
                    // A body that is not valid JSON throws here and leaves both text views and the
                    // cache untouched.
                    val jsonArray = JSONObject(resultResJsonStr)
                    if (jsonArray.optInt("status") == 0) {
                        val jsonObject = jsonArray.optJSONObject("result")
                        val format = NumberFormat.getCurrencyInstance(Locale("en", "in"))
                        format.minimumFractionDigits = 0
                        format.maximumFractionDigits = 0
                        // optDouble gives NaN for a missing or non-numeric netGain or XIRR, and
                        // that NaN is handed to the formatter unchanged.
                        ValueFormatter.setAmount(txtNetGain, jsonObject.optDouble("netGain"), mActivity)
                        ValueFormatter.setPercentage(xirr, jsonObject.optDouble("XIRR"), mActivity)
                        AppApplication.summaryResponse = resultResJsonStr
                    }
                } catch (e: Exception) {
                }
                return
            }
            else -> {
                val mfuMandateFormActivity = f1 as MfuMandateFormActivity
                val amc = f2 as String
                val alert_info = f3 as Dialog
                val requestObjectMain = f4 as JSONObject
                val responseJson = response as JSONObject
                val appApplication = mfuMandateFormActivity.session!!
                // As in sign-up, the session must be non-null, and the refresh key is stored
                // before the status is checked.
                AppUtils.saveRefreshKey(appApplication)
                try {
                    val app_application = mfuMandateFormActivity.application as AppApplication
                    // Status 0 logs the exchange and asks for email approval, and status -1 shows
                    // a failure alert. Any other status only hides the dialog.
                    if (responseJson.optInt("status") == 0) {
                        val resultobj = responseJson.optJSONObject("result")
                        val requestJson = requestObjectMain.toString()
                        val resraultJson = resultobj.toString()
                        val requestTime = DateUtils.formatTime(System.currentTimeMillis())
                        // The log entry pairs the amc string with the serialized request and
                        // result, stamps it with the formatted time of receipt and files it under
                        // the create-mandate endpoint.
                        mfuMandateFormActivity.saveApiLog(amc, requestJson, resraultJson, requestTime, ApiUrls.CREATE_MANDATES_MFU)
                        // The button handling for this prompt goes to a CallbackDispatcher built
                        // with code 25 and this activity.
                        val alertDialogBuilder=AlertDialogBuilder(CallbackDispatcher(25,mfuMandateFormActivity))
                        alertDialogBuilder.show(mfuMandateFormActivity,mfuMandateFormActivity.getString(R.string.alert_dialog_order_exist_header_txt),
                            "Please approve the link sent to your email to authorise the mandate.",
                            "OK", mfuMandateFormActivity.getString(R.string.alert_dialog__order_exist_button2),
                            true,
                            false
                        )
                    } else if (responseJson.optInt("status") == -1) {
                        // The alert prefers the error field and falls back to message, so a
                        // response that has both shows only the error.
                        app_application.showAlert(
                            mfuMandateFormActivity, "Failed",
                            if (responseJson.has("error"))
                                responseJson.optString("error")
                            else
                                responseJson.optString("message"),
                            "message"
                        )
                    }
                } catch (e: Exception) {
                } finally {
                    // Because this runs in finally, the dialog is hidden after success, after
                    // failure and after an exception inside the try.
                    alert_info.hide()
                }
                return
            }
        }
    }
}
