/*
 * One class serves many unrelated callbacks, and the integer kind chosen at construction decides
 * which branch runs and what type target is cast to. Volley replies and errors update the target
 * screen's loaders, session fields and navigation, and errors are then passed to AppUtils. execute
 * answers a SynchronizationGuard critical section, apply feeds cursor rows into an
 * SQLiteEventStore, and onItemClick and onActivityResult serve the goal list fragment. Each kind
 * must be paired with a target of the type its branch casts to, or the cast throws
 * ClassCastException. Any kind a when does not list falls into that method's else branch and its
 * default cast.
 */
package app.response

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat

import com.android.volley.Response
import com.android.volley.VolleyError

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task


import com.iw.ninestar.R

import dashboard.DashboardFragment

import goal.ui.GoalAdapter
import goal.ui.GoalListFragment

import lorvabex.client.home.ChartFragment
import lorvabex.client.home.ClientHomeFragment
import lorvabex.client.home.HomeFragment
import lorvabex.client.home.JourneySoFarFragment
import home.OverviewFragment
import home.SectionListFragment

import lorvabex.activity.AppApplication
import lorvabex.activity.EmailVerificationActivity
import lorvabex.activity.InitiateEmailVerification
import lorvabex.activity.InitiateOnBoardingActivity
import lorvabex.activity.LoginActivity
import lorvabex.activity.MobileVerificationActivity
import lorvabex.activity.NetworkErrorActivity
import lorvabex.activity.ResetPasswordActivity
import lorvabex.activity.TwoFactorOTPVerifyActivity
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity
import lorvabex.client.fragments.mandate.BseUploadMandateActivity
import lorvabex.client.fragments.mandate.MandateListActivity

import app.broker.onboarding.BrokerBankDetailsFragment
import app.broker.onboarding.NseStep1PanFragment
import app.broker.onboarding.TaxOptionFragment

import org.json.JSONException
import org.json.JSONObject

import registration.RegistrationFormFragment

import goal.ui.GoalListFragment as PdfReportFragment

import ja.ObjectiveSearchFragment
import search.SchemeSearchFragment

import app.util.AppUtils
import util.Globals
import app.util.PanPatterns
import app.util.ProgressHelper

/**
 * Callback shared by several screens and jobs; [kind] selects which handler runs for [target].
 */
