/*
 * Sends callbacks from Volley requests, Play tasks, activity-result launchers and swipe-refresh
 * layouts to one of many screens, chosen by the integer kind given at construction. Each callback
 * method switches on kind, casts target to the screen type that branch expects, and then works
 * directly on that screen's fields, bindings and methods. A listener whose target does not match
 * its kind throws ClassCastException on its first callback. Kinds that a method does not match
 * fall into that method's else branch, which assumes its own fixed screen type. onSuccess and
 * onComplete ignore kind entirely and treat target as BrokerActivity and ClientActivity.
 */
package app.callback2

import android.view.WindowManager
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.iw.ninestar.R

import app.broker.ui.BackKeyListener
import app.broker.ui.BrokerBseFatcaFragment
import app.broker.ui.BseStep2PersonalInfoFragment
import app.broker.ui.ClickActionListener
import app.broker.ui.DialogShowListener
import lorvabex.client.home.ChartFragment
import lorvabex.client.home.ClientDashboardFragment
import lorvabex.client.home.ClientHomeFragment
import lorvabex.client.home.HomeFragment
import dashboard.BroadcastFragment
import app.clientsearch.BrokerHomeFragment
import app.clientsearch.DashboardFragment
import databinding.FragmentBroadcastBinding
import databinding.FragmentMeetingNotesBinding
import app.dialog.ActionDialogClickListener
import more.FaqFragment
import goal.ui.GoalListFragment
import app.session.SessionHelper
import app.meetingnotes.FileUploadFragment
import app.meetingnotes.MeetingNotesFragment
import ja.ObjectiveSearchFragment
import app.broker.onboarding.IncompleteOnboardingFragment
import app.broker.onboarding.TaxOptionFragment
import refresh.RefreshHandler
import reports.PdfReportFragment
import app.util.ApiUrls
import app.util.AppUtils
import app.util.ProgressHelper
import app.util.PanPatterns as ToastUtils

import lorvabex.activity.AppApplication
import lorvabex.activity.EmailVerificationActivity
import lorvabex.activity.InitiateOnBoardingActivity
import lorvabex.broker.activity.BrokerActivity
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.client.activity.NomineeAuthBseActivity
import lorvabex.client.activity.WatchListActivity
import lorvabex.client.bank.AddBankActivity
import lorvabex.client.bank.BankListNseActivity

import org.json.JSONException
import org.json.JSONObject

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

/**
 * Dispatches Volley, task, activity-result and refresh callbacks to the screen selected by [kind].
 */
