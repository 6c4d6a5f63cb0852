/*
 * Routes Volley success and error replies, alert button clicks and date-picker results for many
 * unrelated screens through one class, with kind choosing the branch in each callback. The creator
 * passes a screen, dialog or URL as target and an extra value as payload. Each branch casts both
 * to a fixed pair of types, so a listener built with the wrong pair throws ClassCastException on
 * its first callback. Each callback reads kind on its own: kind 17 is the SWP start date in
 * onDateSet but falls to handleProgressResponse in onResponse. Most success branches save the
 * refresh key or an API log and hide progress, then either fill the screen or show the server
 * message in a retry snackbar.
 */
package app.callbacks2

import android.app.ProgressDialog
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.Toast
import app.apidata.db.AnalyticsEvent as ApiLog
import app.apidata.db.AppExecutors
import app.onboarding.PersonalDetailsFragment as PaymentOptionsFragment
import com.iw.ninestar.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog as DatePickerDialog2
import dates.DateUtils
import dialogs.AlertDialogBuilder
import app.dialog.LoadingDialog
import app.callbacks.ApiFormScreen
import app.callbacks.AdditionalStpFragment as FundListFragment
import app.callbacks.AdditionalSwpFragment as FundSchemeListFragment
import app.callbacks.SwpFormFragment
import goal.ui.GoalListFragment
import lorvabex.activity.AppApplication
import lorvabex.activity.EmailVerificationActivity
import lorvabex.activity.InitiateEmailVerification
import lorvabex.activity.MobileVerificationActivity
import lorvabex.activity.PaymentActivity
import lorvabex.activity.ShareDeepLinkActivity
import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.client.activity.NomineeAuthBseActivity
import lorvabex.client.bank.BankListNseActivity
import lorvabex.common.allorderstatus.OrderStatusActivity
import lorvabex.common.allprofiles.NseProfileActivity
import lorvabex.common.alltransactions.BseTransactionActivity
import lorvabex.common.alltransactions.MfuTransactionActivity
import lorvabex.common.alltransactions.NseTransactionActivity
import lorvabex.common.checkkyc.DoKycForm
import lorvabex.common.factsheet.FactSheetActivity
import lorvabex.common.onboarding.DocSuccessActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.callbacks.DocumentFragment
import app.onboarding.KycVerifyFragment as KycDetailsFragment
import app.transaction.listeners.MfuTransactionCallback as OrderExistsListener
import app.mandate.MandateFragment
import org.json.JSONException
import org.json.JSONObject
import reports.ApiFragment
import app.schemes.SchemeUtils
import screens.ApiFormScreenFirst
import app.ui.broker.ClientFragment
import app.clientsearch.DashboardFragment
import lorvabex.client.home.ClientDashboardFragment as PopularFundsFragment
import app.util.PanPatterns as ApiFormat
import app.util.ApiRequest
import app.util.ApiUrls
import app.util.AppUtils
import app.util.ProgressHelper

/**
 * Listener shared by several screens; [kind] selects the callback body, while [target] and
 * [payload] carry the values that body works on.
 */
