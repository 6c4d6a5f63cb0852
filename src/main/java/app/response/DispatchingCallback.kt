/*
 * Routes Volley success and error callbacks for many screens through one listener class. The
 * integer kind picks the branch, and target and extra carry whatever that branch casts them to:
 * the screen, its progress indicator, a URL holder or callbacks. A caller must pair each kind with
 * objects of the exact types its branch expects, or the cast throws ClassCastException inside the
 * callback. On errors, each branch closes the indicator it was given and hands the VolleyError and
 * the screen's session to AppUtils.handleVolleyError. On success, most branches parse a JSON body
 * where status 0 means success, record the exchange through the screen's saveApiLog, and then
 * write into the screen's session, lists and view bindings; the kinds handled by the two overrides
 * do not overlap, so a kind meant for one override falls into the other's else branch if the wrong
 * override is called.
 */
package app.response

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import app.balance.BalanceFragment
import dates.DateUtils
import app.dialog.LoadingDialog
import app.onboarding.KycVerifyFragment
import app.onboarding.OnboardingFormFragment
import app.schemes.SchemeUtils
import app.clientsearch.BrokerHomeFragment as ShareLinkFragment
import app.topschemes.VelvoZoFragment
import app.upload.UploadFragment
import app.util.ApiUrls
import app.util.AppUtils
import app.util.ProgressHelper

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import com.iw.ninestar.R

import lorvabex.activity.AppApplication
import lorvabex.activity.ShareDeepLinkActivity
import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.client.bank.AddBankActivity
import lorvabex.client.fragments.mandate.BseMandateFormActivity
import lorvabex.client.fragments.mandate.BseUploadMandateActivity
import lorvabex.client.fragments.mandate.NseMandateFormActivity
import lorvabex.client.fragments.mandate.NseUploadMandateActivity
import lorvabex.common.allprofiles.MfuProfileActivity
import lorvabex.common.allprofiles.NseProfileActivity
import lorvabex.common.alltransactions.MfuTransactionActivity
import lorvabex.common.factsheet.FactSheetActivity
import lorvabex.common.nfo.NfoActivity
import lorvabex.common.onboarding.DocSuccessActivity
import lorvabex.common.velvozo.ManageFundPickActivity
import lorvabex.common.velvozo.VelvoZoActivity

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback for requests, task continuations and guarded sections;
 * [kind] selects which screen's handler runs.
 */
