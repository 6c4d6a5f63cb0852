/*
 * Routes Volley success callbacks, error callbacks and an alert-button click to per-screen
 * handlers chosen by the integer kind. Each handler casts owner and payload to the types it needs.
 * If a kind is paired with the wrong objects, a ClassCastException is thrown when the callback
 * fires, not when the dispatcher is built. onResponse handles most success kinds inline and sends
 * kind 22 and any unlisted kind to the two private helpers. onErrorResponse falls back to invoking
 * two lambdas for unlisted kinds. Several branches write raw response text into AppApplication
 * fields before calling the screen method that shows it, so the store must come before the display
 * call.
 */
package app.response

import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import app.broker.onboarding.BrokerPersonalInfoFragment
import app.broker.ui.BseStep2PersonalInfoFragment
import app.callbacks.AdditionalSwpFragment
import app.callbacks.InvestmentTypeScreen
import dates.DateUtils
import app.onboarding.MessageActionListener
import app.onboarding.PersonalDetailsFragment
import app.payment.listeners.AdditionalPurchaseFragment
import app.portfolio.GoalAdapter
import app.schemes.SchemeUtils
import tasks.TaskRunnable
import app.ui.broker.ClientFragment
import app.ui.dialog.AlertDialogBuilder
import app.dialog.LoadingDialog
import app.util.ApiRequest
import app.util.ApiUrls
import app.util.AppUtils
import app.util.ProgressHelper
import com.android.volley.NoConnectionError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.activity.SplashActivity
import lorvabex.activity.WebActivity
import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.client.fragments.mandate.MandateListActivity
import lorvabex.client.fragments.mandate.NseUploadMandateActivity
import lorvabex.client.home.ChartFragment
import lorvabex.client.home.ClientDashboardFragment
import lorvabex.client.home.ClientHomeFragment
import lorvabex.client.home.HomeFragment
import lorvabex.client.home.HomeFragment2
import lorvabex.common.alltransactions.BseTransactionActivity
import lorvabex.common.alltransactions.MfuTransactionActivity
import lorvabex.common.alltransactions.NseTransactionActivity
import lorvabex.common.nfo.NfoActivity
import lorvabex.common.onboarding.DocSubmitActivity
import lorvabex.common.onboarding.DocSuccessActivity
import lorvabex.utils.ApiCallWorker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Callback shared by several screens; [kind] selects which screen's handler runs,
 * [owner] and [payload] carry the values that handler needs.
 */