class ResponseCallback<T>(val kind: Int, val target: Any) :
    SynchronizationGuard.CriticalSection<Any?>,
    Response.Listener<T>,
    Response.ErrorListener,
    ActivityResultCallback<Any?>,
    GoalAdapter.OnGoalClickListener {

    /**
     * Each branch undoes what the target shows while a request is running, such as dismissing a
     * dialog, hiding a loader or restoring touch, before handing the error to AppUtils. Any kind
     * not matched here, including kinds used only by onResponse, is cast to MandateListActivity.
     */
    override fun onErrorResponse(error: VolleyError?) {
        when (kind) {
            // Only this branch uses the domain-aware handler, passing the activity's domain and
            // the session's request tag, while the others pass an empty string as the last
            // argument.
            7 -> { val self = target as LoginActivity
                AppUtils.handleVolleyErrorWithDomain(error, self.session, self.applicationContext, self.domain, self.session.getRequestTag())
            }
            11 -> { val self = target as BrokerBseOnBoardingActivity
                self.progressHolder.dialog.dismiss()
                // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again, so a screen that
                // blocked input during the request does not stay frozen after it fails.
                self.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                // The !! operators throw NullPointerException if Volley hands over a null error or
                // the activity's session is null, so the error is then never reported.
                AppUtils.handleVolleyError(error!!, self.session!!, self.applicationContext, "")
            }
            12 -> { val self = target as RegistrationFormFragment
                self.binding.loader.hide()
                self.binding.loaderLayout.visibility = View.GONE
                AppUtils.handleVolleyError(error!!, self.session!!, self.requireContext(), "")
            }
            14 -> { val self = target as BrokerNseOnBoardingActivity
                ProgressHelper.hide()
                AppUtils.handleVolleyError(error!!, self.session!!, self, "")
            }
            15 -> { val self = target as NseStep1PanFragment
                self.binding.loader.visibility = View.GONE
                self.binding.submitButton.isEnabled = true
                AppUtils.handleVolleyError(error!!, self.brokerSession!!, self.requireContext(), "")
            }
            17 -> { val self = target as TaxOptionFragment
                self.dialogHolder.dialog.dismiss()
                AppUtils.handleVolleyError(error!!, self.session!!, self.requireContext(), "")
            }
            18 -> { val self = target as ObjectiveSearchFragment
                // A fragment that was detached before the reply arrived is skipped, because it no
                // longer has a host to show the error in or views worth hiding.
                if (self.isAdded) {
                    self.hideLoader()
                    AppUtils.handleVolleyError(error, self.session, self.hostActivity, "")
                }
            }
            19 -> { val self = target as SchemeSearchFragment
                if (self.isAdded) {
                    self.hideLoader()
                    AppUtils.handleVolleyError(error, self.session, self.hostActivity, "")
                }
            }
            22 -> { val self = target as ChartFragment
                if (self.isAdded) {
                    AppUtils.handleVolleyError(error, self.session, self.hostActivity, "")
                }
            }
            23 -> { val self = target as ClientHomeFragment
                if (self.isAdded) {
                    // The loader is hidden and the content shown again, so a failed load leaves
                    // the earlier content visible rather than a spinner.
                    self.loader.visibility = View.GONE
                    self.loader.hide()
                    self.contentView.visibility = View.VISIBLE
                    AppUtils.handleVolleyError(error, self.session, self.hostActivity, "")
                }
            }
            24 -> { val self = target as HomeFragment
                if (self.isAdded) {
                    AppUtils.handleVolleyError(error!!, self.session!!, self.hostActivity!!, "")
                }
            }
            25 -> { val self = target as OverviewFragment
                if (self.isAdded) {
                    AppUtils.handleVolleyError(error!!, self.session!!, self.hostActivity!!, "")
                }
            }
            27 -> { val self = target as JourneySoFarFragment
                if (self.isAdded) {
                    ProgressHelper.hide()
                    AppUtils.handleVolleyError(error, self.session, self.hostActivity, "")
                }
            }
            30 -> { val self = target as lorvabex.client.home.HomeFragment2 // layout-5 home: its objective list failed
                // The null check on session comes first, so the session!! that follows cannot
                // throw here.
                if (self.isAdded && self.session != null) AppUtils.handleVolleyError(error!!, self.session!!, self.requireActivity(), "")
            }
            29 -> { val self = target as lorvabex.client.home.DashboardFragment
                // On failure no error is reported. The fragment only shows the breakdown it
                // already holds.
                if (self.isAdded) self.showBreakdown() // the breakdown kept from before
            }
            28 -> { val self = target as BseUploadMandateActivity
                self.progressHolder.dialog.dismiss()
                AppUtils.handleVolleyError(error!!, self.session!!, self.applicationContext, "")
            }
            else -> { val self = target as MandateListActivity
                // The main, header and footer layouts are made visible again and the loader is
                // hidden, so the list screen is usable after the failure.
                self.binding.apply { layoutMain.visibility = View.VISIBLE; layoutHeader.visibility = View.VISIBLE; layoutFooter.visibility = View.VISIBLE; loader.visibility = View.GONE; loader.hide() }
                AppUtils.handleVolleyError(error!!, self.session, self.applicationContext, "")
            }
        }
    }

    /**
     * The runtime type of response depends on kind. Kinds 5, 8 and 10 cast it to JSONObject, and
     * the others cast it to String and parse it, so a request of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun onResponse(response: T) {
        when (kind) {
            5 -> {
                val self = target as EmailVerificationActivity
                val json = response as JSONObject
                // The refresh key is saved before the status is checked, so this runs on both
                // accepted and refused replies.
                AppUtils.saveRefreshKey(self.session!!)
                // Without a result, or on another status, the verify button comes back and the
                // server's message is shown.
                fun refuse() {
                    self.binding.verifyLoader.hide()
                    self.binding.verifyButton.text = self.getString(R.string.verify)
                    self.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    AppUtils.showSnackbarWithAction(
                        self.window.decorView.findViewById(android.R.id.content),
                        ContextCompat.getColor(self, R.color.errorColor),
                        json.optString("message"),
                        ContextCompat.getColor(self, R.color.white),
                        self
                    )
                }
                try {
                    // optInt returns 0 when "status" is missing, so a reply without that key takes
                    // the success path, the same as an explicit status of 0.
                    if (json.optInt("status") == 0) {
                        val result = json.optJSONObject("result")
                        if (result != null) {
                            self.session!!.setLoginId(result.optString("username"))
                            self.session!!.setLoginType("user_password")
                            // The password is stored only when the activity holds a non-empty one.
                            if (self.password.length > 0) {
                                self.session!!.setPassword(self.password)
                            }
                            // When a token is present, only the login id and login type have been
                            // saved so far and the user is not marked logged in. The two-factor
                            // screen receives the token and mobile number instead.
                            if (result.has("token")) {
                                val intent = Intent(self.applicationContext, TwoFactorOTPVerifyActivity::class.java)
                                intent.putExtra("token", result.optString("token"))
                                intent.putExtra("mobile", result.optString("mobile"))
                                self.startActivity(intent)
                            } else {
                                if (self.getString(R.string.subdomain).equals("mint", ignoreCase = true)) {
                                    val application = self.application as AppApplication
                                    result.optString("levelNo")
                                    result.optString("name")
                                }
                                self.session!!.setUsername(result.optString("username"))
                                self.session!!.setName(result.optString("name"))
                                self.session!!.setProfileName(result.optString("name"))
                                self.session!!.setDisplayName(result.optString("name"))
                                self.session!!.setUid(result.optString("uid"))
                                self.session!!.setIsLead(result.optString("isLead"))
                                self.session!!.setBrokerDomain(result.optString("brokerDomain"))
                                self.session!!.setUserType(result.optString("userType"))
                                self.session!!.setRole(result.optInt("role"))
                                self.session!!.setLevelId(result.optString("levelid"))
                                self.session!!.setBid(result.optString("bid"))
                                self.session!!.setBrokerUid(result.optString("brokerUid"))
                                self.session!!.setLowerReportingLevels(result.optString("lowerReportingLevels"))
                                self.session!!.setLevelNo(result.optString("levelNo"))
                                self.session!!.setReportingLevelName(result.optString("reportingLevelName"))
                                self.session!!.setEmail(result.optString("email"))
                                self.session!!.setProfileImage(result.optString("profileImage"))
                                (self.application as AppApplication).onLoginCompleted()
                                self.session!!.setHideXirr(result.optString("hideXirr"))
                                self.session!!.setAppId(result.optString("appid"))
                                self.session!!.setPan(result.optString("pan"))
                                // Flags arrive as strings, and only "1" gives true. Any other
                                // value, or a missing key for which optString returns an empty
                                // string, stores false.
                                self.session!!.setAllowSoaDownload(result.optString("allowSOADownload") == "1")
                                AppApplication.pendingAction = ""
                                self.session!!.setTxnEnabled(result.optString("txnEnable") == "1")
                                self.session!!.setUseEdge360(result.optString("useEdge360") == "1")
                                self.session!!.setHideMetrics(result.optString("hideMetrics") == "1")
                                self.session!!.setBseOpted(result.optString("bseOpted") == "1")
                                self.session!!.setNseOpted(result.optString("nseOpted") == "1")
                                self.session!!.setMfuOpted(result.optString("mfuOpted") == "1")
                                // True when at least two of the exchanges are opted in
                                val multipleExchanges = if (self.session!!.isBseOpted() && self.session!!.isNseOpted() && self.session!!.isMfuOpted()) {
                                    true
                                } else if (self.session!!.isBseOpted() && self.session!!.isNseOpted() && !self.session!!.isMfuOpted()) {
                                    true
                                } else if (self.session!!.isBseOpted() && self.session!!.isMfuOpted() && !self.session!!.isNseOpted()) {
                                    true
                                } else {
                                    self.session!!.isNseOpted() && self.session!!.isMfuOpted() && !self.session!!.isBseOpted()
                                }
                                // Worked case: BSE and MFU opted in with NSE not opted in hits the
                                // third branch and gives true. NSE alone reaches the last
                                // expression and gives false.
                                self.session!!.setMultipleExchangesOpted(multipleExchanges)
                                self.session!!.setLoggedIn(true)
                                Globals.isDataLoaded = false
                                AppApplication.pendingAction = ""
                                // proceedToHome runs only after every session field and the
                                // logged-in flag are set, so the home screen reads a complete
                                // session.
                                self.proceedToHome()
                            }
                        } else {
                            refuse()
                        }
                    } else {
                        refuse()
                    }
                } catch (e: Exception) {
                    // Any exception restores the verify button and touch input but shows no
                    // message, unlike refuse().
                    self.binding.verifyLoader.hide()
                    self.binding.verifyButton.text = self.getString(R.string.verify)
                    self.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            }
            6 -> {
                val self = target as InitiateOnBoardingActivity
                // This kind gets the raw body as a String. A malformed body throws JSONException,
                // which is swallowed, so nothing is shown and the screen stays as it was.
                val body = response as String
                try {
                    val json = JSONObject(body)
                    val result = json.optJSONObject("result")
                    if (json.optInt("status") == 0) {
                        // A status of 0 with no result object does nothing, so the user stays on
                        // this screen.
                        if (result != null) {
                            self.session!!.setAppId(result.optString("appid"))
                            val intent = Intent(self, BrokerNseOnBoardingActivity::class.java)
                            intent.putExtra("domain_name", self.session!!.getDomainName())
                            intent.putExtra("result", result.toString())
                            intent.putExtra("callFrom", "initiateOnboarding")
                            self.startActivity(intent)
                            // finish() removes this activity, so pressing back from the onboarding
                            // flow does not return to it.
                            self.finish()
                        }
                    } else {
                        Toast.makeText(self, json.optString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                }
            }
            8 -> {
                val self = target as MobileVerificationActivity
                val json = response as JSONObject
                // Unlike kind 5, the button and touch input are restored before the status is
                // checked, so they come back on every path, including a thrown exception.
                AppUtils.saveRefreshKey(self.sessionStore!!)
                self.binding.verifyLoader.hide()
                self.binding.verifyButton.text = self.getString(R.string.verify)
                self.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                try {
                    if (json.optInt("status") == 0) {
                        val result = json.optJSONObject("result")
                        if (result != null) {
                            val intent = Intent(self.applicationContext, InitiateEmailVerification::class.java)
                            intent.putExtra("logoPath", self.logoPath)
                            intent.putExtra("result", result.toString())
                            intent.putExtra("pass", self.password)
                            intent.putExtra("token", result.optString("token"))
                            intent.putExtra("domain_name", self.domainName)
                            intent.putExtra("email", self.email)
                            self.startActivity(intent)
                        }
                    } else {
                        AppUtils.showSnackbarWithAction(
                            self.window.decorView.findViewById(android.R.id.content),
                            ContextCompat.getColor(self, R.color.errorColor),
                            json.optString("message"),
                            ContextCompat.getColor(self, R.color.white),
                            self
                        )
                    }
                } catch (e: Exception) {
                }
            }
            9 -> {
                val self = target as NetworkErrorActivity
                try {
                    // The reply's content is ignored; getting any reply is enough to open the
                    // landing screen. The finally block hides the progress indicator even if
                    // openLandingScreen throws.
                    AppUtils.openLandingScreen(self, self.session!!)
                } catch (e: JSONException) {
                } finally {
                    ProgressHelper.hide()
                }
            }
            10 -> {
                val self = target as ResetPasswordActivity
                val json = response as JSONObject
                var message = ""
                var success = false
                try {
                    if (json.optInt("status") == 0) {
                        success = true
                        message = json.optString("message").toString()
                        // The logout event is logged only for a user who is currently logged in.
                        if (self.session!!.isLoggedIn()) {
                            (self.application as AppApplication).logEvent("logout")
                        }
                    } else {
                        message = json.optString("message").toString()
                    }
                } catch (e: JSONException) {
                    // The JSONException is rethrown as a RuntimeException, but the finally block
                    // runs first, so the progress indicator is hidden and the status sheet is
                    // shown before the exception propagates.
                    throw RuntimeException(e)
                } finally {
                    ProgressHelper.hide()
                    // The sheet gets an empty title. If the try block failed before setting them,
                    // message stays an empty string and success stays false.
                    self.showStatusSheet("", message, success)
                }
            }
            13 -> {
                val self = target as DashboardFragment
                val body = response as String
                try {
                    val json = JSONObject(body)
                    if (json.optInt("status") == 0) {
                        val result = json.optJSONObject("result")
                        // The header line reads "(as on <date>)", with the date taken from
                        // navUpdatedUpTo and reformatted by AppUtils. A reply whose status is not
                        // 0 leaves the earlier text in place.
                        self.binding.navInfo.updatedText.text = "(as on " + AppUtils.formatIsoToDayMonthYear(result.optString("navUpdatedUpTo")) + ")"
                    }
                } catch (e: JSONException) {
                }
            }
            16 -> {
                val self = target as BrokerBankDetailsFragment
                val body = response as String
                // The loader is hidden before parsing, so it disappears on every path, including
                // the catch.
                self.binding.loader.visibility = View.GONE
                try {
                    val json = JSONObject(body)
                    if (json.optInt("status") == 0) {
                        if (json.has("result")) {
                            val result = json.optJSONObject("result")
                            self.bankDetails = result
                            // An empty result object, as in {"status":0,"result":{}}, has length
                            // 0, so hasBankDetails becomes false while showBankDetails is still
                            // called with that empty object.
                            self.hasBankDetails = result.length() != 0
                            self.showBankDetails(self.bankDetails)
                        }
                    } else {
                        self.hasBankDetails = false
                        self.binding.loader.visibility = View.GONE
                        Toast.makeText(self.hostContext, json.optString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    // Any exception, a parse failure among them, marks the fragment as having no
                    // bank details and shows a generic toast.
                    self.hasBankDetails = false
                    PanPatterns.showToast(self, "Something went wrong!")
                }
            }
            else -> {
                // Every kind not listed above lands here and is cast to SectionListFragment.
                val self = target as SectionListFragment
                val body = response as String
                try {
                    val json = JSONObject(body)
                    if (json.optInt("status") == 0) {
                        val result = json.optJSONObject("result")
                        if (result != null) {
                            val data = result.optJSONArray("data")
                            // The old entries are cleared first, so a successful reply replaces
                            // the list rather than appending to it.
                            if (!self.dataList.isEmpty()) {
                                self.dataList.clear()
                            }
                            // If "data" is missing, data!! throws after the list has already been
                            // cleared. The catch swallows it, and the list ends empty.
                            val length = data!!.length()
                            for (i in 0 until length) {
                                self.dataList.add(data.optJSONObject(i))
                            }
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    // The adapter is refreshed in finally, so it happens after success, after a
                    // non-zero status and after any exception.
                    self.mSectionAdapter.updateList(self.sections)
                }
            }
        }
    }

    /**
     * Called by SynchronizationGuard to run a critical section. Kind 0 returns the client metrics
     * loaded from a ClientHealthMetricsStore, and every other kind returns null without touching
     * target.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> return (target as ClientHealthMetricsStore).loadClientMetrics()
            else -> {
                return null
            }
        }
    }

    /**
     * Reads each row's column 0 as a count and column 1 as a log source, and records that many
     * events as dropped with reason MESSAGE_TOO_OLD. An empty cursor records nothing. The cursor
     * is left after its last row and is not closed here. The method always returns null.
     */
    fun apply(cursor: Cursor): Any? {
        val store = target as SQLiteEventStore
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    override fun onItemClick(position: Int) {
        val self = target as GoalListFragment
        // If the adapter or its items are null, item is null, and item.toString() then yields the
        // string "null", which is what goes into the bundle.
        val item: JSONObject? = self.adapter?.items?.get(position)
        val bundle = Bundle()
        bundle.putString("data", item.toString())
        // No fragment is opened when brokerActivity is null, and the click is silently dropped.
        self.brokerActivity?.openFragment(68, bundle)
    }

    override fun onActivityResult(result: Any?) {
        // PdfReportFragment is an import alias of GoalListFragment, so this method and onItemClick
        // expect the same target type.
        val self = target as PdfReportFragment
        // The cast to a map is unchecked. A result that is not a Map throws ClassCastException,
        // and the types of its entries are not verified.
        @Suppress("UNCHECKED_CAST")
        val permissions = result as Map<String, Boolean>
        // A single granted permission is enough. For example, {read: false, write: true} downloads
        // the PDF, while an empty map or one with every value false only shows the toast.
        val containsValue = permissions.containsValue(true)
        var granted = true
        if (!containsValue) {
            Toast.makeText(self.context, self.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show()
            granted = false
        }
        if (granted) {
            self.downloadPdf()
        }
    }
}