class RouterListener<T>(
    val kind: Int,
    val target: Any
) : OnCompleteListener<Any?>,
    RefreshHandler.Listener,
    Response.Listener<T>,
    OnSuccessListener<Any?>,
    Response.ErrorListener,
    ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Clears the chosen screen's loading state, then passes the error to
     * AppUtils.handleVolleyError with an empty last argument. Kinds 7, 15, 16 and 19 and the else
     * branch force error and session with !!, so a null value there throws. Kinds 22, 26 and 28
     * pass both through unchanged. Kinds 22, 26, 28 and the else branch act only while the
     * fragment is added, so an error that arrives after detachment is dropped.
     */
    override fun onErrorResponse(error: VolleyError?) {
        when (kind) {
            7 -> run {
                val activity = target as BrokerBseOnBoardingActivity
                activity.progressDialog.getDialog()
                    .dismiss()
                // Dismissing the dialog and clearing FLAG_NOT_TOUCHABLE together make the screen
                // interactive again. Without the flag clear, the window would keep ignoring
                // touches after the failure.
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                AppUtils.handleVolleyError(
                        error!!,
                        activity.session!!,
                        activity.applicationContext,
                        ""
                )
            }

            15 -> run {
                val activity = target as IncompleteOnboardingFragment
                // Resets isLoading and hides both the shimmer placeholder and the loader overlay,
                // so no loading indicator stays on screen after the failure.
                activity.isLoading = false
                activity.binding.loadingView.stopShimmer()
                activity.binding.loadingView.visibility = View.GONE
                activity.binding.loaderLayout.loaderContainer.visibility = View.GONE
                activity.binding.loaderLayout.loaderView.hide()
                AppUtils.handleVolleyError(
                        error!!,
                        activity.session!!,
                        activity.requireContext(),
                        ""
                )
            }

            16 -> run {
                val activity = target as TaxOptionFragment
                activity.binding.progressBar.visibility = View.GONE
                // The progress bar is hidden and the submit button is enabled again before the
                // error is reported, so the form can be sent once more.
                activity.binding.btnSubmit.isEnabled = true
                AppUtils.handleVolleyError(
                        error!!,
                        activity.session!!,
                        activity.requireContext(),
                        ""
                )
            }

            19 -> run {
                val activity = target as WatchListActivity
                // The loading animation is cancelled before it is hidden, so it stops running
                // instead of only becoming invisible.
                activity.binding.loadingView.cancelAnimation()
                activity.binding.loadingView.visibility = View.GONE
                AppUtils.handleVolleyError(
                        error!!,
                        activity.session!!,
                        activity.applicationContext,
                        ""
                )
            }

            22 -> run {
                val activity = target as ObjectiveSearchFragment
                // A response that arrives after the fragment has left its activity is ignored
                // here, so no context from a detached fragment is used.
                if (activity.isAdded) {
                    AppUtils.handleVolleyError(
                            error,
                            activity.session,
                            activity.mActivity,
                            ""
                    )
                }
            }

            // Kinds 26 and 28 follow the same pattern as 22, but they also dismiss ProgressHelper,
            // and only while the fragment is added.
            26 -> run {
                val activity = target as ClientHomeFragment
                if (activity.isAdded) {
                    // The dismiss sits inside the isAdded check, so a detached fragment leaves
                    // ProgressHelper's indicator as it is.
                    ProgressHelper.dismiss()
                    AppUtils.handleVolleyError(
                            error,
                            activity.session,
                            activity.mActivity,
                            ""
                    )
                }
            }

            28 -> run {
                val activity = target as HomeFragment
                if (activity.isAdded) {
                    ProgressHelper.dismiss()
                    AppUtils.handleVolleyError(
                            error,
                            activity.session,
                            activity.mActivity,
                            ""
                    )
                }
            }

            else -> run {
                // Any error kind not listed above reaches this branch and is treated as a
                // ChartFragment.
                val activity = target as ChartFragment
                if (activity.isAdded) {
                    AppUtils.handleVolleyError(
                            error!!,
                            activity.session!!,
                            activity.mActivity!!,
                            ""
                    )
                }
            }
        }
    }

    /**
     * Kind 14 reloads meeting notes from the first page. Every other kind is treated as the FAQ
     * screen, which reloads nothing and only shows the spinner for a fixed time.
     */
    override fun onRefresh() {
        when (kind) {
            14 -> run {
                val activity = target as MeetingNotesFragment
                // pageNumber is reset to 1 before the load, so the refresh starts again from the
                // first page with all eight current filters unchanged. The spinner is cleared
                // right after loadMeetingNotes returns.
                activity.pageNumber = 1
                activity.loadMeetingNotes(
                        activity.clientFilter,
                        activity.typeFilter,
                        activity.statusFilter,
                        activity.fromDateFilter,
                        activity.toDateFilter,
                        activity.searchFilter,
                        activity.sortFilter,
                        activity.orderFilter
                )
                (activity.getBinding() as FragmentMeetingNotesBinding).swipeRefresh.isRefreshing = false
            }

            else -> run {
                val activity = target as FaqFragment
                val layout = activity.binding.swipeRefresh
                layout?.isRefreshing = true
                // The spinner is switched on at once and switched off by a post to the current
                // thread's looper 4000 ms later. It therefore shows for about four seconds
                // whatever happens.
                Handler().postDelayed({ activity.binding.swipeRefresh.isRefreshing = false }, 4000L)
            }
        }
    }

    /**
     * Kinds 5, 8, 11, 12 and the default branch expect a String body. Kinds 4, 9, 10, 18, 20 and 30
     * expect a JSONObject.
     */
    override fun onResponse(response: T) {
        // Each branch casts response to the type noted above, and these casts sit outside the try
        // blocks, so a mismatch throws. Most branches treat status 0 as success, while kind 4
        // reads a boolean Status key instead.
        when (kind) {
            // Kind 30 only forwards the JSONObject body to the profile screen.
            30 -> (target as app.clientsearch.ProfileFragment).onProfileSaved(response as JSONObject)

            4 -> run {
                val activity = target as AppApplication
                val json = response as JSONObject
                // When Status is true, the whole response text is stored as the app config.
                if (json.optBoolean("Status")) {
                    activity.appSession.saveAppConfig(json.toString())
                    json.toString()
                } else {
                    // Otherwise the previously stored config is parsed, its layout key is set to
                    // "1", and it is saved back. If the stored text is not valid JSON, the
                    // exception is swallowed and the stored config stays unchanged.
                    try {
                        val resultDefault = JSONObject(activity.appSession.getAppConfig())
                        resultDefault.put("layout", "1")
                        activity.appSession.saveAppConfig(resultDefault.toString())
                    } catch (e: Exception) {
                    }
                }
            }

            5 -> run {
                val activity = target as EmailVerificationActivity
                val responseText = response as String
                // The spinner, the button label and the touch block are restored before parsing,
                // so the screen is usable again even if parsing fails.
                activity.binding.progressView.hide()
                activity.binding.btnVerify.text = activity.getString(R.string.verify)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                var json: JSONObject? = null
                try {
                    json = JSONObject(responseText)
                    val result = json.optJSONObject("result")
                    // Status 0 saves the result object as user data when it is present. Any other
                    // status shows the server message as a toast unless it equals "invalid
                    // request", ignoring case; for example "Invalid Request" is also silent.
                    if (json.optInt("status") == 0) {
                        if (result != null) {
                            activity.session!!.saveUserData("$result")
                        }
                    } else {
                        val message = json.optString("message")
                        if (!message.equals("invalid request", true)) {
                            Toast.makeText(
                                    activity,
                                    message,
                                    Toast.LENGTH_SHORT
                            )
                                    .show()
                        }
                    }
                } catch (e: JSONException) {
                } finally {
                    // The finally block starts InitiateOnBoardingActivity whatever the status,
                    // even after a JSONException. If parsing failed, json is still null, and
                    // Kotlin's toString on null gives the text "null" for the result extra.
                    val intent = Intent(
                            activity.applicationContext,
                            InitiateOnBoardingActivity::class.java
                    )
                    intent.putExtra("result", json.toString())
                    intent.putExtra("logoPath", activity.logoPath)
                    intent.putExtra("pass", activity.password)
                    intent.putExtra("domain_name", activity.domainName)
                    // NEW_TASK combined with CLEAR_TASK replaces the existing task, so the
                    // verification screen is not left behind; finish() also ends it.
                    intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                    activity.finish()
                }
            }

            8 -> run {
                val activity = target as BseStep2PersonalInfoFragment
                val responseText = response as String
                try {
                    val json = JSONObject(responseText)
                    // On status 0, each result element adds its stateCode and stateName at the
                    // same index of two lists, which are appended to rather than cleared. A
                    // missing key makes getString throw. The catch then keeps the entries added so
                    // far and skips setStateAdapter.
                    if (json.optInt("status") == 0) {
                        val array = json.optJSONArray("result")
                        for (iLoop in 0 until array!!.length()) {
                            val stateObj = array.getJSONObject(iLoop)
                            activity.stateCodes.add(stateObj.getString("stateCode"))
                            activity.stateNames.add(stateObj.getString("stateName"))
                        }
                        activity.setStateAdapter(activity.stateNames)
                    } else {
                        Toast.makeText(
                                activity.mContext,
                                json.optString("message"),
                                Toast.LENGTH_LONG
                        )
                                .show()
                    }
                } catch (e: JSONException) {
                }
            }

            9 -> run {
                val activity = target as BrokerBseFatcaFragment
                val json = response as JSONObject
                // The refresh key is saved and the progress dialog is dismissed before the status
                // is checked, so both happen on success and on failure.
                AppUtils.saveRefreshKey(activity.session!!)
                activity.progressDialog.getDialog()
                    .dismiss()
                try {
                    if (json.optInt("status") == 0) {
                        // jsonList.size decides how many holders the flow walks through. With 3
                        // entries the order is self, jh1, jh2, then the confirmation dialog. With
                        // 2 entries it is self, jh1, dialog. With 1 entry, or more than 3, the
                        // dialog follows the first success. Each holder step clears the four
                        // inputs and refreshes fields, spinners and title.
                        val holderCount = activity.jsonList.size
                        if ((holderCount == 2 || holderCount == 3) && activity.holderType == "self" && activity.jsonList.size > 1) {
                            activity.holderType = "jh1"
                            activity.binding.jointHolderOne.container.visibility = View.VISIBLE
                            activity.binding.inputOne.setText("")
                            activity.binding.inputTwo.setText("")
                            activity.binding.inputThree.setText("")
                            activity.binding.inputFour.setText("")
                            activity.refreshHolderFields()
                            activity.refreshHolderSpinners()
                            activity.refreshHolderTitle()
                        } else if ((holderCount == 2 || holderCount == 3) && activity.holderType == "jh1" && activity.jsonList.size > 2) {
                            activity.holderType = "jh2"
                            activity.binding.jointHolderTwo.container.visibility = View.VISIBLE
                            activity.binding.inputOne.setText("")
                            activity.binding.inputTwo.setText("")
                            activity.binding.inputThree.setText("")
                            activity.binding.inputFour.setText("")
                            activity.refreshHolderFields()
                            activity.refreshHolderSpinners()
                            activity.refreshHolderTitle()
                        } else {
                            // The dialog is built only when onBoardingActivity is set. Otherwise a
                            // successful final step shows nothing.
                            val onBoardingActivity = activity.onBoardingActivity
                            if (onBoardingActivity != null) {
                                val bseId = activity.bseId
                                val inflate: View = View.inflate(
                                    onBoardingActivity,
                                    R.layout.dialog_broker_bse_profile_confirmation,
                                    null
                                )
                                // The dialog uses MyAlertDialogStyle with no title bar. The back
                                // arrow and title views are made visible, and the message text is
                                // set directly.
                                val dialog = Dialog(onBoardingActivity, R.style.MyAlertDialogStyle)
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                dialog.setContentView(inflate)
                                val imageView = dialog.findViewById<View>(R.id.iv_back_conf_profile) as ImageView
                                imageView.visibility = View.VISIBLE
                                val titleView = dialog.findViewById<View>(R.id.textView20) as TextView
                                titleView.visibility = View.VISIBLE
                                val messageView = dialog.findViewById<View>(R.id.textView23) as TextView
                                messageView.text = "Investment account has been Successfully Created. Please check your email for account authentication. Authentication is required to proceed further"
                                val button2 = dialog.findViewById<View>(R.id.button2) as Button
                                // The show, back-key and button handlers all receive
                                // onBoardingActivity, and the button handler also gets bseId and
                                // the value 0. What each one does is defined in those listener
                                // classes.
                                dialog.setOnShowListener(
                                    DialogShowListener(
                                        onBoardingActivity,
                                        inflate,
                                        dialog
                                    )
                                )
                                dialog.setOnKeyListener(BackKeyListener(onBoardingActivity))
                                button2.setOnClickListener(
                                    ClickActionListener(
                                        onBoardingActivity,
                                        inflate,
                                        dialog,
                                        bseId,
                                        0
                                    )
                                )
                                val window = dialog.window
                                // ColorDrawable(0) is fully transparent, so only the inflated
                                // layout's own background is visible.
                                window!!.setBackgroundDrawable(ColorDrawable(0))
                                dialog.show()
                            }
                        }
                        json.optJSONObject("result")
                    } else {
                        activity.progressDialog.getDialog()
                            .dismiss()
                        val snackbarMessage: String
                        val view: View
                        // When both message and error are present, the snackbar shows the message
                        // upper-cased in the default locale, a blank line, then the formatted
                        // error; for example "failed" becomes "FAILED" followed by the error.
                        // Otherwise it shows message alone, which is empty when that key is
                        // missing.
                        if (json.has("message") && json.has("error")) {
                            val upperCase: String = json.optString("message").toString().uppercase(Locale.getDefault())
                            snackbarMessage = upperCase + "\n\n" + SessionHelper.formatErrorMessage(
                                json.optString("error")
                            )
                            view = activity.binding.parentLayout.root
                        } else {
                            view = activity.binding.parentLayout.root
                            snackbarMessage = json.optString("message")
                        }
                        AppUtils.showRetrySnackbar(
                            view,
                            snackbarMessage,
                            activity.mContext!!
                        )
                    }
                } catch (e: Exception) {
                }
            }

            10 -> run {
                val activity = target as BroadcastFragment
                val json = response as JSONObject
                AppUtils.saveRefreshKey(activity.session!!)
                // ProgressHelper is dismissed before the status check, so the indicator closes
                // whether or not the call succeeded.
                ProgressHelper.dismiss()
                try {
                    if (json.optInt("status") == 0) {
                        val view: View = (activity.getBinding() as FragmentBroadcastBinding).ivRing
                        // Short horizontal shake of the bell icon
                        val animation: Animation = TranslateAnimation(-5f, 5f, 0f, 0f)
                        // Each pass moves the icon between -5 and +5 pixels in 15 ms. With REVERSE
                        // and repeatCount 10 it makes 11 passes, about 165 ms in all. The
                        // notifications reload right after the animation starts, and a non-zero
                        // status does neither.
                        animation.duration = 15L
                        animation.repeatMode = Animation.REVERSE
                        animation.repeatCount = 10
                        view.startAnimation(animation)
                        activity.loadNotifications("broadcast")
                    }
                } catch (e: Exception) {
                }
            }

            11 -> run {
                val activity = target as BrokerHomeFragment
                val responseText = response as String
                try {
                    val json = JSONObject(responseText)
                    if (json.optInt("status") == 0) {
                        val result = json.optJSONObject("result")
                        // The label is built as "(as on " plus navUpdatedUpTo in day-month-year
                        // form plus ")". A non-zero status leaves the label unchanged.
                        activity.binding.asOnLayout.tvAsOn.text = "(as on " +
                            AppUtils.formatIsoToDayMonthYear(
                                    result!!.optString(
                                            "navUpdatedUpTo"
                                    )
                            ) + ")"
                    }
                } catch (e: JSONException) {
                }
            }

            12 -> run {
                val activity = target as DashboardFragment
                val responseText = response as String
                ProgressHelper.dismiss()
                // The raw response text is stored on AppApplication first, and then parseAsOnDate
                // runs.
                AppApplication.asOnDateResponse = responseText
                activity.parseAsOnDate()
                // A non-empty ApiUrls.asOnDate after parsing is shown at once, while an empty one
                // triggers fetchAsOnDate. loadDashboard runs in both cases.
                if (ApiUrls.asOnDate.length > 0) {
                    activity.binding.asOnLayout.tvAsOn.text = ApiUrls.asOnDate
                } else {
                    activity.fetchAsOnDate()
                }
                activity.loadDashboard()
            }

            18 -> run {
                val activity = target as NomineeAuthBseActivity
                val json = response as JSONObject
                AppUtils.saveRefreshKey(activity.session!!)
                activity.progressDialog.getDialog()
                    .dismiss()
                // The body is copied by reparsing its own text. Status 0 marks the email as sent
                // before the instruction dialog is shown.
                val jsonObject = JSONObject(json.toString())
                if (jsonObject.optInt("status") == 0) {
                    val result = jsonObject.optJSONObject("result")
                    activity.isEmailSent = true
                    result!!.optString("message")

                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage("We have sent separate email for Nominee Authentication. Please click on the link in the email & proceed to Get OTP and Submit it to complete the process.")
                    builder.setPositiveButton(
                            "OK", ActionDialogClickListener(activity, 0)
                    )
                    builder.create()
                            .show()
                } else {
                    // On failure the error key is preferred, and message is shown only when error
                    // is absent.
                    activity.showError(
                            if (jsonObject.has("error")) jsonObject.optString("error") else jsonObject.optString(
                                    "message"
                            )
                    )
                }
            }

            20 -> run {
                val activity = target as AddBankActivity
                val json = response as JSONObject
                AppUtils.saveRefreshKey(activity.session!!)
                ProgressHelper.dismiss()
                try {
                    if (json.optInt("status") == 0) {
                        val intent = Intent()
                        // The caller receives the bank details as a string extra under "data",
                        // along with RESULT_OK.
                        intent.putExtra("data", "${activity.bankDetails}")
                        activity.setResult(Activity.RESULT_OK, intent)
                        // Hides the keyboard and then finishes, which hands RESULT_OK and the data
                        // extra back to the screen that started this activity for a result.
                        SessionHelper.hideKeyboard(activity)
                        activity.finish()
                    } else {
                        // On failure the activity stays open, and the server message appears in a
                        // retry snackbar anchored to the app bar.
                        AppUtils.showRetrySnackbar(
                                activity.binding.appbar,
                                json.optString("message"),
                                activity
                        )
                    }
                } catch (e: Exception) {
                }
            }

            else -> run {
                // Every response kind not listed above arrives here as a ClientDashboardFragment
                // with a String body. Unlike kind 11, a non-zero status hides the as-on label.
                val activity = target as ClientDashboardFragment
                val responseText = response as String
                try {
                    val json = JSONObject(responseText)
                    if (json.optInt("status") == 0) {
                        val result = json.optJSONObject("result")
                        activity.binding.asOnLayout.tvAsOn.visibility = View.VISIBLE
                        activity.binding.asOnLayout.tvAsOn.text = "(as on " +
                            AppUtils.formatIsoToDayMonthYear(result!!.optString("navUpdatedUpTo")) + ")"
                    } else {
                        activity.binding.asOnLayout.tvAsOn.visibility = View.GONE
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * Kinds 13 and 21 expect an ActivityResult. Kind 23 and the else branch expect the map from a
     * multiple-permission request, with each permission as the key and its granted flag as the
     * value.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            13 -> run {
                val activity = target as FileUploadFragment
                val activityResult = result as ActivityResult
                // Only RESULT_OK is handled. Any other code leaves the selected file
                // unchanged.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // data!! requires the result to carry an Intent. The URI is stored before the
                    // type check, so even a rejected non-PDF selection replaces selectedFileUri.
                    activity.selectedFileUri = activityResult.data!!.data
                    val intentData = activityResult.data
                    if (intentData != null) {
                        val data = intentData.data
                        if (data != null) {
                            // The MIME type comes from the content resolver. Anything other than
                            // exactly application/pdf, including a null type, is rejected with a
                            // toast.
                            if (activity.requireContext().contentResolver.getType(data) != "application/pdf") {
                                ToastUtils.showToast(
                                        activity,
                                        activity.getString(R.string.please_select_a_pdf_file_only)
                                )
                            } else {
                                val path = activity.selectedFileUri.toString()
                                val file = File(path)
                                if (path.startsWith("content://")) {
                                    var cursor: Cursor? = null
                                    try {
                                        cursor = activity.requireContext().contentResolver
                                                .query(
                                                        activity.selectedFileUri!!,
                                                        null,
                                                        null,
                                                        null,
                                                        null
                                                )
                                        if (cursor != null && cursor.moveToFirst()) {
                                            activity.fileName =
                                                    cursor.getString(cursor.getColumnIndex("_display_name"))
                                        }
                                    } finally {
                                        // The cursor is closed in finally, so it is released even
                                        // if the query or the column read throws.
                                        cursor?.close()
                                    }
                                } else if (path.startsWith("file://")) {
                                    val filename = file.name
                                    activity.fileName = filename
                                }

                                // Any exception while reading, measuring or adding the file is
                                // swallowed by the catch below, so no entry is added and no alert
                                // is shown.
                                try {
                                    val inputStream = activity.requireContext().contentResolver
                                            .openInputStream(activity.selectedFileUri!!)!!
                                    // The whole file is read into memory in 1024-byte chunks until
                                    // read returns -1. use closes the stream afterwards.
                                    val buffer = ByteArrayOutputStream()
                                    var nRead: Int
                                    val chunk = ByteArray(1024)
                                    inputStream.use {
                                        while (inputStream.read(chunk)
                                                        .also { nRead = it } != -1
                                        ) {
                                            buffer.write(chunk, 0, nRead)
                                        }
                                    }

                                    val bytes = buffer.toByteArray()

                                    // Integer division gives whole kilobytes. For example,
                                    // 1,023,999 bytes gives 999 and the file is accepted, while
                                    // 1,024,000 bytes gives 1000 and it is rejected.
                                    val fileSizeInKB = (bytes.size.toLong() / 1024).toInt()

                                    // For a name without a dot, lastIndexOf returns -1 and
                                    // substring throws. The catch then ends the branch.
                                    val fileExtension = activity.fileName.substring(activity.fileName.lastIndexOf("."))

                                    if (fileSizeInKB < 1000) {
                                        val fileEntry = JSONObject()
                                        fileEntry.put("folderType", 3)
                                        fileEntry.put("selectedFileUri", activity.selectedFileUri)
                                        fileEntry.put("fileName", activity.fileName)
                                        // An accepted file is passed to addFile and also appended
                                        // to fileList, as an entry holding folderType 3, the URI
                                        // and the name. return@run skips the size alert.
                                        activity.addFile(fileEntry)
                                        activity.fileList.add(fileEntry)
                                        return@run
                                    }
                                    // Files of 1000 KB or more show this alert on brokerActivity.
                                    // A null appApplication or brokerActivity throws here, and the
                                    // catch swallows it.
                                    activity.appApplication!!.showAlertDialog(
                                            activity.brokerActivity!!,
                                            "Failed",
                                            "File size should be less than 1 MB",
                                            "message"
                                    )
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            21 -> run {
                val activity = target as BankListNseActivity
                val activityResult = result as ActivityResult
                // The bank list is reloaded only for RESULT_OK. Other codes leave it as
                // shown.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activity.loadBankList()
                }
            }

            23 -> run {
                val activity = target as PdfReportFragment
                val isPermit = result as Map<String, Boolean>
                var permit = true
                // The download goes ahead if at least one requested permission was granted. An
                // empty map, or all permissions denied, shows a toast and stops.
                if (!isPermit.containsValue(true)) {
                    Toast.makeText(
                            activity.context,
                            activity.getString(R.string.txt_storage_permission_required_for_download_pdf_file),
                            Toast.LENGTH_LONG
                    )
                            .show()
                    permit = false
                }
                if (permit) {
                    activity.downloadPdf(activity.pdfUrl, activity.pdfFileName)
                }
            }

            else -> run {
                // Every other kind is treated as the goal list. It follows the same any-granted
                // rule as kind 23, but shows the toast on clientActivity and calls downloadReport.
                val activity = target as GoalListFragment
                val permissions = result as Map<String, Boolean>
                var isPermitted = true
                if (!permissions.containsValue(true)) {
                    Toast.makeText(
                            activity.clientActivity,
                            activity.getString(R.string.txt_storage_permission_required_for_download_pdf_file),
                            Toast.LENGTH_LONG
                    )
                            .show()
                    isPermitted = false
                }
                if (isPermitted) {
                    activity.downloadReport()
                }
            }
        }
    }

    /**
     * Ignores kind and treats target as BrokerActivity and result as AppUpdateInfo. An available
     * update uses the immediate flow when that type is allowed, and the flexible one otherwise; an
     * update allowing both starts IMMEDIATE. With no update, or with neither type allowed, it
     * returns without starting a flow.
     */
    override fun onSuccess(result: Any?) {
        val activity = target as BrokerActivity
        val status = result as AppUpdateInfo
        val resolvableApiRequestCode: Int
        if (status.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && status.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            resolvableApiRequestCode = AppUpdateType.IMMEDIATE
        } else if (status.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && status.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            resolvableApiRequestCode = AppUpdateType.FLEXIBLE
        } else {
            return
        }
        try {
            // The chosen AppUpdateType constant is passed as the update type, and
            // activity.updateRequestCode identifies the result later. A SendIntentException is
            // ignored, which leaves no flow started.
            activity.appUpdateManager.startUpdateFlowForResult(status, resolvableApiRequestCode, activity, activity.updateRequestCode)
        } catch (e: IntentSender.SendIntentException) {
        }
    }

    /**
     * The when has only an else branch, so kind is ignored and target is treated as a
     * ClientActivity. Only an unsuccessful task triggers onTaskFailed; a successful one does
     * nothing here.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            else -> run {
                val activity = target as ClientActivity
                if (!task.isSuccessful) {
                    activity.onTaskFailed()
                }
            }
        }
    }

}