class ResponseDispatcher<T>(
    val owner: Any?,
    val kind: Int,
    val payload: Any?
) : Response.Listener<T>, Response.ErrorListener, AlertDialogBuilder.AlertButtonListener {

    /**
     * Casts response per kind: kinds 1, 5, 13 and 22 expect a parsed JSONObject, kind 14 a
     * nullable ByteArray, and the rest a String. Most branches treat "status" 0 as success. optInt
     * returns 0 when the key is missing or not numeric, so a body with no "status" follows the
     * success path.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: T) {
        // Only the kinds listed here get an inline handler. Kind 22 and any other value go to the
        // helpers at the end of the class, and the fallback assumes an ApiCallWorker owner.
        when (kind) {
            // Kind 1: owner is the SplashActivity, payload the request URL used for logging, and
            // response is already JSON.
            1 -> (owner as SplashActivity).apply {
                val requestUrl = payload as String
                val result = response as JSONObject
                // Saves the refresh key and logs the request before the status is checked, so both
                // happen even for a failed status.
                AppUtils.saveRefreshKey(session)
                logApiRequest(requestUrl, "GET API CONTAINS REQUEST IN URL", "$result", DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.SPLASH_API)
                Objects.toString(result)
                try {
                    // On status 0 the whole body is passed back as text to parseSplashResponse,
                    // which re-parses it. Any other status shows the server's "message".
                    if (result.optInt("status") == 0) {
                        parseSplashResponse("$result")
                    } else {
                        Toast.makeText(this, result.optString("message"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // Any exception thrown by parseSplashResponse ends in the generic retry toast,
                    // not a crash.
                    Toast.makeText(this, getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_SHORT).show()
                }
            }

            // Kind 4: owner is the JSON the user submitted earlier (it carries "iin" and maybe
            // "iinid"/"nseid"), payload is the onboarding activity, and response is the raw body
            // text.
            4 -> {
                val previousObject = owner as JSONObject
                (payload as BrokerNseOnBoardingActivity).apply {
                    val responseStr = response as String
                    ProgressHelper.dismiss()
                    try {
                        val json = JSONObject(responseStr)
                        if (json.optInt("status") == 0) {
                            val dataArray = json.optJSONObject("result").optJSONArray("data")
                            var matched = JSONObject()
                            // Linear search for the first data item whose customer id equals the
                            // submitted "iin". The id comes from "customerid" when present,
                            // otherwise "iinNo". With no match, matched stays an empty object, so
                            // every later optString on it returns "".
                            for (i in 0 until dataArray.length()) {
                                val item = dataArray.getJSONObject(i)
                                val customerId = if (item.has("customerid")) item.optString("customerid") else item.optString("iinNo")
                                if (previousObject.optString("iin") == customerId) {
                                    matched = item
                                    break
                                }
                            }
                            // Picks the id in this order: the matched item's "nseid", the
                            // submitted "iinid", then the submitted "nseid". Example: submitted
                            // {"iin":"5001","iinid":"A"} and item {"iinNo":"5001"} without nseid
                            // gives "A".
                            val iinId = if (matched.has("nseid")) {
                                matched.optString("nseid")
                            } else if (previousObject.has("iinid")) {
                                previousObject.optString("iinid")
                            } else {
                                previousObject.optString("nseid")
                            }
                            val fatcaReg = matched.optString("fatcaReg")
                            // fatcaReg counts as set unless it is empty, the literal text "null",
                            // or "N" in any case. An unmatched search gives "", which skips this
                            // block and opens step 4.
                            if (fatcaReg.isNotEmpty() && fatcaReg != "null" && !fatcaReg.equals("N", ignoreCase = true)) {
                                // Three exits, each ending in return so step 4 is not opened. An
                                // activationStatus of "yes" shows the congratulations dialog. A
                                // real deactivation reason shows the not-activated dialog.
                                // Anything else shows the email authentication prompt with an
                                // empty JSON object.
                                if (matched.optString("activationStatus").equals("yes", ignoreCase = true)) {
                                    showLeadDialog(
                                        getString(R.string.text_congratulations),
                                        getString(R.string.txt_investment_created),
                                        iinId,
                                        mJSONObject
                                    )
                                    return
                                }
                                val deactivationReason = matched.optString("iinDeactivationReason")
                                if (deactivationReason.isNotEmpty() && deactivationReason != "null") {
                                    showProfileNotActivatedDialog(deactivationReason, matched)
                                    return
                                }
                                val message = "Email sent to \n" + matched.optString("email") + "\nPlease authenticate."
                                showLeadDialog("Investment account created", message, iinId, JSONObject())
                                return
                            }
                            // Fills the shared step bundle before openStep reads it. currentStep
                            // is set to 4 first so the activity's step field matches the screen
                            // being opened.
                            ProgressHelper.dismiss()
                            stepBundle.putString("domain_name", domainName)
                            stepBundle.putString("result", matched.toString())
                            stepBundle.putString("cameFrom", navigationPoint)
                            stepBundle.putString("iinid", iinId)
                            stepBundle.putString("appid", matched.optString("appid"))
                            currentStep = 4
                            openStep(4, stepBundle)
                            return
                        }
                        // A non-zero status only dismisses progress and toasts the server message
                        // for a long duration.
                        ProgressHelper.dismiss()
                        Toast.makeText(this, json.optString("message"), Toast.LENGTH_LONG).show()
                    } catch (e: JSONException) {
                        // Only JSONException is caught here; the handler just removes the progress
                        // indicator.
                        ProgressHelper.dismiss()
                    }
                }
            }

            // Kind 5: payload "jh1" selects the jh1 views, and any other text selects the jh2
            // views. response is parsed JSON.
            5 -> (owner as BrokerPersonalInfoFragment).apply {
                val kycView = payload as String
                val result = response as JSONObject
                AppUtils.saveRefreshKey(session!!)
                val isJh1 = kycView == "jh1"
                if (isJh1) {
                    // Hides the progress and re-enables the verify button before parsing, so the
                    // button is usable again even if parsing later throws into the silent catch.
                    binding.progressJh1.visibility = View.GONE
                    binding.btnJh1Verify.isEnabled = true
                } else {
                    binding.progressJh2.visibility = View.GONE
                    binding.btnJh2Verify.isEnabled = true
                }
                try {
                    if (result.optInt("status") == 0) {
                        val data = result.optJSONObject("result")
                        // Without a "result" object the array stays empty. Then no name is filled,
                        // message stays "", and kycStatus keeps whatever value the fragment
                        // already held.
                        var array = JSONArray()
                        if (data != null) {
                            array = data.optJSONArray("data")
                        }
                        var message = ""
                        if (array.length() > 0) {
                            // Only the first data item is read; further items are ignored.
                            val `object` = array.get(0) as JSONObject
                            kycStatus = `object`.optString("Kyc_Status")
                            // Writes the returned name only when AppName is present, non-empty and
                            // not the literal text "null".
                            if (`object`.has("AppName") && !TextUtils.isEmpty(`object`.optString("AppName")) && `object`.optString("AppName").equals("null", ignoreCase = true).not()) {
                                if (isJh1) {
                                    binding.tvJh1Name.setText(`object`.optString("AppName"))
                                } else {
                                    binding.tvJh2Name.setText(`object`.optString("AppName"))
                                }
                            }
                            message = `object`.optString("message")
                        }
                        if (isJh1) {
                            // kycStatus "0" paints the field green, shows the message as green
                            // helper text with error mode off, and locks the name field. "-1"
                            // paints it red with the message as an error and leaves the name
                            // editable. Any other value leaves the field as it was.
                            when (kycStatus) {
                                "0" -> {
                                    binding.tilJh1.isErrorEnabled = false
                                    binding.tilJh1.setBoxStrokeColorStateList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.colorVerifiedGreen)))
                                    binding.tilJh1.error = message
                                    binding.tilJh1.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.colorVerifiedGreen)))
                                    binding.tvJh1Name.isEnabled = false
                                }
                                "-1" -> {
                                    binding.tilJh1.isErrorEnabled = true
                                    binding.tilJh1.error = message
                                    binding.tilJh1.setBoxStrokeColorStateList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.red_for_dashboard)))
                                    binding.tilJh1.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.red_for_dashboard)))
                                    binding.tvJh1Name.isEnabled = true
                                }
                            }
                        } else {
                            // Same green/red rules as the jh1 block, applied to the jh2 field and
                            // name.
                            when (kycStatus) {
                                "0" -> {
                                    binding.tilJh2.isErrorEnabled = false
                                    binding.tilJh2.setBoxStrokeColorStateList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.colorVerifiedGreen)))
                                    binding.tilJh2.error = message
                                    binding.tilJh2.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.colorVerifiedGreen)))
                                    binding.tvJh2Name.isEnabled = false
                                }
                                "-1" -> {
                                    binding.tilJh2.isErrorEnabled = true
                                    binding.tilJh2.error = message
                                    binding.tilJh2.setBoxStrokeColorStateList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.red_for_dashboard)))
                                    binding.tilJh2.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.red_for_dashboard)))
                                    binding.tvJh2Name.isEnabled = true
                                }
                            }
                        }
                    } else {
                        if (isJh1) {
                            binding.progressJh2.visibility = View.GONE
                            binding.btnJh1Verify.isEnabled = true
                        } else {
                            binding.progressJh2.visibility = View.GONE
                            binding.btnJh2Verify.isEnabled = true
                        }
                        // A failed status shows the server's message as a long toast via the
                        // fragment's stored mContext.
                        Toast.makeText(mContext, result.optString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (_: Exception) {
                }
            }

            // Kind 6: owner is ClientActivity, payload the request URL, and response the balance
            // summary text.
            6 -> (owner as ClientActivity).apply {
                val requestUrl = payload as String
                val responseStr = response as String
                logApiRequest(requestUrl, "GET API CONTAINS REQUEST IN URL", responseStr, DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.BAL_SUMMERY)
                try {
                    val jsonObject = JSONObject(responseStr)
                    // The raw text is stored as soon as it parses as JSON, before the status
                    // check, so a failed status still replaces the stored summary.
                    AppApplication.clientBalanceSummary = responseStr
                    // Only ever sets hasDayChange to true; a response without "oneDayChange"
                    // leaves the earlier value in place.
                    if (jsonObject.optInt("status") == 0 && jsonObject.optJSONObject("result").has("oneDayChange")) {
                        dashboardState.hasDayChange = true
                    }
                } catch (_: Exception) {
                } finally {
                    // Runs whether or not parsing succeeded. It dismisses progress and refreshes
                    // whichever fragment is in content_frame so it re-reads the stored summary.
                    ProgressHelper.dismiss()
                    refreshClientFragment(supportFragmentManager.findFragmentById(R.id.content_frame))
                }
            }

            // Kind 7: owner is ClientHomeFragment, payload the request text, and response the
            // balance summary body.
            7 -> (owner as ClientHomeFragment).apply {
                val requestData = payload as String
                val response = response as String
                // The shimmer placeholder is stopped and the real content shown before the body is
                // used, with no status check.
                shimmerLayout.visibility = View.GONE
                shimmerLayout.stopShimmer()
                contentLayout.visibility = View.VISIBLE
                val event = AnalyticsEvent(requestData, "GET API CONTAINS REQUEST IN URL", response, "Home with login",
                    DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.BAL_SUMMERY)
                // Logging runs off the main thread: TaskRunnable kind 8 receives the fragment and
                // the event on the AppExecutors executor.
                AppExecutors.getInstance().executor.execute(TaskRunnable(this, 8, event))
                // homeBalanceSummary is written before showBalanceSummary runs, so the display
                // step sees this response.
                AppApplication.homeBalanceSummary = response
                showBalanceSummary()
            }

            // Kind 8: owner is HomeFragment. The body is logged and stored without any parsing or
            // status check.
            8 -> (owner as HomeFragment).apply {
                val requestData = payload as String
                val response = response as String
                logApiRequest(requestData, "GET API CONTAINS REQUEST IN URL", response, DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.BAL_SUMMERY)
                // The investment summary that updateGainSummary reads (kinds 7 and 9 write homeBalanceSummary).
                AppApplication.investmentSummaryResponse = response
                updateGainSummary()
            }

            // Kind 9: owner is ChartFragment. Like kind 7 but logs on the calling thread and has
            // no shimmer to stop.
            9 -> (owner as ChartFragment).apply {
                val requestData = payload as String
                val response = response as String
                logApiRequest(
                    requestData,
                    "GET API CONTAINS REQUEST IN URL",
                    response,
                    DateUtils.formatDateTime(System.currentTimeMillis()),
                    ApiUrls.BAL_SUMMERY
                )
                AppApplication.homeBalanceSummary = response
                showChartData()
            }

            // Kind 10: owner is HomeFragment2, payload the request text, and response the
            // top-scheme body.
            10 -> (owner as HomeFragment2).apply {
                val requestData = payload as String
                val response = response as String
                try {
                    val result = JSONObject(response)
                    // Logging happens only after the body parses, so an unparsable body is neither
                    // logged nor reported.
                    logApiRequest(requestData, "GET API CONTAINS REQUEST IN URL", response, DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_TOP_SCHEME_DATA)
                    if (result.optInt("status") == 0) {
                        // On status 0 objectiveArray is replaced. A missing "result" array makes
                        // the !! throw, the empty catch swallows it, and the previous array is
                        // kept.
                        objectiveArray = result.optJSONArray("result")!!
                    } else {
                        AppUtils.showErrorSnackbar(binding.mainLayout.rvMainBody, result.optString("message"), requireActivity())
                    }
                } catch (_: Exception) {
                }
            }

            // Kind 12: owner is MandateListActivity, payload the loading dialog, and response the
            // body text.
            12 -> (owner as MandateListActivity).apply {
                val loadingDialog = payload as Dialog
                val response = response as String
                try {
                    val json = JSONObject(response)
                    if (json.optInt("status") == 0) {
                        // On status 0, "ResponseString" inside "result" is opened as a URL in
                        // WebActivity. Other statuses do nothing visible.
                        val activationUrl = json.optJSONObject("result").optString("ResponseString")
                        // Assigning intent inside apply sets the activity's own intent property to
                        // this new Intent before it is started.
                        intent = Intent(this, WebActivity::class.java)
                        intent.putExtra("title", "Mandate Activation")
                        intent.putExtra("url", activationUrl)
                        intent.putExtra("isShowLoader", true)
                        startActivity(intent)
                    }
                } catch (_: Exception) {
                } finally {
                    // Runs on every path, including parse failures; it hides the dialog rather
                    // than dismissing it.
                    loadingDialog.hide()
                }
            }

            // Kind 13: owner is NseUploadMandateActivity, payload the dialog, and response is
            // parsed JSON.
            13 -> (owner as NseUploadMandateActivity).apply {
                val dialog = payload as Dialog
                val response = response as JSONObject
                AppUtils.saveRefreshKey(session!!)
                try {
                    // Status 0 toasts the "result" field, and any other status toasts the "error"
                    // field. The activity then finishes in both cases.
                    Toast.makeText(
                        this,
                        response.optString(if (response.optInt("status") != 0) "error" else "result"),
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                } catch (_: Exception) {
                } finally {
                    dialog.dismiss()
                }
            }

            // Kind 14: owner is GoalAdapter, payload the progress dialog, and response the
            // downloaded file bytes. If the bytes are null, only the dialog is dismissed.
            14 -> (owner as GoalAdapter).apply {
                val dialog = payload as ProgressDialog
                val response = response as ByteArray?
                response?.let { response1 ->
                    try {
                        var unique = ""
                        // Reads the file name from the shared ApiRequest.responseHeaders, taking
                        // the text after "=" and only its last path segment. Example: "attachment;
                        // filename=report.pdf" gives the random prefix, "_", then "report.pdf".
                        // Without "filename", unique stays "".
                        val contentDisposition = ApiRequest.responseHeaders.get("Content-Disposition")!!
                        if (contentDisposition.contains("filename")) {
                            val substring = contentDisposition.split("=".toRegex())
                            unique = AppUtils.generateRandomFourDigits() + "_" + File(substring[1]).name
                        }
                        // 1 when the file went through MediaStore (API 30+), 0 for the legacy Downloads folder
                        var savedToMediaStore = 1
                        var uri: Uri? = null
                        var destinationFile: File? = null
                        // On API 30 and above the file goes through MediaStore. A row is inserted
                        // with the prepared ContentValues, the bytes are written through a file
                        // descriptor, and IS_PENDING is then cleared to 0 so the entry stops being
                        // pending.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val values: ContentValues = AppUtils.buildDocumentContentValues(unique)
                            val resolver: ContentResolver = requireActivity().contentResolver
                            var stream: OutputStream? = null
                            try {
                                uri = resolver.insert(MediaStore.Files.getContentUri("external"), values)
                                val descriptor = requireActivity().contentResolver.openFileDescriptor(uri!!, "w")
                                val outputStream: OutputStream = FileOutputStream(descriptor!!.fileDescriptor)
                                try {
                                    outputStream.write(response1)
                                } finally {
                                    outputStream.close()
                                    descriptor.close()
                                }
                                values.clear()
                                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                                requireActivity().contentResolver.update(uri, values, null, null)
                                stream = resolver.openOutputStream(uri, "wa")
                            } catch (e: IOException) {
                                // On an IOException the half-made MediaStore row is deleted and
                                // the error rethrown; the outer catch swallows it and the dialog
                                // is dismissed below.
                                resolver.delete(uri!!, null, null)
                                throw e
                            } finally {
                                stream?.close()
                                // Builds destinationFile from the content URI's path; the URI
                                // itself is also passed on to showDownloadSuccess.
                                destinationFile = File(uri!!.path)
                            }
                        } else {
                            // Below API 30 the bytes go to a subfolder of the public Downloads
                            // directory, created if missing. If creating the named file throws, a
                            // fallback name is used: "pmsSoa", the current time in milliseconds,
                            // and ".pdf".
                            destinationFile = try {
                                val destinationPath =
                                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Example_Downloads/")
                                if (!destinationPath.isDirectory) {
                                    destinationPath.mkdirs()
                                }
                                val file: File = File(destinationPath, unique)
                                file.createNewFile()
                                file
                            } catch (e: Exception) {
                                val fileName =
                                    "pmsSoa" + Calendar.getInstance().time.time + ".pdf"
                                val destinationPath =
                                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Example_Downloads/")
                                if (!destinationPath.isDirectory) {
                                    destinationPath.mkdirs()
                                }
                                val file: File = File(destinationPath, fileName)
                                file.createNewFile()
                                file
                            }
                            // The stream is closed after the write; savedToMediaStore is then set
                            // to 0 to mark the legacy route.
                            val outputStream: OutputStream = FileOutputStream(destinationFile)
                            outputStream.write(response1)
                            outputStream.close()
                            savedToMediaStore = 0
                        }
                        // Both routes show the same success message. The MediaStore route passes
                        // the inserted URI, and the legacy route passes an empty Uri with the real
                        // File.
                        if (savedToMediaStore != 0) {
                            clientActivity.showDownloadSuccess(
                                clientActivity,
                                getString(R.string.txt_successfully),
                                getString(R.string.txt_statement_download),
                                "pdf",
                                destinationFile,
                                uri
                            )
                        } else {
                            uri = Uri.parse("")
                            clientActivity.showDownloadSuccess(
                                clientActivity,
                                getString(R.string.txt_successfully),
                                getString(R.string.txt_statement_download),
                                "pdf",
                                destinationFile,
                                uri
                            )
                        }
                    } catch (_: Exception) {
                    } catch (e: Throwable) {
                        // Non-Exception throwables dismiss the dialog before propagating. Ordinary
                        // exceptions fall through to the single dismiss below.
                        dialog.dismiss()
                        throw e
                    }
                }
                // Reached after a successful save, a swallowed exception, or null bytes, so the
                // dialog is dismissed once on each of those paths.
                dialog.dismiss()
            }

            // Kind 16: owner is AdditionalSwpFragment, payload the final request URL, and response
            // the balance body. Progress is dismissed before parsing.
            16 -> (owner as AdditionalSwpFragment).apply {
                val finalUrl = payload as String
                val response = response as String
                trackEvent(finalUrl, "GET REQ CONTAINS URL IN REQ", response, DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_BALANCE)
                ProgressHelper.dismiss()
                try {
                    val `object` = JSONObject(response)
                    if (`object`.optInt("status") == 0) {
                        val data = `object`.optJSONObject("result")!!
                        // The "keys" array names the two objects to read: index 0 is treated as
                        // the first bucket and index 1 as the second.
                        val keys = data.optJSONArray("keys")!!
                        val longTeamKey = keys.optString(0)
                        val shortTeamKey = keys.optString(1)
                        val longTeamJson = data.optJSONObject(longTeamKey)
                        val shortTeamJson = data.optJSONObject(shortTeamKey)
                        // The currency format uses the en-IN locale with 0 to 2 fraction digits.
                        // 1500.0 shows no decimals, and 1500.257 is rounded to two decimals.
                        val currencyFormat = NumberFormat.getCurrencyInstance(Locale("en", "in"))
                        currencyFormat.minimumFractionDigits = 0
                        currencyFormat.maximumFractionDigits = 2
                        // If the first key is "longTerm", the first bucket fills the long-term
                        // views and the second fills the short-term views. Otherwise the labels
                        // become Locked/Unlocked, and the first bucket fills the Locked
                        // (short-term) views while the second fills the Unlocked (long-term)
                        // views.
                        if (longTeamKey.equals("longTerm", ignoreCase = true)) {
                            binding.tvLongTermLabel.text = getString(R.string.long_term)
                            binding.tvShortTermLabel.text = getString(R.string.short_term)
                            // Units use four decimals, and an exact "0.0000" is shown as "0".
                            // Example: 12.5 shows "12.5000", and 0.00001 rounds to "0.0000" and
                            // shows "0".
                            val decimalFormat = DecimalFormat("0.0000")
                            val longTeamUnits = decimalFormat.format(longTeamJson!!.optDouble("units"))
                            val shortTeamUnits = decimalFormat.format(shortTeamJson!!.optDouble("units"))
                            if (longTeamUnits == "0.0000") {
                                binding.tvLongTermUnits.text = "0"
                            } else {
                                binding.tvLongTermUnits.text = longTeamUnits
                            }
                            if (shortTeamUnits == "0.0000") {
                                binding.tvShortTermUnits.text = "0"
                            } else {
                                binding.tvShortTermUnits.text = shortTeamUnits
                            }
                            binding.tvLongTermAmount.text = currencyFormat.format(longTeamJson.optDouble("amount"))
                            binding.tvShortTermAmount.text = currencyFormat.format(shortTeamJson.optDouble("amount"))
                        } else {
                            binding.tvShortTermLabel.text = getString(R.string.Locked)
                            binding.tvLongTermLabel.text = getString(R.string.Unlocked)
                            // Same unit and amount formatting as the other branch, but with the
                            // two buckets written to swapped views.
                            val decimalFormat = DecimalFormat("0.0000")
                            val longTeamUnits = decimalFormat.format(longTeamJson!!.optDouble("units"))
                            val shortTeamUnits = decimalFormat.format(shortTeamJson!!.optDouble("units"))
                            if (longTeamUnits == "0.0000") {
                                binding.tvShortTermUnits.text = "0"
                            } else {
                                binding.tvShortTermUnits.text = longTeamUnits
                            }
                            if (shortTeamUnits == "0.0000") {
                                binding.tvLongTermUnits.text = "0"
                            } else {
                                binding.tvLongTermUnits.text = shortTeamUnits
                            }
                            binding.tvShortTermAmount.text = currencyFormat.format(longTeamJson.optDouble("amount"))
                            binding.tvLongTermAmount.text = currencyFormat.format(shortTeamJson.optDouble("amount"))
                        }
                    } else {
                        // Only status -1 shows the message; other non-zero statuses leave the
                        // screen unchanged.
                        if (`object`.optInt("status") == -1) {
                            Toast.makeText(mContext, `object`.optString("message"), Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (_: Exception) {
                }
            }

            // Kind 18: owner is BseTransactionActivity, payload the request URL, and response the
            // target-scheme body.
            18 -> (owner as BseTransactionActivity).apply {
                val requestUrl = payload as String
                val response = response as String
                logAnalyticsEvent(requestUrl, "GET REQUEST IN BODY OF URL", response, DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_TARGET_SCHEME)
                val frequency = ArrayList<String>()
                var daysObj = JSONArray()
                try {
                    val rootObj = JSONObject(response)
                    // Success needs status 0 and a non-empty "data" array inside "result". Any
                    // other case takes the "not available" branch below.
                    if (rootObj.optInt("status") == 0 && (rootObj.optJSONObject("result")?.optJSONArray("data")?.length() ?: 0) > 0) {
                        val resultObj = rootObj.optJSONObject("result")!!
                        val schemeDetailsArray = resultObj.optJSONArray("data")!!
                        val schemes = schemeDetailsArray.getJSONObject(0)
                        // The scheme id and name come only from the first data item.
                        schemeId = SchemeUtils.getSchemeIdFromAll(schemes)
                        val schemeName: String = schemes.optString("name")
                        // Unless investmentType is "G" (any case), schemeList is rebuilt from the
                        // items that have a real dividendFrequency.
                        if (!investmentType.equals("G", ignoreCase = true)) {
                            daysObj = schemeDetailsArray.getJSONObject(0).optJSONArray("daysOfTheMonth")!!
                            schemeList = ArrayList()
                            for (i in 0 until schemeDetailsArray.length()) {
                                val jsonObject = schemeDetailsArray.getJSONObject(i)
                                val dividendFrequency = jsonObject.optString("dividendFrequency")
                                if (dividendFrequency != "" && !dividendFrequency.equals("null", ignoreCase = true)) {
                                    // Labels and schemes are appended together, so spinner
                                    // position i matches schemeList[i]. Items without a frequency
                                    // are left out of both lists.
                                    frequency.add(formatFrequency(dividendFrequency.uppercase(Locale.getDefault())))
                                    schemeList.add(jsonObject)
                                }
                            }
                            setSchemeSpinner(frequency)
                        }
                        binding.tvNotAvailable.visibility = View.GONE
                        // "NRP" must match exactly, while "sip" is compared ignoring case.
                        if (subType == "NRP") {
                            binding.layoutNrp.visibility = View.VISIBLE
                        } else if (subType.equals("sip", ignoreCase = true)) {
                            binding.layoutSip.visibility = View.VISIBLE
                        }
                        fetchSchemeDetails()
                    } else {
                        // No schemes: every input section is hidden and the not-available text
                        // shown.
                        binding.layoutScheme.visibility = View.GONE
                        binding.layoutNrp.visibility = View.GONE
                        binding.tvNotAvailable.visibility = View.VISIBLE
                        binding.tvNotAvailable.text = getString(R.string.not_available)
                        binding.layoutSip.visibility = View.GONE
                        binding.layoutAmount.visibility = View.GONE
                        binding.layoutDate.visibility = View.GONE
                    }
                } catch (_: Exception) {
                } finally {
                    // Runs even after a parse failure. In SIP mode the mandate section is shown.
                    // An empty mandate list gets one empty placeholder object and the "NoMandate"
                    // adapter mode; otherwise the list is shown as "MandateBse".
                    ProgressHelper.dismiss()
                    if (subType.equals("sip", ignoreCase = true)) {
                        binding.layoutMandate.visibility = View.VISIBLE
                        if (mandateList.size == 0) {
                            mandateList.add(JSONObject())
                            mMandateAdapter.setData("NoMandate", mandateList)
                        } else {
                            mMandateAdapter.setData("MandateBse", mandateList)
                        }
                    }
                }
            }

            // Kind 20: payload is a Ref.ObjectRef whose element holds the request URL, or null.
            // Logging is skipped when it is null.
            20 -> (owner as NseTransactionActivity).apply {
                val urlRef = payload as Ref.ObjectRef<*>
                val responseStr = response as String
                // The folio details list is replaced before parsing, so earlier folios never mix
                // with this response.
                nseFolioDetails = ArrayList<JSONObject?>()
                val folioList = ArrayList<String>()
                try {
                    val rootObject = JSONObject(responseStr)
                    val requestUrl = urlRef.element as String?
                    if (requestUrl != null) {
                        logPurchaseEvent(requestUrl, "GET REQUEST URL", rootObject.toString(), DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_FOLIO_LIST_NSE)
                    }
                    if (rootObject.optInt("status") == 0) {
                        val resultObject = rootObject.optJSONObject("result")!!
                        val dataArray = resultObject.optJSONArray("data")!!
                        // Folio numbers and their detail objects are appended in the same order,
                        // so spinner index i matches nseFolioDetails[i].
                        for (i in 0 until dataArray.length()) {
                            val data = dataArray.getJSONObject(i)
                            folioList.add(data.optString("folioNo"))
                            (nseFolioDetails as ArrayList<JSONObject?>).add(data)
                        }
                    } else if (rootObject.optInt("status") == -1) {
                        Toast.makeText(this, rootObject.optString("message"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                } finally {
                    // Runs in every case. A failed or unparsable response still rebuilds the
                    // spinner, but from an empty list.
                    setupFolioSpinner(folioList)
                }
            }

            // Kind 22 expects a parsed JSONObject and a DocSubmitActivity owner.
            22 -> handleDocSubmitResponse(response)

            else -> handleSuccessResponse(response)
        }
    }

    /**
     * Error callbacks use the same kind switch. Kinds 2, 3, 19 and 23 dereference error with !!,
     * so a null error throws there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onErrorResponse(error: VolleyError?) {
        when (kind) {
            // Kind 11: the payload dialog is optional and dismissed only when present. The error's
            // message is shown in a snackbar on the fragment's contentView.
            11 -> (owner as ClientFragment).apply {
                (payload as ProgressDialog?)?.let {
                    it.dismiss()
                }
                AppUtils.showErrorSnackbar(contentView, "${error!!.message}", activity!!)
            }

            // Kind 2: owner is the LoadingDialog and payload the activity whose session and
            // application context go to the shared error handler.
            2 -> (owner as LoadingDialog).apply {
                val activity = payload as BrokerBse_ProfileBrokerActivity
                dialog().dismiss()
                AppUtils.handleVolleyError(error!!, activity.session!!, activity.applicationContext, "")
            }

            // Kind 3. The error body is decoded as UTF-8 and must be JSON with an "error" field;
            // other bodies show the general error.
            3 -> (owner as LoadingDialog).apply {
                val fragment = payload as BseStep2PersonalInfoFragment
                dialog().dismiss()
                if (error!!.networkResponse != null && error.networkResponse.data != null) {
                    val body = String(error.networkResponse.data, Charsets.UTF_8)
                    // Wraps the body text in a VolleyError so its message can be read back as the
                    // JSON source text.
                    val errorObj = VolleyError(body)
                    try {
                        // Example: body {"error":"Invalid details"} shows "Invalid details". A
                        // body that is not JSON shows the general error.
                        val errors = JSONObject(errorObj.message.toString())
                        AppUtils.showErrorSnackbar(fragment.binding.btnNextPersonal, errors.optString("error"), fragment.onBoardingActivity!!)
                    } catch (e: JSONException) {
                        AppUtils.showErrorSnackbar(fragment.binding.btnNextPersonal, fragment.requireContext().getString(R.string.txt_something_wrong_try_again_later), fragment.onBoardingActivity!!)
                    }
                } else {
                    // Without a network response, NoConnectionError shows no_internet and other
                    // errors (a timeout) the general error.
                    if (error is NoConnectionError) {
                        AppUtils.showErrorSnackbar(
                            fragment.binding.btnNextPersonal,
                            fragment.requireContext().getString(R.string.no_internet),
                            fragment.onBoardingActivity!!
                        )
                    } else {
                        AppUtils.showErrorSnackbar(
                            fragment.binding.btnNextPersonal,
                            fragment.requireContext().getString(R.string.txt_something_wrong_try_again_later),
                            fragment.onBoardingActivity!!
                        )
                    }
                }
            }

            // Kind 17: when the fragment is no longer added, nothing happens at all, including the
            // dialog dismiss.
            17 -> (owner as AdditionalPurchaseFragment).apply {
                val progressDialog = payload as ProgressDialog?
                if (isAdded) {
                    progressDialog?.dismiss()
                    AppUtils.handleVolleyError(error, investor, mContext, "")
                }
            }

            // Kind 19: here the owner is the progress dialog itself and the payload is the
            // activity.
            19 -> (owner as ProgressDialog).apply {
                val activity = payload as MfuTransactionActivity
                dismiss()
                AppUtils.handleVolleyError(error!!, activity.session!!, activity.applicationContext, "")
            }

            // Kind 21: the dialog is dismissed only if the activity is not finishing and the
            // dialog is showing; the error is handled in every case.
            21 -> (owner as NfoActivity).apply {
                val loadingVisible = payload as ProgressDialog?
                if (isFinishing.not() && loadingVisible != null && loadingVisible.isShowing) {
                    loadingVisible.dismiss()
                }
                AppUtils.handleVolleyError(
                    error!!,
                    session!!,
                    applicationContext,
                    ""
                )
            }

            // Kind 23: same as kind 2 but the session and activity come from the
            // PersonalDetailsFragment payload.
            23 -> (owner as LoadingDialog).apply {
                val fragment = payload as PersonalDetailsFragment
                dialog().dismiss()
                AppUtils.handleVolleyError(error!!, fragment.session!!, fragment.requireActivity(), "")
            }

            else -> (owner as (Boolean) -> Unit).invoke(false).also {
                (payload as (VolleyError) -> Unit).invoke(error!!)
            }
        }
    }

    /**
     * Only a click on btDone acts. Payload "bse", "mfu" or "nse" opens the matching transaction
     * screen; any other text does nothing.
     */
    override fun onDoneClicked(clickedButton: Button) {
        val handler = owner as InvestmentTypeScreen
        val action = payload as String
        if (clickedButton.id == R.id.btDone) {
            when (action) {
                "bse" -> handler.openBseTransaction()
                "mfu" -> handler.openMfuTransaction()
                "nse" -> handler.openNseTransaction()
            }
        }
    }

    /**
     * Called by kind 6 after clientBalanceSummary is stored. Each known fragment type gets its own
     * set of refresh calls, and a null or unknown fragment is left alone.
     */
    private fun refreshClientFragment(fragment: Fragment?) {
        when (fragment) {
            is ChartFragment -> {
                fragment.updateInvestmentSummary()
                fragment.updateGainSummary()
                fragment.updateDayChange()
            }

            is ClientDashboardFragment -> {
                fragment.updateInvestmentSummary()
                fragment.updateGainSummary()
                fragment.updateDayChange()
            }

            is ClientHomeFragment -> {
                fragment.updateInvestmentSummary()
                fragment.updateGainSummary()
            }

            is HomeFragment -> {
                fragment.updateInvestmentSummary()
                fragment.setupPortfolioTabs()
            }

            is HomeFragment2 -> fragment.refreshData()
        }
    }

    /**
     * Kind 22. Only status 0 with a "result" object stores the new iinid and starts
     * DocSuccessActivity with the returned "filename" as signFile.
     */
    private fun handleDocSubmitResponse(response: Any?) {
        (owner as DocSubmitActivity).apply {
            // Only a String element in the ref is used for logging; a null element skips the log.
            val urlRef = payload as Ref.ObjectRef<*>
            val result = response as JSONObject
            // The refresh key is saved and the loading dialog dismissed before the status is
            // checked, so both happen on every outcome.
            AppUtils.saveRefreshKey(session!!)
            loadingDialog.dialog().dismiss()
            try {
                if (result.optInt("status") == 0) {
                    val data = result.optJSONObject("result")
                    val requestUrl = urlRef.element as String?
                    if (requestUrl != null) logApiRequest(requestUrl, "GET API has REQ in URL", "$result", DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.POST_SUBMIT_DOCS_API)
                    if (data != null) {
                        // The session's iinid is updated from the response. The intent's "iinid"
                        // extra, however, comes from the activity's iinId property.
                        session?.setIinId(data.optString("iinid"))
                        val docSubmitIntent = Intent(this, DocSuccessActivity::class.java)
                        docSubmitIntent.putExtra("domain_name", domainName)
                        docSubmitIntent.putExtra("iinid", iinId)
                        docSubmitIntent.putExtra("signFile", data.optString("filename"))
                        // mBundle is added last, so any key it shares with the extras above
                        // replaces that extra's value.
                        docSubmitIntent.putExtras(mBundle)
                        startActivity(docSubmitIntent)
                    } else {
                        // Status 0 without a "result" object shows the message in a green snackbar
                        // whose action goes to a new MessageActionListener.
                        loadingDialog.dialog().dismiss()
                        val rootView: View = window.decorView.findViewById(android.R.id.content)
                        AppUtils.showSnackbarWithAction(rootView, ContextCompat.getColor(this, R.color.green), result.optString("message"), ContextCompat.getColor(this, R.color.white), MessageActionListener())
                    }
                } else {
                    // A non-zero status shows the server message as an error snackbar anchored on
                    // the cheque list.
                    loadingDialog.dialog().dismiss()
                    AppUtils.showErrorSnackbar(binding.rvChequeList, result.optString("message"), this)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Bridges a Volley success to a suspended coroutine: payload is the waiting continuation.
     * isDataFetched is set to true before resuming, so it is already set whether the body parses
     * or not.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleSuccessResponse(response: Any?) {
        (owner as ApiCallWorker).apply {
            val continuation = payload as kotlinx.coroutines.CancellableContinuation<Any?>
            val responseStr = response as String
            isDataFetched = true
            Calendar.getInstance()
            try {
                // The parsed body is wrapped as {"responseData": body, "type": "success"}. The
                // caller tells the outcomes apart by "type", since both paths resume with
                // Result.success.
                val result = JSONObject().apply {
                    put("responseData", JSONObject(responseStr))
                    put("type", "success")
                }
                // The continuation may be resumed only once; a second resume of a
                // CancellableContinuation throws IllegalStateException.
                continuation.resumeWith(Result.success(result))
            } catch (e: Exception) {
                // passed on as the error path passes a failed call
                continuation.resumeWith(Result.success(JSONObject().put("type", "error")))
            }
        }
    }
}