class RequestCallback<T>(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : com.android.volley.Response.Listener<T>, com.android.volley.Response.ErrorListener,
    AlertDialogBuilder.AlertButtonListener, DatePickerDialog2.OnDateSetListener {
    /**
     * Only the Done button reacts. Every other button press is ignored.
     */
    override fun onButtonClick(view: Button) {
        // Kind 5 is the document dialog. Every other kind is read as the profile-refresh case, so
        // a kind built with other types fails its casts here.
        when (kind) {
            5 -> {
                // In both branches, target carries the type text and payload the screen.
                val type = target as String
                val dialog = payload as ApiFormScreenFirst
                // A "preview" type keeps the chosen document. Any other type clears its name, size
                // and type, and resets the upload box to its empty look.
                if (view.id == R.id.btDone && type != "preview") {
                    with(dialog) {
                        binding.tvDocumentName.text = getString(R.string.empty_text)
                        binding.tvDocumentSize.text = getString(R.string.empty_text)
                        binding.tvDocumentType.text = getString(R.string.empty_text)
                        binding.tvUpload.text = getString(R.string.text_upload)
                        binding.layoutPreview.visibility = View.GONE
                        binding.layoutUpload.setBackgroundResource(R.drawable.edittext_square_gray2)
                        // requireActivity throws if the fragment has been detached by the time
                        // Done is pressed.
                        binding.tvUpload.setTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.black_light))
                        binding.ivUpload.setColorFilter(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.gray2))
                    }
                }
            }
            else -> {
                val type = target as String
                val apiFormScreen = payload as ApiFormScreen
                if (view.id == R.id.btDone) {
                    // "bse" and "mfu" refresh their own profile lists. Any other type does
                    // nothing.
                    if (type == "bse") {
                        apiFormScreen.refreshBseProfiles(true)
                    } else if (type == "mfu") {
                        apiFormScreen.refreshMfuProfiles(true)
                    }
                }
            }
        }
    }

    /**
     * The picked date becomes startDate (yyyy-MM-dd) and the start label (dd-MM-yyyy). The end
     * date is derived by shifting the label with the payload's format.
     */
    fun onDateSet(year: Int, month: Int, day: Int) {
        // Kind 17 fills SwpFormFragment, kind 18 fills MandateFragment, and every other kind fills
        // BseTransactionActivity. All three share the padding and reordering steps.
        when (kind) {
            17 -> {
                val dialog = target as SwpFormFragment
                // The payload format serves as both the input and the output pattern of the shift
                // call.
                val dateFormat = payload as SimpleDateFormat
                val df = DecimalFormat("00")
                // The month is zero-based, so 1 is added before padding to two digits. With year
                // Y, month 0 and day 5, startDate is "Y-01-05" and the label is "05-01-Y".
                val sMonth = df.format((month + 1).toLong())
                val sDay = df.format(day.toLong())
                dialog.startDate = "$year-$sMonth-$sDay"
                val finalDate = "$sDay-$sMonth-$year"
                dialog.binding.tvStartDate.text = finalDate

                // The payload format is used both to parse and to print, so its pattern must match
                // the dd-MM-yyyy label for the result to split into three parts.
                val date = ApiFormat.shiftDateWithDefaults(finalDate, dateFormat, dateFormat, null, 40, 24)
                // The shifted text must split into three parts. With fewer, dateArray[2] throws
                // out of this callback.
                val dateArray = date.split("-").toTypedArray()
                // Swapping parts 0 and 2 turns the dd-MM-yyyy result into yyyy-MM-dd for endDate.
                dialog.endDate = dateArray[2] + "-" + dateArray[1] + "-" + dateArray[0]
                // The label keeps the dd-MM-yyyy order, while endDate holds yyyy-MM-dd.
                dialog.binding.tvEndDate.text = date
            }
            18 -> {
                // Mandate fields are reached directly on the fragment rather than through a
                // binding.
                val dialog = target as MandateFragment
                val dateFormat = payload as SimpleDateFormat
                val df = DecimalFormat("00")
                val sMonth = df.format((month + 1).toLong())
                val sDay = df.format(day.toLong())
                dialog.startDate = "$year-$sMonth-$sDay"
                val finalDate = "$sDay-$sMonth-$year"
                dialog.tvStartDate.text = finalDate

                // Same steps as the nominee case, but with shiftDate and its own offsets.
                val date = ApiFormat.shiftDate(finalDate, dateFormat, dateFormat, 0, 0, 40)
                // dropLastWhile only removes trailing empty parts, so the three-part rule is the
                // same as in the other branches.
                val dateArray = date.split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
                dialog.endDate = dateArray[2] + "-" + dateArray[1] + "-" + dateArray[0]
                dialog.tvEndDate.text = date
            }
            else -> {
                // Any kind other than 17 and 18 lands here, so a new date kind must be added above
                // this branch.
                val dialog = target as BseTransactionActivity
                val dateFormat = payload as SimpleDateFormat
                val df = DecimalFormat("00")
                val sMonth = df.format((month + 1).toLong())
                val sDay = df.format(day.toLong())
                dialog.startDate = "$year-$sMonth-$sDay"
                val finalDate = "$sDay-$sMonth-$year"
                dialog.binding.tvStartDate.text = finalDate

                // Same shift call and arguments as kind 17, so both screens get the same end date
                // for the same start.
                val date = ApiFormat.shiftDateWithDefaults(finalDate, dateFormat, dateFormat, null, 40, 24)
                val dateArray = date.split("-").toTypedArray()
                dialog.endDate = dateArray[2] + "-" + dateArray[1] + "-" + dateArray[0]
                dialog.binding.tvEndDate.text = date
            }
        }
    }

    /** The picker's own callback: the same as onDateSet(year, month, day). */
    override fun onDateSet(view: DatePickerDialog2?, year: Int, month: Int, day: Int) = onDateSet(year, month, day)

    /**
     * Handles request failures per kind. Progress indicators and buttons are reset before the
     * error is reported, so the screen never stays blocked.
     */
    override fun onErrorResponse(volleyError: com.android.volley.VolleyError) {
        // Kinds 2, 22, 26 and 28 have their own branches. Any other kind is read as a
        // LoadingDialog with a DocumentFragment.
        when (kind) {
            2 -> {
                val dialog = target as MobileVerificationActivity
                val jsonObject = payload as JSONObject
                // The verify button and touch input come back first, whichever error branch
                // follows.
                dialog.binding.progressVerify.hide()
                dialog.binding.btnVerify.text = dialog.getString(R.string.verify)
                dialog.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                val networkResponse = volleyError.networkResponse
                // When the error carries a body, the snackbar on the content view shows the
                // response body's "error" field. With no body, only an com.android.volley.NoConnectionError error shows the
                // no-internet message, anchored to tvSmsResend.
                if (networkResponse != null && networkResponse.data != null) {
                    // Reads the same bytes already checked through networkResponse.
                    val body: ByteArray = volleyError.networkResponse.data
                    // The body, decoded as UTF-8, becomes the message of a fresh VolleyError. A
                    // body of {"error":"E"} ends as a snackbar reading "E".
                    val error: Throwable = com.android.volley.VolleyError(String(body, Charsets.UTF_8))
                    try {
                        if (error.message != null) {
                            val view = dialog.window.decorView.findViewById<View>(android.R.id.content)
                            val colorError = androidx.core.content.ContextCompat.getColor(dialog, R.color.errorColor)
                            // A body that is not JSON throws JSONException here, which is caught,
                            // so nothing is shown. A JSON body without "error" shows an empty
                            // message.
                            val errorMessage = JSONObject(error.message!!).optString("error")
                            val messageColor = androidx.core.content.ContextCompat.getColor(dialog, R.color.white)
                            AppUtils.showSnackbarWithAction(view, colorError, errorMessage, messageColor,
                                dialog)
                        }
                    } catch (e: JSONException) {
                    }
                } else if (volleyError is com.android.volley.NoConnectionError) {
                    val view: View = dialog.binding.tvSmsResend
                    val colorError = androidx.core.content.ContextCompat.getColor(dialog, R.color.errorColor)
                    val errorMessage = dialog.getString(R.string.no_internet)
                    val messageColor = androidx.core.content.ContextCompat.getColor(dialog, R.color.white)
                    AppUtils.showSnackbarWithAction(view, colorError, errorMessage, messageColor, dialog)
                }
            }
            22 -> {
                // Kind 22 holds the dialog in target and the transaction screen in payload. The
                // dialog is dismissed before the shared error handler runs with the screen's
                // preferences.
                val pDialog = target as ProgressDialog
                val otpActivity = payload as NseTransactionActivity
                pDialog.dismiss()
                AppUtils.handleVolleyError(volleyError, otpActivity.appPreferences!!,
                    otpActivity.applicationContext, "")
            }
            26 -> {
                // The payload dialog may be null. It is dismissed only while the activity is not
                // finishing and the dialog is still showing.
                val factSheetActivity = target as FactSheetActivity
                val progressDialog = payload as ProgressDialog?
                if (!factSheetActivity.isFinishing && progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                AppUtils.handleVolleyError(volleyError, factSheetActivity.appPreferences!!,
                    factSheetActivity.applicationContext, "")
            }
            28 -> {
                val mKycView = target as String
                val dialog = payload as KycDetailsFragment
                // "jh1" resets the first joint-holder verify row. Any other value resets the
                // second.
                if (mKycView == "jh1") {
                    dialog.binding.progressJh1.visibility = View.GONE
                    dialog.binding.btnVerifyJh1.isEnabled = true
                } else {
                    dialog.binding.progressJh2.visibility = View.GONE
                    dialog.binding.btnVerifyJh2.isEnabled = true
                }

                // The shared handler gets the fragment's activity, and requireActivity demands
                // that the fragment still be attached.
                AppUtils.handleVolleyError(volleyError, dialog.appPreferences!!, dialog.requireActivity(), "")
            }
            else -> {
                val progressBar = target as LoadingDialog
                val dialog = payload as DocumentFragment
                // The dialog is dismissed before the error is handed on.
                progressBar.getDialog().dismiss()
                AppUtils.handleVolleyError(volleyError, dialog.appPreferences!!, dialog.requireActivity(), "")
            }
        }
    }

    /**
     * Handles successful responses per kind. Each kind casts target and payload to its own pair of
     * types, so a kind must always be built with that pair.
     */
    override fun onResponse(response: T) {
        // Kinds 10, 16, 19, 21, 23, 24 and 25 delegate to private methods below. Any kind not
        // listed goes to handleProgressResponse.
        when (kind) {
            1 -> {
                val dialog = target as InitiateEmailVerification
                val token = payload as String
                // Kind 1 needs a JSONObject reply, so it must be built for a JSON request.
                val onBoardingDetails = response as JSONObject
                var emailDialogResult: JSONObject? = null
                // The refresh key is saved before the status is read, so it is kept on a failed
                // status too.
                AppUtils.saveRefreshKey(dialog.appPreferences!!)
                dialog.binding.progressVerify.hide()
                dialog.binding.btnVerify.text = dialog.getString(R.string.verify_email)
                dialog.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                try {
                    // Status 0 means success. EmailVerificationActivity is opened only when
                    // "result" is present.
                    if (onBoardingDetails.optInt("status") == 0) {
                        emailDialogResult = onBoardingDetails.optJSONObject("result")
                        // The intent carries the result as text, plus the token and the password,
                        // logo path, domain name and email read from the screen.
                        val i = Intent(dialog.applicationContext, EmailVerificationActivity::class.java)
                        if (emailDialogResult != null) {
                            i.putExtra("result", emailDialogResult.toString())
                            i.putExtra("token", token)
                            i.putExtra("pass", dialog.password)
                            i.putExtra("logoPath", dialog.logoPath)
                            i.putExtra("domain_name", dialog.domainName)
                            i.putExtra("email", dialog.email)
                            dialog.startActivity(i)
                        }
                    } else {
                        // A non-zero status shows the server's "message" on the content view.
                        val view = dialog.window.decorView.findViewById<View>(android.R.id.content)
                        val colorError = androidx.core.content.ContextCompat.getColor(dialog, R.color.errorColor)
                        val errorMessage = onBoardingDetails.optString("message")
                        val messageColor = androidx.core.content.ContextCompat.getColor(dialog, R.color.white)
                        AppUtils.showSnackbarWithAction(view, colorError, errorMessage, messageColor, dialog)
                    }
                } catch (e: Exception) {
                }
            }
            3 -> {
                val dialog = target as BrokerBse_DocSubmitActivity
                val url = payload as String
                val submitResponse = response as JSONObject
                // The loading dialog closes before the refresh key is saved or the status is read.
                dialog.progressBar.getDialog().dismiss()
                AppUtils.saveRefreshKey(dialog.appPreferences!!)
                try {
                    if (submitResponse.optInt("status") == 0) {
                        val requestResponse = submitResponse.toString()
                        // The log is written only on status 0.
                        dialog.saveApiLog(url, "GET API has REQ in URL", requestResponse,
                            DateUtils.formatTimestamp(System.currentTimeMillis()),
                            ApiUrls.POST_SUBMIT_DOCS_API)
                        val intent = Intent(dialog, DocSuccessActivity::class.java)
                        intent.putExtra("resonse_message", submitResponse.optString("message"))
                        // putExtras runs after the message extra, so a same-named key in mBundle
                        // replaces it.
                        intent.putExtras(dialog.mBundle)
                        dialog.startActivity(intent)
                    } else {
                        val errorMessage = submitResponse.optString("error")
                        // Failures here read "error", not "message", for the snackbar text.
                        AppUtils.showRetrySnackbar(dialog.binding.rvCheque, errorMessage, dialog)
                    }
                } catch (e: Exception) {
                }
            }
            4 -> {
                val progressBar = target as LoadingDialog
                val fragment = payload as PaymentOptionsFragment
                val body = response as String
                progressBar.getDialog().dismiss()
                try {
                    val onBoardingDetails = JSONObject(body)
                    if (onBoardingDetails.optInt("status") == 0) {
                        // onPersonalDetailsLoaded runs before the fields are filled from the
                        // result.
                        fragment.onPersonalDetailsLoaded()
                        val object1 = onBoardingDetails.optJSONObject("result")
                        fragment.setPersonalDetails(object1!!)
                        // The result is kept in the arguments only after setPersonalDetails, and
                        // only when the fragment has arguments.
                        fragment.arguments?.putString("result", object1.toString())
                    } else {
                        val message = onBoardingDetails.optString("message")
                        AppUtils.showRetrySnackbar(fragment.binding.btnNextPersonal, message,
                            fragment.onBoardingActivity!!)
                    }
                } catch (e: JSONException) {
                }
            }
            6 -> {
                val dialog = target as app.clientsearch.ObjectiveListFragment
                val mBundle2 = payload as String
                val stringResponse = response as String
                // Progress is hidden before parsing, so it goes away even for a body that is not
                // JSON.
                ProgressHelper.hideProgress()
                try {
                    val jsonResponse = JSONObject(stringResponse)
                    // The log is saved before the status check, so failed replies are logged too.
                    dialog.saveApiLog(mBundle2, "GET API CONTAINS REQUEST IN URL", stringResponse,
                        DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.DEEP_LINKING_SHORT_URL)
                    // This endpoint signals success with "statusCode" 200 rather than "status" 0.
                    if (jsonResponse.optInt("statusCode") == 200) {
                        // When "shorturl" is missing, optString gives "" and the share screen
                        // opens with an empty url.
                        val url = jsonResponse.optString("shorturl")
                        val intent: Intent
                        // The share screen is started from brokerActivity when there is one,
                        // otherwise from clientActivity.
                        if (dialog.brokerActivity != null) {
                            intent = Intent(dialog.brokerActivity, ShareDeepLinkActivity::class.java)
                        } else {
                            intent = Intent(dialog.clientActivity, ShareDeepLinkActivity::class.java)
                        }
                        intent.putExtra("url", url)
                        // Any other statusCode leaves the screen unchanged, with no message.
                        dialog.startActivity(intent)
                    }
                } catch (e: Exception) {
                }
            }
            7 -> {
                // Kind 7 shows no progress and saves the log before the status check.
                val dialog = target as DashboardFragment
                val finalUrl = payload as String
                val stringResponse = response as String
                try {
                    val onBoardingDetails = JSONObject(stringResponse)
                    dialog.saveApiLog(finalUrl, "GET API CONTAINS REQUEST IN URL", stringResponse,
                        DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_TOP_SCHEME_BROKER_OBJ_DATA)
                    if (onBoardingDetails.optInt("status") == 0) {
                        // Only status 0 replaces topSchemes, and nothing in this branch redraws
                        // the list.
                        dialog.topSchemes = onBoardingDetails.optJSONArray("result")!!
                    } else {
                        val errorMessage = onBoardingDetails.optString("message")
                        AppUtils.showRetrySnackbar(dialog.binding.layoutPopularFunds.rvPopularFunds, errorMessage,
                            dialog.requireActivity())
                    }
                } catch (e: Exception) {
                }
            }
            8 -> {
                // Same logging and status handling as kind 7. A present result goes to
                // setSchemeDetails, and a missing one changes nothing.
                val dialog = target as PopularFundsFragment
                val finalUrl = payload as String
                val stringResponse = response as String
                try {
                    val onBoardingDetails1 = JSONObject(stringResponse)
                    dialog.saveApiLog(finalUrl, "GET API CONTAINS REQUEST IN URL", stringResponse,
                        DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.DEEP_LINKING_SHORT_URL)
                    if (onBoardingDetails1.optInt("status") == 0) {
                        val userDetails = onBoardingDetails1.optJSONObject("result")
                        if (userDetails != null) {
                            dialog.setSchemeDetails(userDetails)
                        }
                    } else {
                        val errorMessage1 = onBoardingDetails1.optString("message")
                        AppUtils.showRetrySnackbar(dialog.binding.layoutPopularFunds.rvPopularFunds, errorMessage1,
                            dialog.requireActivity())
                    }
                } catch (e: Exception) {
                }
            }
            9 -> {
                val fragment = target as ClientActivity
                val loadingDialog = payload as ProgressDialog
                val onboardingDetails = response as JSONObject
                // The dialog is dismissed only while the activity is alive and the dialog is
                // showing.
                if (!fragment.isFinishing && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                try {
                    // Any "statusCode" other than "400" counts as success. The token is then
                    // stored under "voltAuthToken" before onVoltAuthTokenSaved runs.
                    val resultObject = JSONObject(onboardingDetails.toString())
                    val statusCode = resultObject.optString("statusCode")
                    val msg = resultObject.optString("message")
                    // ignoreCase has no effect on digits. A reply without "statusCode" reads as ""
                    // and takes the success path, storing an empty token when "auth_token" is
                    // absent too.
                    if (statusCode.equals("400", ignoreCase = true)) {
                        Toast.makeText(fragment, msg, Toast.LENGTH_SHORT).show()
                    } else {
                        val appPreferences = fragment.appPreferences
                        val authToken = resultObject.optString("auth_token")
                        val editor = appPreferences.preferences.edit()
                        editor.putString("voltAuthToken", authToken)
                        // apply writes to disk in the background, but the new value is already
                        // visible to reads of the same preferences, so the callback that follows
                        // sees it.
                        editor.apply()
                        fragment.onVoltAuthTokenSaved()
                    }
                } catch (e: JSONException) {
                    // Unlike the other kinds, a JSON failure here is rethrown rather than ignored.
                    throw RuntimeException(e)
                }
            }
            10 -> applyNomineeData(response)
            11 -> {
                val progressBar = target as LoadingDialog
                val dialog1 = payload as BankListNseActivity
                val onBoardingDetails = response as JSONObject
                // Kind 11 closes the loading dialog before any parsing.
                progressBar.getDialog().dismiss()
                try {
                    // The refresh key is saved inside the try, before the status check.
                    AppUtils.saveRefreshKey(dialog1.appPreferences!!)
                    if (onBoardingDetails.optInt("status") == 0) {
                        // On success an OK-only alert is shown, with CallbackRouter(17, dialog1) handling its
                        // button.
                        AlertDialogBuilder(CallbackRouter(17, dialog1)).show(dialog1, "",
                            dialog1.getString(R.string.request_successful), dialog1.getString(R.string.ok),
                            "", true, false)
                    } else {
                        val message = onBoardingDetails.optString("error")
                        // Failures show the reply's "error" field over the bank list.
                        AppUtils.showRetrySnackbar(dialog1.binding.rvBankList, message, dialog1)
                    }
                } catch (e: Exception) {
                }
            }
            // Saves a downloaded goal report and shows the success screen. A null body does
            // nothing except dismiss the dialog.
            12 -> {
                val fragment = target as GoalListFragment
                val pDialog = payload as ProgressDialog
                // Kind 12 expects a byte array.
                val fileBytes = response as ByteArray?
                try {
                    if (fileBytes != null) {
                        // The header is read from ApiRequest.responseHeaders, not from this
                        // listener's response.
                        val rawName = ApiRequest.responseHeaders["Content-Disposition"]
                        var fileName = ""
                        // A header equal to "null" in any case, or one without "filename", leaves
                        // the name empty for the fallback below.
                        if (rawName != null && !rawName.equals("null", ignoreCase = true)
                            && rawName.contains("filename")) {
                            // The file name is the text after "=" in Content-Disposition, and
                            // File(...).name strips any directory part. For example, "attachment;
                            // filename=a.pdf" becomes the prefix plus "_a.pdf".
                            val splitName = rawName.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            fileName = AppUtils.getFilePrefix() + "_" + File(splitName[1]).name
                        }
                        // With no usable header, the name falls back to "goal" plus the current
                        // time in milliseconds plus ".pdf".
                        if (fileName == "") {
                            fileName =
                                "goal" + Calendar.getInstance().time.getTime() + ".pdf"
                        }
                        var file: File
                        var imageUri: Uri? = null
                        var fileCreated = false

                        // On API 30 and above the file goes through MediaStore. Below that it is
                        // written straight to a folder under the public Downloads directory.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val contentValues = AppUtils.getDownloadContentValues(
                                fileName
                            )
                            val resolver = fragment.requireActivity().getContentResolver()
                            var imageOutStream: OutputStream? = null
                            try {
                                // The row is inserted into MediaStore's external files collection
                                // with the prepared content values.
                                imageUri = resolver.insert(MediaStore.Files.getContentUri("external"),
                                    contentValues)
                                val contentResolver = fragment.requireActivity().getContentResolver()
                                // The use blocks close both the descriptor and the stream even
                                // when write throws.
                                val pfd = contentResolver.openFileDescriptor(imageUri!!, "w")
                                pfd!!.use {
                                    FileOutputStream(it.fileDescriptor).use { fileOutputStream ->
                                        fileOutputStream.write(fileBytes)
                                    }
                                }
                                // IS_PENDING is set to 0 only after the bytes are written and the
                                // descriptor is closed, so the entry is published with its full
                                // content.
                                contentValues.clear()
                                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                                fragment.requireActivity().getContentResolver().update(imageUri,
                                    contentValues,
                                    null,
                                    null)
                                imageOutStream = resolver.openOutputStream(imageUri, "wa")
                            } catch (e: IOException) {
                                // On IOException the inserted row is deleted and the error goes to
                                // the outer catch, whose finally still dismisses the dialog.
                                resolver.delete(imageUri!!, null, null)
                                throw e
                            } finally {
                                // This runs in finally, so file is assigned whether or not the
                                // write failed.
                                file = File(imageUri!!.path!!)
                            }
                            imageOutStream?.close()
                            // fileCreated is set only on the MediaStore path. It decides whether
                            // the content Uri is handed to showDownloadSuccess.
                            fileCreated = true
                        } else {
                            try {
                                // The reports folder under the public Downloads directory is
                                // created when missing.
                                val baseDir =
                                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Acme_Reports/")
                                if (!baseDir.isDirectory) {
                                    baseDir.mkdirs()
                                }
                                file = File(baseDir, fileName)
                                // createNewFile returns false for an existing file. The write
                                // below then replaces its content, since FileOutputStream
                                // truncates.
                                file.createNewFile()
                            } catch (e: Exception) {
                                // Any failure above retries once with a time-based name in the
                                // same folder. A second failure goes to the outer catch.
                                fileName = "goal" + Calendar.getInstance().time.getTime() + ".pdf"
                                val baseDir =
                                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Acme_Reports/")
                                if (!baseDir.isDirectory) {
                                    baseDir.mkdirs()
                                }
                                file = File(baseDir, fileName)
                                file.createNewFile()
                            }

                            val fileOutputStream = FileOutputStream(file)
                            fileOutputStream.write(fileBytes)
                            fileOutputStream.close()
                            // With fileCreated false, showDownloadSuccess gets Uri.parse("") and
                            // the File instead of a content Uri.
                            imageUri = null
                        }

                        // Both storage paths report through clientActivity's success screen.
                        fragment.clientActivity!!.showDownloadSuccess(fragment.clientActivity,
                            fragment.getString(R.string.txt_successfully),
                            fragment.getString(R.string.txt_goal_report_download_successfully),
                            "pdf",
                            file,
                            if (fileCreated) imageUri else Uri.parse(""))
                    }
                } catch (e: Exception) {
                } finally {
                    // The dialog is dismissed unless clientActivity is finishing, even when saving
                    // failed.
                    if (!fragment.clientActivity!!.isFinishing) {
                        pDialog.dismiss()
                    }
                }
            }
            13 -> {
                val dialog = target as ApiFragment
                // Kind 13 gets the raw NetworkResponse and may have no progress dialog.
                val pDialod = payload as ProgressDialog?
                val networkResponse = response as com.android.volley.NetworkResponse
                // The refresh key is saved before the body is decoded.
                AppUtils.saveRefreshKey(dialog.appPreferences)

                try {
                    if (pDialod != null) {
                        pDialod.dismiss()
                    }
                    // The body is decoded with the charset named in Content-Type, or ISO-8859-1
                    // when none is given, and is parsed whatever the HTTP status.
                    val errorBody = String(
                        networkResponse.data,
                        Charset.forName(com.android.volley.toolbox.HttpHeaderParser.parseCharset(networkResponse.headers, "ISO-8859-1"))
                    )
                    val response1 = JSONObject(errorBody)
                    // The server message is shown before the status is checked, so it appears on
                    // both success and failure.
                    AppUtils.showSuccessSnackbar(dialog.anchorView, response1.optString("message"),
                        dialog.activity)
                    if (response1.optInt("status") == 0) {
                        val data = response1.optJSONObject("result")
                        if (data != null) {
                            // The report is downloaded only when "result" is present.
                            dialog.downloadReport(data.optString("filename"))
                        } else {
                            // Status 0 without "result" shows the same message a second time.
                            AppUtils.showSuccessSnackbar(dialog.anchorView, response1.optString("message"),
                                dialog.activity)
                        }
                    } else {
                        AppUtils.showRetrySnackbar(dialog.anchorView, response1.optString("message"),
                            dialog.activity)
                    }
                } catch (e: UnsupportedEncodingException) {
                    // Dismissing again is harmless if the dismissal above already ran. Both
                    // catches end the branch with no message.
                    if (pDialod != null) {
                        pDialod.dismiss()
                    }
                } catch (e: JSONException) {
                    if (pDialod != null) {
                        pDialod.dismiss()
                    }
                }
            }
            15 -> {
                val dialog = target as FundListFragment
                val finalUrl1 = payload as String
                val stringResponse = response as String?
                var data: JSONObject? = null
                // The response must be non-null. It is logged before parsing.
                dialog.saveApiLog(finalUrl1, "GET REQ CONTAINS URL IN REQ", stringResponse!!,
                    DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_FUND_SCHEAMES)
                // Progress is hidden after the log and before parsing, so a bad body still clears
                // it.
                ProgressHelper.hideProgress()
                try {
                    val onBoardingDetails = JSONObject(stringResponse)
                    if (onBoardingDetails.optInt("status") == 0) {
                        data = onBoardingDetails.optJSONObject("result")
                        // A result without "data" throws JSONException here, which is caught
                        // below. Nothing is added and showSchemes is not called.
                        val tempData = data!!.getJSONArray("data")
                        // New schemes are appended, so entries already in schemeList stay and
                        // showSchemes shows the combined list.
                        for (i in 0 until tempData.length()) {
                            dialog.schemeList.add(tempData.optJSONObject(i))
                        }
                        dialog.showSchemes()
                    }
                } catch (e: Exception) {
                }
            }
            // Each of these kinds is handled by a private method that reads target and payload
            // with its own casts.
            16 -> handleFundSchemes(response)
            19 -> handleFundSchemesAlt(response)
            21 -> loadInvestProfiles(response)
            23 -> handleSchemeTypes(response)
            24 -> handleKycRedirect(response)
            25 -> handleFactSheet(response)
            // A reply without "result" gives populateFields an empty JSONObject rather than null.
            // The body must be a String holding JSON.
            29 -> {
                // BSE personal step in edit mode (ActivityStringRequest): the account's saved details (area05).
                (target as LoadingDialog).getDialog().dismiss()
                (payload as app.broker.ui.BseStep2PersonalInfoFragment).populateFields(JSONObject(response as String).optJSONObject("result") ?: JSONObject())
            }
            else -> handleProgressResponse(response)
        }
    }

    /**
     * Fills the nominee and joint-holder sections. Saving the log runs on the executor so the UI
     * thread does not wait for it.
     */
    private fun applyNomineeData(response: Any?) {
        // Kind 10 takes the URL through a Ref.ObjectRef, so the value in element at response time
        // is the one logged.
        val activity = target as NomineeAuthBseActivity
        val url = payload as Ref.ObjectRef<*>
        val stringResponse = response as String
        // The log entry records the URL, the body, "Investment Profile" and a timestamp under
        // GET_NOMINEE_AUTH_DATA.
        val apiLog = ApiLog(url.element as String?, "GET API CONTAINS REQUEST IN URL", stringResponse,
            "Investment Profile", DateUtils.formatTimestamp(System.currentTimeMillis()),
            ApiUrls.GET_NOMINEE_AUTH_DATA)
        AppExecutors.getInstance().executor.execute(base.PurchaseEventTask(activity, 11, apiLog))
        // Parsing and the status check sit outside the try, which covers only the view updates.
        val jsonResponse = JSONObject(stringResponse)
        if (jsonResponse.optInt("status") == 0) {
            val result: JSONObject = jsonResponse.optJSONObject("result")
            // nomineeDetails is stored before any view is touched.
            activity.nomineeDetails = result
            try {
                // A nominee row is shown only when name, relation and percent are all present.
                // org.json returns "null" as text for a JSON null, so that value is treated as
                // missing too.
                if (result.optString("nominee1Name") != "null" && result.optString("nominee1Name") != ""
                    && result.optString("nominee1Relation") != "null" && result.optString("nominee1Relation") != ""
                    && result.optString("nominee1Percent") != "null" && result.optString("nominee1Percent") != "") {
                    activity.binding.tvNominee1Name.text = result.optString("nominee1Name").toString()
                    activity.binding.tvNominee1Relation.text = result.optString("nominee1Relation").toString()
                    activity.binding.tvNominee1Percent.text = result.optString("nominee1Percent").toString()
                    // hasNominee is only ever set to true here. Any one complete nominee selects
                    // the Yes option below.
                    activity.hasNominee = true
                } else {
                    // Name "A", relation "Son" and an empty percent hide all three views of that
                    // row.
                    activity.binding.tvNominee1Name.visibility = View.GONE
                    activity.binding.tvNominee1Relation.visibility = View.GONE
                    activity.binding.tvNominee1Percent.visibility = View.GONE
                }
                // Nominees 2 and 3 use the same three-field test as nominee 1, each on its own
                // row.
                if (result.optString("nominee2Name") != "null" && result.optString("nominee2Name") != ""
                    && result.optString("nominee2Relation") != "null" && result.optString("nominee2Relation") != ""
                    && result.optString("nominee2Percent") != "null" && result.optString("nominee2Percent") != "") {
                    activity.binding.tvNominee2Name.text = result.optString("nominee2Name").toString()
                    activity.binding.tvNominee2Relation.text = result.optString("nominee2Relation").toString()
                    activity.binding.tvNominee2Percent.text = result.optString("nominee2Percent").toString()
                    activity.hasNominee = true
                } else {
                    activity.binding.tvNominee2Name.visibility = View.GONE
                    activity.binding.tvNominee2Relation.visibility = View.GONE
                    activity.binding.tvNominee2Percent.visibility = View.GONE
                }
                if (result.optString("nominee3Name") != "null" && result.optString("nominee3Name") != ""
                    && result.optString("nominee3Relation") != "null" && result.optString("nominee3Relation") != ""
                    && result.optString("nominee3Percent") != "null" && result.optString("nominee3Percent") != "") {
                    activity.binding.tvNominee3Name.text = result.optString("nominee3Name").toString()
                    activity.binding.tvNominee3Relation.text = result.optString("nominee3Relation").toString()
                    activity.binding.tvNominee3Percent.text = result.optString("nominee3Percent").toString()
                    activity.hasNominee = true
                } else {
                    activity.binding.tvNominee3Name.visibility = View.GONE
                    activity.binding.tvNominee3Relation.visibility = View.GONE
                    activity.binding.tvNominee3Percent.visibility = View.GONE
                }
                activity.binding.cardMain.visibility = View.GONE
                val nomineeOption: CompoundButton = if (activity.hasNominee) {
                    activity.binding.rbNomineeYes
                } else {
                    activity.binding.rbNomineeNo
                }
                nomineeOption.isChecked = true
                // JH1Name drives the second-holder section and JH2Name the third. The views and
                // listeners are set up before the name text is written.
                if (result.optString("JH1Name") != "null" && result.optString("JH1Name") != "") {
                    activity.binding.layoutSecondHolder.visibility = View.VISIBLE
                    activity.initSecondHolderViews()
                    activity.initSecondHolderListeners()
                    // The name follows a fixed "Second holder name: " prefix, and JH2Name below
                    // gets "Third holder name: ".
                    activity.binding.tvSecondHolderName.text = "Second holder name: " + result.optString("JH1Name")
                } else {
                    activity.binding.layoutSecondHolder.visibility = View.GONE
                }
                if (result.optString("JH2Name") != "null" && result.optString("JH2Name") != "") {
                    activity.binding.layoutThirdHolder.visibility = View.VISIBLE
                    activity.initThirdHolderViews()
                    activity.initThirdHolderListeners()
                    activity.binding.tvThirdHolderName.text = "Third holder name: " + result.optString("JH2Name")
                } else {
                    activity.binding.layoutThirdHolder.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        } else {
            // cardMain is hidden on both outcomes. A failed status also shows the server message
            // in a dialog.
            activity.binding.cardMain.visibility = View.GONE
            activity.showErrorDialog(jsonResponse.optString("message"))
        }
    }

    /**
     * Same steps as kind 15 for FundSchemeListFragment: log, hide progress, append the entries of
     * result.data to schemeList and show them. A status other than 0 only logs and hides progress.
     */
    private fun handleFundSchemes(response: Any?) {
        val dialog = target as FundSchemeListFragment
        val finalUrl1 = payload as String
        val stringResponse = response as String?
        dialog.saveApiLog(finalUrl1, "GET REQ CONTAINS URL IN REQ", stringResponse!!,
            DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_FUND_SCHEAMES)
        ProgressHelper.hideProgress()
        try {
            val onBoardingDetails = JSONObject(stringResponse)
            if (onBoardingDetails.optInt("status") == 0) {
                val data = onBoardingDetails.optJSONObject("result")
                // A missing "data" array throws here and is caught, so the list and the screen
                // stay as they were.
                val tempData = data!!.getJSONArray("data")
                for (i in 0 until tempData.length()) {
                    dialog.schemeList.add(tempData.optJSONObject(i))
                }
                dialog.showSchemes()
            }
        } catch (e: Exception) {
        }
    }

    private fun handleFundSchemesAlt(response: Any?) {
        // Kind 19 fills NseProfileActivity's profile list, and the URL arrives through a
        // Ref.ObjectRef.
        val activity = target as NseProfileActivity
        val url = payload as Ref.ObjectRef<*>
        val stringResponse = response as String
        // The shimmer is stopped before parsing, so it never keeps running whatever the response.
        activity.binding.shimmerLayout.stopShimmer()
        activity.binding.shimmerLayout.visibility = View.GONE
        // The profiles list is local, so each reply starts from empty before finally decides the
        // view.
        val profiles = ArrayList<JSONObject>()
        try {
            val jsonResponse = JSONObject(stringResponse)
            if (jsonResponse.optInt("status") == 0) {
                val result = jsonResponse.optJSONArray("result")
                // The request URL is read from the shared reference at response time, and the log
                // is skipped when it is null.
                val requestUrl = url.element as String?
                if (requestUrl != null) {
                    // Only the result array is logged, not the whole reply.
                    activity.saveApiLog(requestUrl, "GET REQUEST API CONTAINS REQ IN URL", result.toString(),
                        DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_IIN_BY_APP_ID_API)
                }
                if (result != null) {
                    for (i in 0 until result.length()) {
                        // getJSONObject throws JSONException for a non-object entry. Entries added
                        // before it are still shown by finally.
                        profiles.add(result.getJSONObject(i))
                    }
                }
            } else {
                AppUtils.showRetrySnackbar(activity.binding.rvOnBoardBseProfile,
                    jsonResponse.optString("message"), activity)
            }
        } catch (e: JSONException) {
        } finally {
            // The empty state is decided in finally, so a failed status or bad JSON also ends with
            // the no-data view.
            if (profiles.size > 0) {
                // A non-empty list replaces the adapter's data, and the loader view is left as it
                // is on this path.
                activity.mInvestProfileAdapter.setData(false, "client", profiles)
                activity.binding.layoutNoData.llNoData.visibility = View.GONE
            } else {
                activity.binding.layoutNoData.llNoData.visibility = View.VISIBLE
                // The loader is hidden only on the empty path.
                activity.binding.layoutLoader.llLoader.visibility = View.GONE
            }
        }
    }

    /**
     * Handles the order placement response. The Buy button and touch input are restored first, so
     * the screen is usable whatever follows.
     */
    private fun loadInvestProfiles(response: Any?) {
        // Kind 21 handles an MFU order reply. The refresh key and the log are saved before
        // anything else, whatever the status.
        val activity = target as MfuTransactionActivity
        val url = payload as String
        val orderResponse = response as JSONObject
        AppUtils.saveRefreshKey(activity.appPreferences!!)
        activity.saveApiLog(url, "GET REQUEST URL", orderResponse.toString(),
            DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.PLACE_NSE_ORDER)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        activity.binding.content.tvBuy.text = activity.getString(R.string.Buy)
        activity.binding.content.progressBuy.hide()
        activity.binding.content.tvBuy.visibility = View.VISIBLE
        try {
            // The application is cast before the status check and is used only for the failure
            // alert.
            val application = activity.application as AppApplication
            if (orderResponse.optInt("status") == 0) {
                // A missing "result", or a missing "data" on the link paths, throws inside the
                // try. No screen opens and no alert is shown.
                val result = orderResponse.optJSONObject("result")
                val bundle: Bundle
                val intent: Intent
                // A result whose own "status" is "failed" (any case) skips payment and goes
                // straight to the order status screen.
                if (!result.optString("status").equals("failed", ignoreCase = true)) {
                    // netBanking with payNow needs the first redirection link. When the list is
                    // empty it falls through to the order status screen.
                    if (activity.paymentMode.equals("netBanking", ignoreCase = true)
                        && activity.paymentType.equals("payNow", ignoreCase = true)) {
                        val links = orderResponse.optJSONObject("result").optJSONObject("data")
                            .optJSONArray("redirectionLinks")
                        // An empty link list falls through to the order status screen without a
                        // "type" extra.
                        if (links.length() > 0) {
                            val link = links.getString(0)
                            // Strips the anchor markup and keeps the text before the next quote.
                            // For example, "<a href='P'>Pay</a>" becomes "P'>Pay", and the part
                            // before "'" is "P".
                            val cleanLink = link.replace("<a href='", "").replace("</a>", "")
                            val parts = cleanLink.split("'".toRegex()).toTypedArray()
                            val paymentIntent = Intent(activity, PaymentActivity::class.java)
                            paymentIntent.putExtra("raw_data", parts[0])
                            paymentIntent.putExtra("type", "payNow")
                            // Request code 500 is the one the payment result comes back with. The
                            // method returns here, so no other screen is opened.
                            activity.startActivityForResult(paymentIntent, 500)
                            return
                        }
                        // Unlike the middle branch, this status bundle carries no "type".
                        bundle = Bundle()
                        bundle.putString("resultObject", result.toString())
                        intent = Intent(activity, OrderStatusActivity::class.java)
                    } else if (!activity.paymentMode.equals("upi", ignoreCase = true)
                        || !activity.paymentType.equals("payNow", ignoreCase = true)) {
                        // Reached for every mode and type pair except netBanking or upi with
                        // payNow. It adds paymentType as "type".
                        bundle = Bundle()
                        bundle.putString("resultObject", result.toString())
                        bundle.putString("type", activity.paymentType)
                        intent = Intent(activity, OrderStatusActivity::class.java)
                    } else {
                        // Only upi with payNow reaches here, and its link handling matches the
                        // netBanking case.
                        val links = orderResponse.optJSONObject("result").optJSONObject("data")
                            .optJSONArray("redirectionLinks")
                        if (links.length() > 0) {
                            val link = links.getString(0)
                            val cleanLink = link.replace("<a href='", "").replace("</a>", "")
                            val parts = cleanLink.split("'".toRegex()).toTypedArray()
                            val paymentIntent = Intent(activity, PaymentActivity::class.java)
                            paymentIntent.putExtra("raw_data", parts[0])
                            paymentIntent.putExtra("type", "payNow")
                            activity.startActivityForResult(paymentIntent, 500)
                            return
                        }
                        bundle = Bundle()
                        bundle.putString("resultObject", result.toString())
                        intent = Intent(activity, OrderStatusActivity::class.java)
                    }
                } else {
                    // A "failed" result opens the status screen with just the result.
                    bundle = Bundle()
                    bundle.putString("resultObject", result.toString())
                    intent = Intent(activity, OrderStatusActivity::class.java)
                }
                intent.putExtras(bundle)
                // Every path that has not returned opens OrderStatusActivity with its bundle.
                activity.startActivity(intent)
            } else {
                val message: String
                // Status -1 restores the Buy button again and shows the server message in the
                // generic "Failed" alert.
                if (orderResponse.optInt("status") == -1) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    activity.binding.content.tvBuy.text = activity.getString(R.string.Buy)
                    activity.binding.content.progressBuy.hide()
                    activity.binding.content.tvBuy.visibility = View.VISIBLE
                    message = orderResponse.optString("message")
                } else {
                    message = orderResponse.optString("message")
                    // An "order already exists" message gets its own alert with
                    // OrderExistsListener and returns before the generic alert.
                    if (message.contains("order already exists")) {
                        AlertDialogBuilder(OrderExistsListener(activity))
                            .show(activity, activity.getString(R.string.alert_dialog_order_exist_header_txt),
                                activity.getString(R.string.alert_dialog_order_exist_message_txt),
                                activity.getString(R.string.alert_dialog__order_exist_button1),
                                activity.getString(R.string.alert_dialog__order_exist_button2), true, true)
                        return
                    }
                }
                // Both non-zero paths that do not return show the server message under the title
                // "Failed".
                application.showAlert(activity, "Failed", message, "message")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Takes scheme id and name from the first entry of "data".
     */
    private fun handleSchemeTypes(response: Any?) {
        // Kind 23 takes the screen from payload and the request URL from target.
        val activity = payload as NseTransactionActivity
        val stringResponse = response as String?
        val requestUrl = target as String?
        if (requestUrl != null) {
            // The log is saved only when a URL was passed, and the body must then be non-null.
            activity.saveApiLog(requestUrl, "GET REQUEST URL", stringResponse!!,
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_TARGET_SCHEME)
        }
        // The scheme progress is hidden before parsing and again in each branch.
        activity.binding.content.progressScheme.hide()
        try {
            val jsonResponse = JSONObject(stringResponse)
            val dividendList = ArrayList<String>()
            if (jsonResponse.optInt("status") == 0) {
                val result = jsonResponse.optJSONObject("result")!!
                val data = result.optJSONArray("data")!!
                // An empty "data" array throws here and is caught. No scheme is set, and the
                // no-scheme message is not shown either.
                val scheme = data.getJSONObject(0)!!
                // Only the first entry sets schemeId and schemeName, even when more entries
                // follow.
                val schemeId: String = SchemeUtils.getSchemeIdFromAll(scheme)
                activity.schemeId = schemeId
                val schemeName: String = scheme.optString("name")
                activity.schemeName = schemeName
                // dividendOptions is rebuilt on every response, so options from an earlier scheme
                // never remain.
                activity.dividendOptions = ArrayList()
                // Option "G" (any case) skips dividends. Otherwise each entry with a real
                // dividendFrequency adds one label and one option at the same index, keeping the
                // two lists aligned.
                if (!activity.schemeOption.equals("G", ignoreCase = true)) {
                    for (i in 0 until data.length()) {
                        val option = data.getJSONObject(i)
                        val frequency = option.optString("dividendFrequency")
                        if (frequency != "" && !frequency.equals("null", ignoreCase = true)) {
                            // The frequency is uppercased in the default locale before
                            // getDividendLabel maps it, so "monthly" becomes "MONTHLY".
                            val upperFrequency = frequency.uppercase(Locale.getDefault())
                            dividendList.add(activity.getDividendLabel(upperFrequency))
                            activity.dividendOptions.add(option)
                        }
                    }
                }
                activity.binding.content.tvNoScheme.visibility = View.GONE
                // The SIP section is shown only for transaction type "SIP". The invest section is
                // shown for every successful response.
                if (activity.transactionType.equals("SIP", ignoreCase = true)) {
                    activity.binding.content.layoutSip.visibility = View.VISIBLE
                } else {
                    activity.binding.content.layoutSip.visibility = View.GONE
                }
                activity.binding.content.layoutInvest.visibility = View.VISIBLE
                // setDividendSpinner gets the labels even when none were added, so it can receive
                // an empty list.
                if (!activity.schemeOption.equals("G", ignoreCase = true)) {
                    activity.setDividendSpinner(dividendList)
                } else {
                    activity.binding.content.layoutDividend.visibility = View.GONE
                }
                activity.binding.content.progressScheme.hide()
            } else {
                activity.binding.content.progressScheme.hide()
                activity.binding.content.tvNoScheme.visibility = View.VISIBLE
                activity.binding.content.tvNoScheme.text = activity.getString(R.string.no_scheme_type_available)
                activity.binding.content.layoutSip.visibility = View.GONE
                activity.binding.content.layoutInvest.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A usable KYC link opens the KYC flow and returns without a snackbar. If the session key is
     * missing it also returns silently.
     */
    private fun handleKycRedirect(response: Any?) {
        // Kind 24 closes the progress dialog and saves the refresh key before reading the reply.
        val activity = target as DoKycForm
        val mRedirectUrl = payload as String
        val kycResponse = response as JSONObject
        AppUtils.saveRefreshKey(activity.appPreferences!!)
        activity.progressBar.getDialog().dismiss()
        try {
            if (kycResponse.optInt("status") == 0) {
                val result = kycResponse.optJSONObject("result")
                // The link is read from result. A missing result throws inside the try and ends
                // the branch with no message.
                val kycLink = result.optString("signzyLink")
                result.optString("onboardingId")
                // An empty link or the text "null" falls through to the retry snackbar, even when
                // status is 0.
                if (!TextUtils.isEmpty(kycLink) && !kycLink.equals("null", ignoreCase = true)) {
                    val appPreferences = activity.appPreferences
                    if (appPreferences != null) {
                        val sessionKey = appPreferences.getSessionKey()
                        if (sessionKey != null) {
                            // openKycLink gets the full reply as text, the redirect URL from
                            // payload, the link and the session key.
                            activity.openKycLink(kycResponse.toString(), mRedirectUrl, kycLink, sessionKey)
                            return
                        }
                    }
                    return
                }
            } else {
                // A failed status dismisses the same dialog again before the snackbar.
                activity.progressBar.getDialog().dismiss()
            }
            // Reached for a non-zero status, and for status 0 with an empty or "null" link. Status
            // 0 with a link of "" shows the reply's message.
            AppUtils.showRetrySnackbar(activity.binding.btProceed, kycResponse.optString("message"), activity)
        } catch (e: Exception) {
        }
    }

    /**
     * The fact-sheet data sits under result.data. If either level is missing, nothing is updated
     * and no error is shown.
     */
    private fun handleFactSheet(response: Any?) {
        // Kind 25 reads the request URL from the Ref.ObjectRef at response time and passes it on
        // even when it is null.
        val activity = target as FactSheetActivity
        val url = payload as Ref.ObjectRef<*>
        val stringResponse = response as String
        try {
            val jsonResponse = JSONObject(stringResponse)
            // The log is written before the status check, so failed replies are logged too.
            activity.saveApiLog(url.element as String?, "GET REQUEST URL", jsonResponse.toString(),
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_FACT_SHEET_DATA)
            // The shimmer stops only once the body has parsed as JSON.
            activity.binding.shimmerLayout.stopShimmer()
            activity.binding.shimmerLayout.visibility = View.GONE
            if (jsonResponse.optInt("status") == 0) {
                val data = jsonResponse.optJSONObject("result")?.optJSONObject("data")
                if (data != null) {
                    activity.setFactSheetData(data)
                }
            } else {
                AppUtils.showRetrySnackbar(activity.binding.rvTopHolding, jsonResponse.optString("message"),
                    activity)
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * The progress dialog is closed before parsing, so it goes away whatever the response.
     */
    private fun handleProgressResponse(response: Any?) {
        // Any onResponse kind not listed above ends here, expecting a LoadingDialog in target and
        // a KycDetailsFragment in payload.
        val progressBar = target as LoadingDialog
        val fragment = payload as KycDetailsFragment
        val stringResponse = response as String
        progressBar.getDialog().dismiss()
        try {
            val jsonResponse = JSONObject(stringResponse)
            if (jsonResponse.optInt("status") == 0) {
                val result = jsonResponse.optJSONObject("result")
                // The result is kept in the arguments under "result" before the views are filled.
                fragment.arguments?.putString("result", result.toString())
                fragment.setKycDetails(result!!)
            } else {
                // Failures show the reply's message anchored to the next button.
                AppUtils.showRetrySnackbar(fragment.binding.btnNextPersonal, jsonResponse.optString("message"),
                    fragment.requireActivity())
            }
        } catch (e: JSONException) {
        }
    }
}