class DispatchingCallback<T>(
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : Response.ErrorListener, Response.Listener<T> {

    /**
     * Every branch closes its indicator first and then delegates, so the indicator is gone even if
     * handleVolleyError or a session unwrap throws afterwards. The error is force-unwrapped, so a
     * null error throws NullPointerException. The order of the pair differs by kind: for 2, 5, 11,
     * 13 and 20 target is the indicator and extra the screen, while for 19 and the else branch
     * target is the activity and extra the dialog.
     */
    override fun onErrorResponse(error: VolleyError?) {
        when (kind) {
            2 -> {
                val progressBar = target as LoadingDialog
                val activity = extra as BrokerBse_DocSubmitActivity
                progressBar.dialog.dismiss()
                AppUtils.handleVolleyError(error!!, activity.mSession!!, activity.applicationContext, "")
            }

            // A fragment has no applicationContext of its own, so the hosting activity from
            // requireActivity() is passed instead. requireActivity() throws IllegalStateException
            // if the fragment is already detached when the error arrives.
            5 -> {
                val progressBar = target as LoadingDialog
                val fragment = extra as OnboardingFormFragment
                progressBar.dialog.dismiss()
                AppUtils.handleVolleyError(error!!, fragment.mSession!!, fragment.requireActivity(), "")
            }

            11 -> {
                val dialog = target as AlertDialog
                val activity = extra as BseUploadMandateActivity
                // hide() keeps the AlertDialog object alive so the upload screen can show the same
                // dialog again. dismiss() would release it.
                dialog.hide()
                AppUtils.handleVolleyError(error!!, activity.mSession!!, activity.applicationContext, "")
            }

            13 -> {
                val dialog = target as AlertDialog
                val activity = extra as NseUploadMandateActivity
                dialog.hide()
                AppUtils.handleVolleyError(error!!, activity.mSession!!, activity.applicationContext, "")
            }

            19 -> {
                val activity = target as FactSheetActivity
                val progressDialog = extra as ProgressDialog
                val volleyError = error!!
                // The dialog is dismissed only while the activity is not finishing and the dialog
                // is still on screen. Dismissing a dialog attached to a window that is being torn
                // down can throw, and the isShowing check keeps a dialog that was already closed
                // from being dismissed again.
                if (!activity.isFinishing && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                AppUtils.handleVolleyError(volleyError, activity.mSession!!, activity.applicationContext, "")
            }

            20 -> {
                val progressDialog = target as ProgressDialog
                val activity = extra as NfoActivity
                val volleyError = error!!
                if (!activity.isFinishing && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                AppUtils.handleVolleyError(volleyError, activity.mSession!!, activity.applicationContext, "")
            }

            else -> {
                // Any kind not listed above lands here, so this branch assumes a VelvoZoActivity
                // with an optional ProgressDialog. A null dialog skips dismissal and still reports
                // the error.
                val activity = target as VelvoZoActivity
                val progressDialog = extra as ProgressDialog?
                val volleyError = error!!
                if (!activity.isFinishing && progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                AppUtils.handleVolleyError(volleyError, activity.mSession, activity.applicationContext, "")
            }
        }
    }

    /**
     * The runtime type of response depends on the request that carried this listener: JSONObject
     * for kinds 3 and 4, NetworkResponse for 8 and 14, and String for the rest. Kinds 12, 15 to
     * 18, 21 and 22 are delegated to the private handlers below, which read target and extra the
     * same way.
     */
    override fun onResponse(response: T) {
        when (kind) {
            3 -> {
                val activity = target as BrokerBse_DocSubmitActivity
                val url = extra as String
                val jsonObject = response as JSONObject?
                AppUtils.refreshSession(activity.mSession!!)
                activity.progressBar.dialog.dismiss()
                try {
                    // Status 0 is success. The catch below reports a null body and any other
                    // failure in a snackbar. The progress dialog was already dismissed above.
                    if (jsonObject!!.optInt("status") == 0) {
                        val result = jsonObject.optJSONObject("result")
                        activity.saveApiLog(
                            url, "GET API has REQ in URL", result.toString(),
                            DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.POST_SUBMIT_DOCS_API
                        )
                        // The success screen reads the server's BSEResponse text under the key
                        // "resonse_message", spelled exactly as here, so the receiving activity
                        // must use the same key. The submit screen's mBundle extras are copied
                        // along so the next screen gets the same context.
                        val intent = Intent(activity, DocSuccessActivity::class.java)
                        intent.putExtra("resonse_message", result.optString("BSEResponse"))
                        intent.putExtras(activity.mBundle)
                        activity.startActivity(intent)
                    } else {
                        activity.progressBar.dialog.dismiss()
                        AppUtils.showErrorSnackbar(activity.binding.rvCheque, jsonObject.optString("error"), activity)
                    }
                } catch (e: Exception) {
                    AppUtils.showErrorSnackbar(activity.binding.rvCheque, activity.getString(R.string.txt_something_wrong_try_again_later), activity)
                }
            }

            // Kind 4 verifies KYC for one of two slots. extra is "jh1" for the first slot, and any
            // other value selects the second slot's views. The slot's spinner is hidden and its
            // verify button re-enabled before parsing, so the user can retry whatever the outcome.
            4 -> {
                val fragment = target as KycVerifyFragment
                val kycView = extra as String
                val jsonObject = response as JSONObject?
                AppUtils.refreshSession(fragment.mSession!!)
                if (kycView == "jh1") {
                    fragment.binding.progressJh1.visibility = View.GONE
                    fragment.binding.btnVerifyJh1.isEnabled = true
                } else {
                    fragment.binding.progressJh2.visibility = View.GONE
                    fragment.binding.btnVerifyJh2.isEnabled = true
                }
                // message stays empty when the data array is empty, so a status label set below
                // can end up blank.
                var message = ""
                try {
                    if (jsonObject!!.optInt("status") == 0) {
                        val result = jsonObject.optJSONObject("result")
                        // When result is absent, data stays an empty array of length 0. No holder
                        // is read in that case, and kycStatus keeps the value from any earlier
                        // verification.
                        var data = JSONArray()
                        if (result != null) {
                            data = result.optJSONArray("data")
                        }
                        if (data.length() > 0) {
                            val holder = data.get(0) as JSONObject
                            fragment.kycStatus = holder.optString("Kyc_Status")
                            // The name is shown only when AppName is present, non-empty and not
                            // the literal text "null" compared without case. For example, "NULL"
                            // is skipped and the name field keeps its text.
                            if (holder.has("AppName") && !TextUtils.isEmpty(holder.optString("AppName"))
                                && !holder.optString("AppName").equals("null", true)
                            ) {
                                val nameView = if (kycView == "jh1") {
                                    fragment.binding.tvNameJh1
                                } else {
                                    fragment.binding.tvNameJh2
                                }
                                nameView.text = holder.optString("AppName")
                            }
                            message = holder.optString("message")
                        }
                        // Status "0" shows the message in green and disables the name field so the
                        // verified name stays fixed. Status "-1" shows it in red and enables the
                        // field for editing. Any other status returns before the label is touched.
                        // For example, Kyc_Status "2" stores "2" in kycStatusJh1 and leaves the
                        // label as it was.
                        if (kycView == "jh1") {
                            val status = fragment.kycStatus
                            fragment.kycStatusJh1 = status
                            if (status == "0") {
                                fragment.binding.tvKycStatusJh1.text = message
                                fragment.binding.tvKycStatusJh1.setTextColor(
                                    ContextCompat.getColor(fragment.requireActivity(), R.color.colorVerifiedGreen)
                                )
                                fragment.binding.tvKycStatusJh1.visibility = View.VISIBLE
                                fragment.binding.tvNameJh1.isEnabled = false
                                return
                            }
                            if (status != "-1") {
                                return
                            }
                            fragment.binding.tvKycStatusJh1.text = message
                            fragment.binding.tvKycStatusJh1.setTextColor(Color.RED)
                            fragment.binding.tvKycStatusJh1.visibility = View.VISIBLE
                            fragment.binding.tvNameJh1.isEnabled = true
                        } else {
                            // The second slot follows the same rules, except that its verified
                            // colour comes from R.color.green rather than
                            // R.color.colorVerifiedGreen.
                            val status = fragment.kycStatus
                            fragment.kycStatusJh2 = status
                            if (status == "0") {
                                fragment.binding.tvKycStatusJh2.text = message
                                fragment.binding.tvKycStatusJh2.setTextColor(
                                    ContextCompat.getColor(fragment.requireActivity(), R.color.green)
                                )
                                fragment.binding.tvKycStatusJh2.visibility = View.VISIBLE
                                fragment.binding.tvNameJh2.isEnabled = false
                                return
                            }
                            if (status != "-1") {
                                return
                            }
                            fragment.binding.tvKycStatusJh2.text = message
                            fragment.binding.tvKycStatusJh2.setTextColor(Color.RED)
                            fragment.binding.tvKycStatusJh2.visibility = View.VISIBLE
                            fragment.binding.tvNameJh2.isEnabled = true
                        }
                    } else {
                        // A non-zero status resets the slot's spinner and button again and shows
                        // the server's message in a long toast. Any exception in this block is
                        // swallowed with no message.
                        if (kycView == "jh1") {
                            fragment.binding.progressJh1.visibility = View.GONE
                            fragment.binding.btnVerifyJh1.isEnabled = true
                        } else {
                            fragment.binding.progressJh2.visibility = View.GONE
                            fragment.binding.btnVerifyJh2.isEnabled = true
                        }
                        Toast.makeText(fragment.mContext, jsonObject.optString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                }
            }

            // Kind 6 expects a raw String body. ProgressHelper is dismissed before parsing, so the
            // global progress closes even when the body is not JSON. Unlike most endpoints here,
            // this one signals success with statusCode 200 rather than status 0. Any other
            // statusCode leaves the screen unchanged after the log is saved.
            6 -> {
                val fragment = target as ShareLinkFragment
                val url = extra as String
                val responseText = response as String
                ProgressHelper.dismiss()
                try {
                    val jsonObject = JSONObject(responseText)
                    fragment.saveApiLog(
                        url, "GET API CONTAINS REQUEST IN URL", responseText,
                        DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.DEEP_LINKING_SHORT_URL
                    )
                    if (jsonObject.optInt("statusCode") == 200) {
                        val shortUrl = jsonObject.optString("shorturl")
                        // The intent is built from the fragment's mActivity when that is set, and
                        // from mContext otherwise. The short URL goes to ShareDeepLinkActivity
                        // under the "url" key.
                        val intent = if (fragment.mActivity != null) {
                            Intent(fragment.mActivity, ShareDeepLinkActivity::class.java)
                        } else {
                            Intent(fragment.mContext, ShareDeepLinkActivity::class.java)
                        }
                        intent.putExtra("url", shortUrl)
                        fragment.startActivity(intent)
                    }
                } catch (e: Exception) {
                }
            }

            // Kind 7 copies broker settings into the activity's session, but only when status is 0
            // and result is present. Most string fields map the literal text "null", in any case,
            // to an empty string before storing. For example, email "null" is stored as "" and
            // email "x@y" is stored as is.
            7 -> {
                val activity = target as ClientActivity
                val url = extra as String
                val responseText = response as String?
                try {
                    val jsonObject = JSONObject(responseText)
                    activity.saveApiLog(
                        url, "GET API CONTAINS REQUEST IN URL", responseText,
                        DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_BROKER_INFO
                    )
                    if (jsonObject.optInt("status") == 0) {
                        val result = jsonObject.optJSONObject("result")
                        if (result != null) {
                            activity.mSession.setLogo(result.optString("logo"))
                            activity.mSession.setAndroidAppLink(result.optString("androidAppLink"))
                            activity.mSession.setIosAppLink(result.optString("iosAppLink"))
                            activity.mSession.setAllowOnboarding(result.optInt("allowOnboarding"))
                            activity.mSession.setAllowMobileOtpLogin(result.optInt("allowMobileOtpLogin"))
                            activity.mSession.setFutureProjectionCalculator(result.optInt("futureProjectionCalculator"))
                            activity.mSession.setSipCalculator(result.optInt("SIPCalculator"))
                            activity.mSession.setNfo(result.optInt("NFO"))
                            activity.mSession.setNfo(result.optInt("NFO"))
                            activity.mSession.setNfo(result.optInt("NFO"))
                            activity.mSession.setCompanyName(result.optString("compName"))
                            activity.mSession.setEmail(
                                if (result.optString("email").equals("null", true)) "" else result.optString("email")
                            )
                            activity.mSession.setVoltPartnerCode(
                                if (result.optString("voltPartnerCode").equals("null", true)) ""
                                else result.optString("voltPartnerCode")
                            )
                            activity.mSession.setWebsite(
                                if (result.optString("website").equals("null", true)) "" else result.optString("website")
                            )
                            activity.mSession.setMobileNo(
                                if (result.optString("mobileNo1").equals("null", true)) ""
                                else result.optString("mobileNo1")
                            )
                            activity.mSession.setTelNo(
                                if (result.optString("telNo1").equals("null", true)) "" else result.optString("telNo1")
                            )
                            // domain and slogan are written only when non-empty and not "null", so
                            // an empty value keeps whatever the session already holds instead of
                            // clearing it.
                            val domain = result.optString("domain")
                            if (!domain.equals("null", true) && domain.isNotEmpty()) {
                                activity.mSession.setDomain(domain)
                            }
                            val appVersion = AppUtils.getAppVersion(activity.mContext)
                            activity.mSession.setAppVersion(appVersion)
                            // customURL and customLinks are read with getString, which throws
                            // JSONException when the key is absent. The catch then ends the
                            // branch, and the slogan, exchange, showXirr and broker-details
                            // setters and updateBrokerViews do not run.
                            activity.mSession.setCustomUrl(
                                if (result.getString("customURL").equals("null", true)) ""
                                else result.optString("customURL")
                            )
                            activity.setCustomLinks(
                                if (result.getString("customLinks").equals("null", true)) ""
                                else result.optString("customLinks")
                            )
                            val slogan = result.optString("slogan")
                            if (!slogan.equals("null", true) && slogan.isNotEmpty()) {
                                activity.mSession.setSlogan(slogan)
                            }
                            activity.mSession.setExchange(result.optString("exchange"))
                            // showXIRR is true only when its text is exactly "1". A numeric 1 also
                            // reads as "1" through optString, while "true" or "yes" gives false.
                            activity.mSession.setShowXirr(result.optString("showXIRR") == "1")
                            // The whole result object is stored as its JSON text, built by
                            // concatenating it with an empty string.
                            activity.mSession.setBrokerDetails("" + result)
                            activity.mSession.setExchange(result.optString("exchange"))
                            activity.updateBrokerViews()
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Kind 8 handles the cheque-image upload. The raw bytes are decoded as UTF-8 whatever
            // the response headers say. On status 0 with a result, the server's filename is shown
            // in the cheque-file row and the branch returns. Only JSONException is caught here.
            8 -> {
                val activity = target as AddBankActivity
                val progressBar = extra as LoadingDialog
                val networkResponse = response as NetworkResponse?
                try {
                    AppUtils.refreshSession(activity.mSession!!)
                    progressBar.dialog.dismiss()
                    val data = networkResponse?.data
                    val body = if (data != null) String(data, Charsets.UTF_8) else null
                    val jsonObject = JSONObject(body)
                    if (jsonObject.optInt("status") == 0) {
                        val result = jsonObject.optJSONObject("result")
                        if (result != null) {
                            val fileName = result.optString("filename")
                            activity.binding.layoutChequeFile.visibility = View.VISIBLE
                            activity.binding.tvChequeFileName.text = fileName
                            return
                        }
                    }
                    progressBar.dialog.dismiss()
                } catch (e: JSONException) {
                }
            }

            // Kind 9 rebuilds the fragment's mSchemeList from result.data. The list is cleared
            // first so repeated loads do not stack duplicates, but only when result is present, so
            // a response without result keeps the old entries.
            9 -> {
                val fragment = target as VelvoZoFragment
                val finalUrl = extra as String
                val responseText = response as String
                try {
                    val jsonObject = JSONObject(responseText)
                    fragment.saveApiLog(
                        finalUrl, "GET API CONTAINS REQUEST IN URL", responseText,
                        DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_TOP_SCHEME_DATA
                    )
                    if (jsonObject.optInt("status") == 0) {
                        val result = jsonObject.optJSONObject("result")
                        if (result != null) {
                            val data = result.optJSONArray("data")
                            if (!fragment.mSchemeList.isEmpty()) {
                                fragment.mSchemeList.clear()
                            }
                            val length = data.length()
                            for (i in 0 until length) {
                                fragment.mSchemeList.add(data.optJSONObject(i))
                            }
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    // The finally block runs whether parsing succeeded or failed, so the adapter
                    // is always handed fragment.mSections and the screen never waits on a failed
                    // load.
                    fragment.mSectionAdapter.updateList(fragment.mSections)
                }
            }

            // Kind 10 checks whether the chosen bank supports NACH. extra is a Kotlin
            // Ref.ObjectRef box, so element yields the URL the caller stored in it, including any
            // value assigned after the request was queued. nach starts false, so any failure hides
            // layoutNach. For example, {"status":0,"result":{"nach":true}} makes it visible.
            10 -> {
                val activity = target as BseMandateFormActivity
                val urlRef = extra as Ref.ObjectRef<String>
                val responseText = response as String?
                var nach = false
                try {
                    val jsonObject = JSONObject(responseText)
                    activity.saveApiLog(
                        urlRef.element, "GET API CONTAINS REQ IN URL", jsonObject.optString("result").toString(),
                        DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.CHECK_NACH_BANK
                    )
                    nach = if (jsonObject.optInt("status") == 0) {
                        jsonObject.optJSONObject("result").optBoolean("nach")
                    } else {
                        false
                    }
                } catch (e: Exception) {
                } finally {
                    // These view changes sit in finally so the bank section appears and the
                    // shimmer stops even when the body fails to parse.
                    activity.binding.layoutBankDetails.visibility = View.VISIBLE
                    activity.binding.shimmerBank.visibility = View.GONE
                    activity.binding.shimmerBank.stopShimmer()
                    activity.binding.layoutNach.visibility = if (nach) View.VISIBLE else View.GONE
                }
            }

            12 -> onNseBanksLoaded(response)

            // Kind 14 handles a document upload. The body is decoded with the charset named in the
            // response headers, or with ISO-8859-1 when the headers name none. Status 0 closes the
            // fragment's mDialog and calls onUploadSuccess. Status -1 shows a "Failed" alert with
            // the server message. Any other status closes only the progress dialog.
            14 -> {
                val fragment = target as UploadFragment
                val progressDialog = extra as ProgressDialog
                val networkResponse = response as NetworkResponse?
                AppUtils.refreshSession(fragment.mSession)
                try {
                    progressDialog.dismiss()
                    val body = String(
                        networkResponse!!.data,
                        charset(HttpHeaderParser.parseCharset(networkResponse.headers, "ISO-8859-1"))
                    )
                    val jsonObject = JSONObject(body)
                    if (jsonObject.optInt("status") == 0) {
                        fragment.mDialog.dismiss()
                        fragment.onUploadSuccess()
                    } else if (jsonObject.optInt("status") == -1) {
                        (fragment.activity!!.application as AppApplication)
                            .showAlert(fragment.activity, "Failed", jsonObject.optString("message"), "message")
                    }
                } catch (e: IllegalArgumentException) {
                    // unsupported charset in the response headers
                    (fragment.activity?.application as AppApplication?)?.showAlert(fragment.activity, "Failed", fragment.activity?.getString(R.string.txt_something_wrong_try_again_later), "message")
                } catch (e: JSONException) {
                    (fragment.activity?.application as AppApplication?)?.showAlert(fragment.activity, "Failed", fragment.activity?.getString(R.string.txt_something_wrong_try_again_later), "message")
                }
            }

            15 -> onBalanceLoaded(response)
            16 -> onMfuProfileLoaded(response)
            17 -> onNseClientInfoLoaded(response)
            18 -> onTargetSchemeLoaded(response)
            21 -> onVelvoZoListLoaded(response)
            // layout-5 home (area02): its popular funds arrived
            23 -> lorvabex.client.home.TopSchemesResponseListener(target as lorvabex.client.home.HomeFragment2, extra as String)
                .onResponse(response as String)
            // Kind 22 loads the VelvoZo screen's main object. Kinds 21 and 22 share the response
            // shape but drive different screens.
            22 -> onVelvoZoObjectLoaded(response)

            else -> {
                // Any unlisted kind treats target as a loading toggle and extra as a success
                // callback. Loading is switched off before onSuccess runs, so a callback that
                // starts another load can switch it back on. A null body throws at the unwrap
                // after loading has already been turned off.
                val isLoading = target as (Boolean) -> Unit
                val onSuccess = extra as (String) -> Unit
                val responseText = response as String?
                isLoading(false)
                onSuccess(responseText!!.toString())
            }
        }
    }

    /**
     * The stored bank list is replaced with a fresh empty one before parsing, so a failed load
     * never leaves an earlier bank list behind. The label list and mJsonBankList are filled in the
     * same loop, so spinner position i refers to mJsonBankList entry i.
     */
    private fun onNseBanksLoaded(response: Any?) {
        val activity = target as NseMandateFormActivity
        val urlRef = extra as Ref.ObjectRef<String>
        val responseText = response as String?
        activity.mJsonBankList = ArrayList()
        val accNoSpinner = ArrayList<String>()
        try {
            val jsonObject = JSONObject(responseText)
            val url = urlRef.element
            if (url != null) {
                // The log is skipped when the URL box holds null, while parsing and the bank list
                // go ahead as usual.
                activity.saveApiLog(
                    url, "GET API CONTAINS REQ IN URL", jsonObject.toString(),
                    DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_NSE_BANKS
                )
            }
            if (jsonObject.optInt("status") == 0) {
                val data = jsonObject.optJSONObject("result").optJSONArray("data")
                val dataCount = data.length()
                for (i in 0 until dataCount) {
                    val detailObject = data.optJSONObject(i)
                    // Each label joins bankName, accNo and accType with hyphens. For example, "X",
                    // "123" and "SB" become "X-123-SB".
                    accNoSpinner.add(
                        detailObject.optString(
                            "bankName"
                        ) + "-" + detailObject.optString("accNo") + "-" + detailObject.optString("accType")
                    )
                    activity.mJsonBankList.add(detailObject)
                }
            }
        } catch (e: Exception) {
        } finally {
            // The bank section is revealed and the adapter set even on failure, in which case the
            // spinner gets an empty list.
            activity.binding.layoutBankDetails.visibility = View.VISIBLE
            activity.binding.shimmerBank.visibility = View.GONE
            activity.binding.shimmerBank.stopShimmer()
            activity.setBankAdapter(accNoSpinner)
        }
    }

    /**
     * The response is logged and the global progress dismissed before parsing, so both happen even
     * for a body that is not JSON. Status 0 fills the two balance rows, status -1 shows the server
     * message, and any other status changes nothing. A parse failure or a missing key shows the
     * generic error toast, but only while mContext is non-null.
     */
    private fun onBalanceLoaded(response: Any?) {
        val fragment = target as BalanceFragment
        val finalUrl = extra as String
        val responseText = response as String
        fragment.saveApiLog(
            finalUrl, "GET REQ CONTAINS URL IN REQ", responseText,
            DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_BALANCE
        )
        ProgressHelper.dismiss()
        try {
            val json = JSONObject(responseText)
            when (json.optInt("status")) {
                0 -> {
                    val result = json.optJSONObject("result")!!
                    val keys = result.optJSONArray("keys")!!
                    // keys names the two entries to show. The first fills the first row and the
                    // second fills the second row. Fewer than two keys lead to a failure that the
                    // catch reports in a toast.
                    val oldKey = keys.optString(0)
                    val newKey = keys.optString(1)
                    val oldKeyData = result.optJSONObject(oldKey)
                    val nEWKeyData = result.optJSONObject(newKey)
                    val format = NumberFormat.getCurrencyInstance(Locale("en", "in"))
                    format.minimumFractionDigits = 0 // for example: 400 instead of 400.00
                    format.maximumFractionDigits = 2 // for example: 400.67 instead of 400.6712
                    val oldKeyAmt: String
                    val newKeyAmt: String

                    // A first key of "longTerm", in any case, titles the rows Long term and Short
                    // term. Any other key titles them Unlocked and Locked. In both cases the first
                    // key's data fills the first row and the second key's data fills the second.
                    if (oldKey.equals("longTerm", true)) {
                        fragment.binding.tvFirstTitle.text = fragment.getString(R.string.long_term)
                        fragment.binding.tvSecondTitle.text = fragment.getString(R.string.short_term)
                        val defaultDecimalFormat = DecimalFormat("0.0000")
                        val lockedUnits = defaultDecimalFormat.format(oldKeyData!!.optDouble("units"))
                        val unLockedUnits =
                            defaultDecimalFormat.format(nEWKeyData!!.optDouble("units"))
                        // Units are formatted with exactly four decimals, so a value is shown as
                        // "0" when it rounds to zero. For example, 12.5 shows as "12.5000", and
                        // 0.00004 becomes "0.0000" and so shows "0".
                        if (lockedUnits == "0.0000")
                            fragment.binding.tvFirstUnits.text = "0"
                        else fragment.binding.tvFirstUnits.text = lockedUnits
                        if (unLockedUnits == "0.0000")
                            fragment.binding.tvSecondUnits.text = "0"
                        else fragment.binding.tvSecondUnits.text = unLockedUnits
                        oldKeyAmt = format.format(oldKeyData.optDouble("amount"))
                        fragment.binding.tvFirstAmount.text = oldKeyAmt
                        newKeyAmt = format.format(nEWKeyData.optDouble("amount"))
                        fragment.binding.tvSecondAmount.text = newKeyAmt
                    } else {
                        fragment.binding.tvSecondTitle.text = fragment.getString(R.string.Locked)
                        fragment.binding.tvFirstTitle.text = fragment.getString(R.string.Unlocked)
                        val defaultDecimalFormat = DecimalFormat("0.0000")
                        val lockedUnits = defaultDecimalFormat.format(oldKeyData!!.optDouble("units"))
                        val unLockedUnits =
                            defaultDecimalFormat.format(nEWKeyData!!.optDouble("units"))
                        if (lockedUnits == "0.0000")
                            fragment.binding.tvFirstUnits.text = "0"
                        else fragment.binding.tvFirstUnits.text = lockedUnits
                        if (unLockedUnits == "0.0000")
                            fragment.binding.tvSecondUnits.text = "0"
                        else fragment.binding.tvSecondUnits.text = unLockedUnits
                        oldKeyAmt = format.format(oldKeyData.optDouble("amount"))
                        fragment.binding.tvFirstAmount.text = oldKeyAmt
                        newKeyAmt = format.format(nEWKeyData.optDouble("amount"))
                        fragment.binding.tvSecondAmount.text = newKeyAmt
                    }
                }

                -1 -> {
                    Toast.makeText(fragment.mContext, json.optString("message"), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            fragment.mContext?.let { Toast.makeText(it, it.getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * The shimmer stops before parsing so it ends on every outcome. Profiles are collected into a
     * local list, and the finally block alone decides between the list and the empty state. A
     * result that is not an array counts as empty. An empty list also hides the header row.
     */
    private fun onMfuProfileLoaded(response: Any?) {
        val activity = target as MfuProfileActivity
        val urlRef = extra as Ref.ObjectRef<String>
        val responseText = response as String?
        activity.binding.shimmerMfuProfile.stopShimmer()
        activity.binding.shimmerMfuProfile.visibility = View.GONE
        val profileList = ArrayList<JSONObject>()
        try {
            val jsonObject = JSONObject(responseText)
            val url = urlRef.element
            if (url != null) {
                activity.saveApiLog(
                    url, "GET REQUEST API CONTAINS REQ IN URL", jsonObject.toString(),
                    DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_UCC_LIST
                )
            }
            if (jsonObject.optInt("status") == 0) {
                val jsonArray = jsonObject.optJSONArray("result") ?: JSONArray()
                val length = jsonArray.length()
                for (i in 0 until length) {
                    profileList.add(jsonArray.getJSONObject(i))
                }
            } else if (jsonObject.optInt("status") == -1) {
                activity.binding.layoutNoData.viewNoData.visibility = View.VISIBLE
                val message = jsonObject.optString("message")
                AppUtils.showErrorSnackbar(activity.binding.rvOnBoardMfuProfile, message, activity)
            }
        } catch (e: Exception) {
        } finally {
            if (profileList.size > 0) {
                activity.mInvestProfileAdapter.updateList(false, "client", profileList)
                activity.binding.layoutNoData.viewNoData.visibility = View.GONE
            } else {
                activity.binding.layoutNoData.viewNoData.visibility = View.VISIBLE
                activity.binding.layoutHeader.headerContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Here target is the URL box and extra the activity, the reverse of the other handlers. On
     * status 0 the app id is saved to the session and fetchProfile is started with it, so the
     * profile request depends on this response. Only JSONException is caught.
     */
    private fun onNseClientInfoLoaded(response: Any?) {
        val urlRef = target as Ref.ObjectRef<String>
        val activity = extra as NseProfileActivity
        val responseText = response as String?
        try {
            val jsonObject = JSONObject(responseText)
            val url = urlRef.element
            if (url != null) {
                activity.saveApiLog(
                    url, "GET REQUEST API CONTAINS REQ IN URL", jsonObject.toString(),
                    DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_CLIENT_INFO_API
                )
            }
            val result = jsonObject.optJSONObject("result")
            if (jsonObject.optInt("status") == 0) {
                activity.mSession!!.setAppId(result.optString("appid"))
                activity.fetchProfile(result.optString("appid"))
            } else {
                val message = jsonObject.optString("message")
                AppUtils.showErrorSnackbar(activity.binding.rvOnBoardBseProfile, message, activity)
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * The scheme shimmer is started here and stopped on both status branches. A thrown exception
     * skips both stops and leaves it running. mDaysOfMonth is reset to an empty array before
     * parsing.
     */
    private fun onTargetSchemeLoaded(response: Any?) {
        val urlRef = target as Ref.ObjectRef<String>
        val activity = extra as MfuTransactionActivity
        val responseText = response as String?
        val url = urlRef.element
        if (url != null) {
            activity.saveApiLog(
                url, "GET REQUEST URL", responseText!!,
                DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_TARGET_SCHEME
            )
        }
        activity.binding.layoutScheme.shimmerScheme.startShimmer()
        val frequencyList = ArrayList<String>()
        activity.mDaysOfMonth = JSONArray()
        try {
            val jsonObject = JSONObject(responseText)
            if (jsonObject.optInt("status") == 0) {
                val data = jsonObject.optJSONObject("result").optJSONArray("data")
                val scheme = data.getJSONObject(0)
                activity.mSchemeId = SchemeUtils.getSchemeIdFromAll(scheme)
                activity.mSchemeName = scheme.optString("name")
                // Option "G" takes the frequencies list from the first scheme. Any other option
                // takes one dividendFrequency from each scheme in data, so the frequency list has
                // as many entries as there are schemes.
                if (activity.mOption.equals("G", true)) {
                    val firstScheme = data.getJSONObject(0)
                    activity.mDaysOfMonth = firstScheme.optJSONArray("daysOfTheMonth")
                    val frequencies = firstScheme.getJSONArray("frequencies")
                    val length = frequencies.length()
                    for (i in 0 until length) {
                        val frequency = frequencies.getString(i)
                        frequencyList.add(activity.getFrequencyName(frequency.uppercase(Locale.getDefault())))
                    }
                    // The days adapter is set before the amount, installment and summary views are
                    // set up. The frequency adapter is set only after the visibility changes
                    // below.
                    activity.setDaysAdapter()
                    activity.setupAmountViews()
                    activity.setupInstallmentViews()
                    activity.setupSummaryViews()
                } else {
                    activity.mDaysOfMonth = data.getJSONObject(0).optJSONArray("daysOfTheMonth")
                    activity.setDaysAdapter()
                    activity.setupAmountViews()
                    activity.setupInstallmentViews()
                    activity.setupSummaryViews()
                    val length = data.length()
                    for (i in 0 until length) {
                        var frequency = data.getJSONObject(i).optString("dividendFrequency")
                        // Blank values and the text "null" are passed to getFrequencyName
                        // unchanged. Every other value is upper-cased first.
                        if (frequency != "" && !frequency.equals("null", true)) {
                            frequency = frequency.uppercase(Locale.getDefault())
                        }
                        frequencyList.add(activity.getFrequencyName(frequency))
                    }
                }
                activity.binding.layoutScheme.tvNoFrequency.visibility = View.GONE
                // A SIP transaction shows both the SIP-date and frequency rows. Any other
                // transaction type shows only the frequency row.
                if (activity.mTransactionType.equals("SIP", true)) {
                    activity.binding.layoutScheme.layoutSipDate.visibility = View.VISIBLE
                    activity.binding.layoutScheme.layoutFrequency.visibility = View.VISIBLE
                } else {
                    activity.binding.layoutScheme.layoutSipDate.visibility = View.GONE
                    activity.binding.layoutScheme.layoutFrequency.visibility = View.VISIBLE
                }
                activity.binding.layoutScheme.layoutAmount.visibility = View.VISIBLE
                activity.binding.layoutScheme.shimmerScheme.stopShimmer()
                activity.setFrequencyAdapter(frequencyList)
            } else {
                activity.binding.layoutScheme.shimmerScheme.stopShimmer()
                activity.binding.layoutScheme.tvNoFrequency.visibility = View.VISIBLE
                activity.binding.layoutScheme.tvNoFrequency.text = activity.getString(R.string.not_available)
                activity.binding.layoutScheme.layoutSipDate.visibility = View.GONE
                activity.binding.layoutScheme.layoutFrequency.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The progress dialog is dismissed before parsing. The body is parsed twice: the inner block
     * fills mSchemeId, mSchemeGroupId and the name list by the same index i, and the outer block
     * checks status again for the error snackbar. A status of -1 therefore produces both a toast
     * and a snackbar.
     */
    private fun onVelvoZoListLoaded(response: Any?) {
        val activity = target as ManageFundPickActivity
        val urlRef = extra as Ref.ObjectRef<String>
        val responseText = response as String?
        activity.progressBar.dialog.dismiss()
        try {
            val `object` = JSONObject(responseText)
            activity.saveApiLog(
                urlRef.element, "GET REQUEST URL", `object`.toString(),
                DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_TOP_SCHEME_DATA
            )
            val schemeList = ArrayList<String>()
            try {
                val schemeObject = JSONObject(responseText)
                if (schemeObject.optInt("status") == 0) {
                    val data = schemeObject.optJSONObject("result").optJSONArray("data")
                    // Both arrays are sized to data's length before the loop. If getString throws
                    // on a missing id, the inner catch stops the loop, so later slots stay null
                    // and the name list is shorter than the arrays.
                    activity.mSchemeId = arrayOfNulls(data.length())
                    activity.mSchemeGroupId = arrayOfNulls(data.length())
                    val length = data.length()
                    for (i in 0 until length) {
                        val object2 = data.getJSONObject(i)
                        activity.mSchemeId[i] = object2.getString("schemeid")
                        activity.mSchemeGroupId[i] = object2.getString("schemeGroupId")
                        schemeList.add(object2.optString("schemeGroupName"))
                    }
                } else if (schemeObject.optInt("status") == -1) {
                    Toast.makeText(activity, schemeObject.optString("message"), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
            } finally {
                // This finally block hands the adapter whatever names were collected and shows the
                // list section, whether parsing succeeded or not.
                activity.setSchemeAdapter(schemeList)
                activity.binding.layoutFavFund.layoutFavFundList.visibility = View.VISIBLE
            }
            if (`object`.optInt("status") == 0) {
                `object`.optJSONObject("result")
            } else {
                val s = `object`.optString("message")
                AppUtils.showErrorSnackbar(activity.binding.layoutFavFund.rvFavFund, s, activity)
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * A status of 0 passes the whole response to setVelvoZoData. Any other status shows the server
     * message in the return-filter list's snackbar.
     */
    private fun onVelvoZoObjectLoaded(response: Any?) {
        val activity = target as VelvoZoActivity
        val urlRef = extra as Ref.ObjectRef<String>
        val responseText = response as String?
        try {
            val json = JSONObject(responseText)
            if (json.optInt("status") == 0) {
                activity.setVelvoZoData(json)
            } else {
                JSONObject()
                AppUtils.showErrorSnackbar(
                    activity.binding.layoutReturnFilter.rvReturnFilter, json.optString("message"), activity
                )
            }
            // The log is written after handling. A JSONException from setVelvoZoData skips it.
            activity.saveApiLog(
                urlRef.element, "GET REQUEST URL",
                json.toString(), DateUtils.formatDateTime(System.currentTimeMillis()),
                ApiUrls.GET_TOP_SCHEME_OBJ_DATA
            )
        } catch (e: JSONException) {
        }
    }
}
