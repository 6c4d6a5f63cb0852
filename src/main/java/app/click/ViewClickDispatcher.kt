/*
 * Routes taps from many screens through one click listener, where an integer code fixed at
 * construction picks the action to run on a host object. onClick switches on actionId, casts
 * target to the type that code expects, and calls a private handler. Each handler reads the host's
 * fields, binding and session, then either changes the UI, checks input, starts an activity, or
 * builds a network request and adds it to the application's shared request queue. The handlers
 * keep no state of their own; everything they read or change lives on the host. A code paired with
 * the wrong target type fails with a ClassCastException at click time, not at construction.
 */
package app.click

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.dashboard.ApiCallbacks
import app.dashboard.FeatureCardAdapter
import animation.AnimationCallback
import app.cheque.ImagePickCallback as ChequeImagePickListener
import app.broker.onboarding.IncompleteOnboardingFragment as BrokerOnboardingMenuFragment
import app.broker.onboarding.TaxOptionFragment
import app.broker.ui.BrokerBseFatcaFragment
import app.broker.ui.BseStep2PersonalInfoFragment
import app.broker.ui.PersonalDetailsFragment
import callbacks.CallbackDispatcher
import app.peltaren.CasArnListFragment
import app.peltaren.PeltaRenFragment
import peltaren.CasRequestSuccessFragment
import lorvabex.client.home.ClientDashboardFragment
import lorvabex.client.home.ClientProfileFragment
import lorvabex.client.home.CallbackDispatcher as HomeCallbackDispatcher
import com.iw.ninestar.R
import app.databinding.PeltaRenBinding
import app.databinding.FragMainMeetingNotesBinding
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog as DatePickerDialog2
import app.onboarding.DocSubmitPostRequest
import docsubmit.BseDocSubmitRetryPolicy
import app.onboarding.DocSubmitCallbacks
import app.onboarding.DocSubmitRequest
import docsubmit.MfuDocSubmitRetryPolicy
import app.onboarding.DocSubmitRequest2
import docsubmit.NseDocSubmitRetryPolicy
import lorvabex.activity.AppApplication
import lorvabex.activity.ForgotPasswordActivity
import lorvabex.activity.PaymentActivity
import lorvabex.activity.WebActivity
import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity
import lorvabex.client.activity.NomineeAuthBseActivity
import lorvabex.client.bank.AddBankActivity
import lorvabex.client.fragments.mandate.BseMandateFormActivity
import lorvabex.client.fragments.mandate.BseUploadMandateActivity
import lorvabex.client.fragments.mandate.NseMandateFormActivity
import lorvabex.common.allorderstatus.OrderStatusActivity
import lorvabex.common.calculator.CalculatorsActivity
import lorvabex.common.checkkyc.DoKycForm
import lorvabex.common.factsheet.FactSheetActivity
import lorvabex.common.intro.IntroActivity
import lorvabex.common.onboarding.DocSubmitActivity
import lorvabex.common.velvozo.VelvoZoActivity
import lorvabex.utils.customView.ImagePickerActivity
import kotlinx.coroutines.launch
import kyc.KycCheckFragment
import listener.UploadResponseListener
import login.AccountTypeSpinnerListener
import app.callback.ForgotPasswordRequest
import login.MinorNameTextWatcher
import app.mandate.request.DispatchingCallback
import mandaterequest.ImageUploadRetryPolicy
import mandaterequest.MandateImageUploadRequest
import mandaterequest.MandatePdfUploadRequest
import app.mandate.request.UploadSessionErrorHandler
import app.meetingnotes.MeetingNotesFragment2
import app.broker.onboarding.IncompleteOnboardingFragment
import app.order.ui.OrderListAdapter
import org.json.JSONObject
import app.response.ResponseCallback
import app.response.ResponseCallback2
import app.response.ResponseDispatcher
import schemes.SchemeListFragment
import schemes.TopSchemePreviewFragment
import app.session.SessionHelper
import app.util.ApiUrls
import app.util.AppUtils
import app.util.PanPatterns
import java.io.IOException
import java.io.InputStream

/**
 * Shared [View.OnClickListener]: [actionId] selects which screen action runs for [target].
 */
class ViewClickDispatcher(val actionId: Int, val target: Any) :
    View.OnClickListener {

    /**
     * The cast is done on every tap, so a listener built with a mismatched actionId and target
     * only fails when its view is clicked.
     */
    override fun onClick(view: View) {
        // Codes 0 to 28 each map to one handler; any other value, negatives included, falls to the
        // else branch and submits documents, so a new code has to be added above that branch.
        when (actionId) {
            0 ->  retry(target as ErrorListener2)
            1 ->  confirmDate(target as DatePickerDialog2)
            2 ->  forgotPassword(target as ForgotPasswordActivity)
            3 ->  docSubmitBse(target as BrokerBse_DocSubmitActivity)
            4 ->  updatePanInputType(target as PersonalDetailsFragment)
            5 ->  brokerPersonalInfo(target as BseStep2PersonalInfoFragment)
            6 ->  validateFatca(target as BrokerBseFatcaFragment)
            7 ->  toggleIncompleteOnboarding(target as IncompleteOnboardingFragment)
            8 ->  openDoKycForm(target as KycCheckFragment)
            9 ->  meetingFilter(target as MeetingNotesFragment2)
            10 -> startNseOnboarding(target as BrokerOnboardingMenuFragment)
            11 -> showTaxResidencyDetails(target as TaxOptionFragment)
            12 -> finish(target as NomineeAuthBseActivity)
            13 -> viewClick(target as ApiCallbacks.Listener)
            14 -> openSidSaiKim(target as FeatureCardAdapter)
            15 -> choosePhoto(target as AddBankActivity)
            16 -> refreshSchemes(target as SchemeListFragment)
            17 -> openTopSchemes(target as TopSchemePreviewFragment)
            18 -> clickPercentOv(target as ClientDashboardFragment)
            19 -> tapCount(target as ClientProfileFragment)
            20 -> uploadPhoto(target as BseUploadMandateActivity)
            21 -> toggleRemarks(target as OrderListAdapter.OrderViewHolder)
            22 -> onMaritalClick(target as OrderStatusActivity)
            23 -> openSipTenureCalculator(target as CalculatorsActivity)
            24 -> prefetchFolioDetails(target as CasArnListFragment)
            25 -> goBack(target as CasRequestSuccessFragment)
            26 -> switchingViewVisibility(target as PeltaRenFragment)
            27 -> loadFiveYearNav(target as FactSheetActivity)
            28 -> intro(target as IntroActivity)
            else -> submitDocuments(target as DocSubmitActivity)
        }
    }

    private fun retry(host: ErrorListener2) {
        host.onRetry()
    }

    /**
     * Runs in this order: vibration feedback, then the date listener is told, then the dialog is
     * closed.
     */
    private fun confirmDate(host: DatePickerDialog2) {
        host.tryVibrate()
        host.notifyOnDateListener()
        host.dismiss()
    }

    /**
     * Hides the keyboard, then checks the username and sends the forgot-password request, or shows
     * a toast when the field is empty.
     */
    private fun forgotPassword(host: ForgotPasswordActivity) {
        val scope = host
        val imm = scope.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only calls hideSoftInputFromWindow while the input method is taking text, and uses the
        // username field's window token to do it.
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(scope.binding.etUserName.windowToken, 0)
        }
        // Only an exactly empty field is rejected; a username of spaces passes this check and is
        // sent as typed.
        if (scope.binding.etUserName.text.toString() != "") {
            val userName = scope.binding.etUserName.text.toString()
            // The progress dialog is indeterminate and not cancelable, so the user cannot close
            // it; both listeners below receive it, which leaves the response path to close it.
            val progressDialog = ProgressDialog.show(scope, null, null, true, false)
            progressDialog.setContentView(R.layout.progress_layout)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The endpoint is the host's sub-domain, then the session's base domain, then the
            // forgot-password path, joined with no separators.
            val url = "https://${scope.subDomain}${scope.session?.getBaseDomain()}${ApiUrls.FORGOT_PASSWORD}"
            val successListener =
                AccountTypeSpinnerListener(scope, progressDialog, url, 0)
            val errorListener = ResponseCallback2<String>(progressDialog, 1, scope)
            val request = ForgotPasswordRequest(url, userName, scope, successListener, errorListener)
            request.setRetryPolicy(MinorNameTextWatcher(scope))
            // The request goes on the app's one request queue.
            AppApplication.requestQueue(scope).add(request)
        } else {
            Toast.makeText(
                scope,
                scope.resources.getString(R.string.Please_enter_valid_username),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun docSubmitBse(host: BrokerBse_DocSubmitActivity) {
        host.onBackPressed()
    }

    /**
     * Guides the user through typing a PAN by switching the keyboard type and hint as the text
     * grows, and starts verification once a full PAN matches the pattern.
     */
    private fun updatePanInputType(host: PersonalDetailsFragment) {
        host.hideSoftKeyboard()
        // An empty field clears and hides the error text and leaves the input type as it was.
        if (host.binding.etPan.text.toString().length == 0) {
            host.binding.tvErrorPan.text = ""
            host.binding.tvErrorPan.visibility = View.GONE
        } else {
            // Despite its name, this variable holds the text itself; each check below reads its
            // length.
            val length = host.binding.etPan.text.toString()
            // Digits 6-9 of a PAN are numeric, the rest are capital letters
            var input = InputType.TYPE_CLASS_NUMBER
            // Worked lengths: 3 gives a caps text keyboard and the first-five hint; 5 or 6 gives a
            // number keyboard and the next-four hint; 9 gives caps text again and the
            // last-character hint; 10 is tested against the PAN pattern.
            if (length.length < 5 || length.length >= 9) {
                input = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
            host.binding.etPan.inputType = input
            var message = ""
            var isValidPan = false
            if (length.length < 5) {
                message = host.getString(R.string.enter_first_5_character_of_pan)
            } else if (length.length < 9) {
                message = host.getString(R.string.enter_next_4_digits_of_pan)
            } else if (length.length == 9) {
                message = host.getString(R.string.enter_last_character_of_pan)
            } else if (PanPatterns.getPanPattern().matcher(length).matches()) {
                isValidPan = true
            } else {
                message = host.getString(R.string.wrong_pan_format)
            }
            host.binding.tvErrorPan.text = message
            host.binding.tvErrorPan.visibility = View.VISIBLE
            host.binding.tvErrorPan.setTextColor(
                ContextCompat.getColor(host.requireContext(), R.color.errorColor)
            )
            // Verification needs three things: a pattern match, a trimmed length above 9, and an
            // onboarding status of exactly 0. A null session makes the status compare false, so
            // verifyPan is skipped.
            if (isValidPan) {
                if (host.binding.etPan.text.toString().trim().length > 9) {
                    if (host.session?.getOnboardingStatus() == 0)
                        host.verifyPan(host.binding.etPan.text.toString())
                }
            }
        }
    }

    private fun brokerPersonalInfo(host: BseStep2PersonalInfoFragment) {
        host.handleNextClick()
    }

    private fun validateFatca(host: BrokerBseFatcaFragment) {
        // "Y" in any case runs the full field check; any other value runs only the place-of-birth
        // check.
        if (host.hasOtherCountryReferences.equals("Y", ignoreCase = true)) {
            host.validateFields()
        } else {
            host.validatePlaceOfBirth()
        }
    }

    private fun toggleIncompleteOnboarding(host: IncompleteOnboardingFragment) {
        host.binding.expandableLayout.toggle()
    }

    private fun openDoKycForm(host: KycCheckFragment) {
        val intent = Intent(host.requireActivity(), DoKycForm::class.java)
        intent.putExtra("isdokyc", true)
        // When the fragment has no exchange set, the session's default exchange is sent in its
        // place.
        intent.putExtra("exchange", host.exchange ?: host.mSession.getDefaultExchange())
        host.requireActivity().startActivity(intent)
    }

    /**
     * Switches the meeting list to filter type 2. Coming from another filter clears the search;
     * re-tapping while already on type 2 with a search term reloads the list from the start.
     */
    private fun meetingFilter(host: MeetingNotesFragment2) {
        val scope = host
        val btn = scope.getBinding() as FragMainMeetingNotesBinding
        val binding = btn.tvLabels
        scope.setMeetingFilterIcon(binding)
        // filterType still holds the old value here, because it is only set to 2 at the end of
        // this method.
        if (scope.filterType != 2) {
            scope.searchText = ""
            (scope.getBinding() as FragMainMeetingNotesBinding).searchView.setSearchText("")
            (scope.getBinding() as FragMainMeetingNotesBinding).layoutSearchInfo.setVisibility(View.GONE)
            (scope.getBinding() as FragMainMeetingNotesBinding).tvClearSearch.setVisibility(View.GONE)
        }
        // Trace: on a switch from type 1, searchText was just set to empty, so no fetch runs here;
        // on type 2 with the search "abc", the paging flags are reset and the notes are fetched
        // again.
        if (scope.searchText != "") {
            (scope.getBinding() as FragMainMeetingNotesBinding).tvNoData.setVisibility(View.GONE)
            scope.isLoading = false
            scope.isLastPage = false
            scope.fetchMeetingNotes()
        }
        scope.filterType = 2
    }

    private fun startNseOnboarding(host: BrokerOnboardingMenuFragment) {
        // The button stays disabled for 2000 ms on the main looper, so a quick second tap cannot
        // start a second onboarding activity.
        host.binding.layoutNseOnboarding.btnStartOnboarding.isEnabled = false
        val args = Bundle()
        args.putString("call_from", "broker_menu")
        val nse =
            Intent(host.requireActivity(), BrokerNseOnBoardingActivity::class.java)
        nse.putExtra("type", "new")
        // The bundle with call_from is merged into the same extras that already hold type "new".
        nse.putExtras(args)
        host.startActivity(nse)
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable { host.binding.layoutNseOnboarding.btnStartOnboarding.isEnabled = true },
            2000
        )
    }

    private fun showTaxResidencyDetails(host: TaxOptionFragment) {
        // "Y" in any case shows the NRI details; every other value shows the resident details.
        if (host.nri.equals("Y", ignoreCase = true))
            host.showNriDetails()
        else
            host.showResidentDetails()
    }

    /**
     * Calls onBackPressed rather than finish, so the activity's own back handling runs.
     */
    private fun finish(host: NomineeAuthBseActivity) {
        host.onBackPressed()
    }

    private fun viewClick(host: ApiCallbacks.Listener) {
        val intent: Intent
        when {
            // Exchange type "1" opens the NSE mandate form and "2" opens the BSE form, each with
            // the matching client details as a string; any other type returns without opening
            // anything.
            SessionHelper.getExchangeType(host.outer.session) == "1" -> {
                intent = Intent(host.outer.context, NseMandateFormActivity::class.java)
                intent.putExtra(
                    "result", "" + AppApplication.nseClientDetails
                )
                intent.putExtra("fromNavigationPoint", "profile")
                host.outer.context.startActivity(intent)
            }
            SessionHelper.getExchangeType(host.outer.session) == "2" -> {
                intent = Intent(host.outer.context, BseMandateFormActivity::class.java)
                intent.putExtra(
                    "result", "" + AppApplication.bseClientDetails
                )
                intent.putExtra("fromNavigationPoint", "profile")
                host.outer.context.startActivity(intent)
            }
            else -> {
                return
            }
        }
    }

    private fun openSidSaiKim(host: FeatureCardAdapter) {
        val url = host.context.getString(R.string.sid_sai_kim2)
        // Hands the adapter a string resource and a fixed regulator page address, and leaves
        // opening the page to openWebPage.
        host.openWebPage(url, "https://www.sebi.gov.in/filings/mutual-funds.html")
    }

    private fun choosePhoto(host: AddBankActivity) {
        // The storage permission is only checked on API level 29 or lower; on newer levels, or
        // when the permission is already granted, the code skips straight to the image picker at
        // the end.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(host, Manifest.permission.READ_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            val permissions = AppUtils.getStoragePermissions()

            // The whole list from getStoragePermissions is checked, and the launcher is only asked
            // for the ones still denied.
            val allGranted = permissions.all { permission ->
                ContextCompat.checkSelfPermission(host, permission) ==
                        PackageManager.PERMISSION_GRANTED
            }

            if (!allGranted) {
                // Filter only denied permissions
                val deniedPermissions = permissions.filter { permission ->
                    ContextCompat.checkSelfPermission(host, permission) !=
                            PackageManager.PERMISSION_GRANTED
                }

                // Launch system permission dialog
                if (deniedPermissions.isNotEmpty()) {
                    host.permissionLauncher.launch(deniedPermissions.toTypedArray())
                }
                // After asking for permissions the method returns without opening the picker, so
                // the user has to tap again once they are granted.
                return
            }
            ImagePickerActivity.pickImage(host, ChequeImagePickListener(host))
            return
        }
        ImagePickerActivity.pickImage(host, ChequeImagePickListener(host))
    }

    private fun refreshSchemes(host: SchemeListFragment) {
        host.loadSchemes(true)
    }

    private fun openTopSchemes(host: TopSchemePreviewFragment) {
        val velvoZo: Intent
        // Uses the fragment's activity as the intent context when it is set, and otherwise falls
        // back to mContext.
        if (host.mActivity != null) {
            velvoZo = Intent(host.mActivity, VelvoZoActivity::class.java)
        } else {
            velvoZo = Intent(host.mContext, VelvoZoActivity::class.java)
        }
        velvoZo.putExtra("fundPick", "no")
        host.startActivity(velvoZo)
    }

    private fun clickPercentOv(host: ClientDashboardFragment) {
        val content = host.getString(R.string.dialog_overall_gain_info_dashboard)
        host.showInfoDialog(content)
    }

    /**
     * Unlocks a debug dialog after a run of taps on the profile.
     */
    private fun tapCount(host: ClientProfileFragment) {
        // With debug already on, every tap shows the launch dialog and resets the counter 3000 ms
        // later.
        if (host.session!!.isDebugEnabled()) {
            AppUtils.showDebugLaunchDialog(host.clientActivity!!)
            Handler(Looper.getMainLooper()).postDelayed({ host.tapCount = 0 }, 3000L)
        } else if (++host.tapCount == 25) {
            AppUtils.showDebugDialog(host.clientActivity!!) //show debug dialog
            host.tapCount = 0
        }
    }

    /**
     * Uploads the selected mandate file: a path containing ".pdf" is sent as raw bytes, and
     * anything else is sent as the gallery bitmap.
     */
    private fun uploadPhoto(host: BseUploadMandateActivity) {
        if (host.filePath.isNotEmpty() && host.filePath.contains(".pdf")) {
            if (host.filePath == "" && host.mUri == null) return
            // For a PDF, the size label's own text decides: if it contains "File Size", the user
            // is asked for a smaller file and nothing is sent.
            if (host.binding.tvFileSize.text.toString().contains("File Size")) {
                Toast.makeText(host, "Please select file less than 150 KB", Toast.LENGTH_SHORT)
                    .show()
            } else {
                val fileName = host.filePath
                val uri = host.mUri
                host.progressHelper.show(R.drawable.icon_loading, host, "Uploading document...")
                try {
                    val streamData: InputStream =
                        host.contentResolver.openInputStream(uri)!!

                    // The whole file is read into memory through the content resolver before the
                    // request is built.
                    val byteData = host.getBytes(streamData)
                    val mfUploadURL = "https://${host.session!!.getSubDomain()}${host.session!!.getBaseDomain()}${
                        ApiUrls.UPLOAD_MANDATE
                    }"
                    val jsonListener = UploadResponseListener(26, host)
                    val errorListener = ResponseCallback<Any>(28, host)
                    val request =
                        MandatePdfUploadRequest(
                            mfUploadURL,
                            fileName,
                            host,
                            byteData,
                            jsonListener,
                            errorListener
                        )
                    request.setRetryPolicy(UploadSessionErrorHandler(host))
                    AppApplication.requestQueue(host).add(request)
                } catch (e1: IOException) {
                    host.progressHelper.getDialog().dismiss()
                }
            }
        } else {
            // only upload images of at most 150 KB
            if (host.fileSizeKb <= 150) {
                val bitmap = host.galleryBit
                host.session?.setUploadInProgress(false)
                val url = "https://${host.session!!.getSubDomain()}${host.session!!.getBaseDomain()}${
                    ApiUrls.UPLOAD_MANDATE
                }"
                host.progressHelper.show(R.drawable.icon_loading, host, "Uploading document...")
                val jsonListener = DispatchingCallback(host, 0)
                val errorListener = CallbackDispatcher(22, host)
                val intakeData =
                    MandateImageUploadRequest(
                        url,
                        host,
                        bitmap,
                        jsonListener, errorListener
                    )
                intakeData.setRetryPolicy(ImageUploadRetryPolicy())
                AppApplication.requestQueue(host).add(intakeData)
            } else {
                AppUtils.showRetrySnackbar(
                    host.binding.ivSignBack, "Please select image less than 150kb", host
                )
            }
        }
    }

    private fun toggleRemarks(host: OrderListAdapter.OrderViewHolder) {
        // Any state other than VISIBLE, whether GONE or INVISIBLE, turns the remarks on, so the
        // tap always flips between shown and hidden.
        if (host.binding.tvRemarks.visibility == View.VISIBLE) {
            host.binding.tvRemarks.visibility = View.GONE
        } else {
            host.binding.tvRemarks.visibility = View.VISIBLE
        }
    }

    private fun onMaritalClick(host: OrderStatusActivity) {
        val paynow = Intent(host, PaymentActivity::class.java)
        paynow.putExtra("raw_data", host.rawData)
        paynow.putExtra("type", "payNow")
        // The payment screen is started for a result with request code 500, so the host has to
        // match that code to get the outcome.
        host.startActivityForResult(paynow, 500)
    }

    private fun openSipTenureCalculator(host: CalculatorsActivity) {
        val intent = Intent(host, WebActivity::class.java)
        intent.putExtra("title", "SIP Tenure")
        // Opens a fixed external calculator page in the in-app web screen, titled "SIP Tenure".
        intent.putExtra("url",
            "https://calculators.example/updation/parameter/Calculator/par_siptenure_calculatorM.jsp?bid=10003")
        host.startActivity(intent)
    }

    private fun prefetchFolioDetails(host: CasArnListFragment) {
        // Two back-stack entries are popped before screen 76 is shown with the fragment's bundle;
        // if brokerActivity is null, none of these three calls runs.
        host.brokerActivity?.supportFragmentManager?.popBackStack()
        host.brokerActivity?.supportFragmentManager?.popBackStack()
        host.brokerActivity?.displayView(76, host.bundle)
    }

    private fun goBack(host: CasRequestSuccessFragment) {
        host.brokerActivity?.onBackPressed()
    }

    /**
     * Validates the CAS request inputs and starts the matching request.
     */
    private fun switchingViewVisibility(host: PeltaRenFragment) {
        // A broker with no selected client goes through this branch. The checks run in order and
        // show the first message that fails; if all pass, requestBrokerCas runs in a coroutine
        // even when sendVia is neither "m" nor "e".
        if (host.getSession().getUserType().equals("broker", ignoreCase = true) && AppUtils.getSelectedClient(host.getSession()).length() == 0) {
            if (host.casType.equals("e", ignoreCase = true) && host.selectedPan.trim().length < 9) {
                PanPatterns.showMessage(host, host.getString(R.string.txt_please_choose_client))
            } else if (host.casType.equals("n", ignoreCase = true) && host.selectedPan.trim().length < 9) {
                PanPatterns.showMessage(host, host.getString(R.string.txt_please_enter_valid_pan))
            } else if (host.sendVia.equals("m", ignoreCase = true) && (host.getBinding() as PeltaRenBinding).etMobile.text.toString().length < 10) {
                PanPatterns.showMessage(host, host.getString(R.string.enter_mobile_number_for_cas))
            } else if (host.sendVia.equals("e", ignoreCase = true) && (host.getBinding() as PeltaRenBinding).etEmail.text.toString().length < 10) {
                PanPatterns.showMessage(host, host.getString(R.string.cas_hint_plz_entr_email))
            } else host.viewLifecycleOwner.lifecycleScope.launch {
                host.requestBrokerCas()
            }
        } else if (SessionHelper.getFolioViewType(host.getSession()).equals("98", ignoreCase = true)) {
            if (host.selectedPan.toString().trim()
                    .equals("", ignoreCase = true)) PanPatterns.showMessage(
                host,
                host.getString(R.string.txt_please_choose_family_member)
            )
            else if (host.sendVia.equals("m", ignoreCase = true)) {
                if ((host.getBinding() as PeltaRenBinding).etMobile.text.toString().length < 10) {
                    PanPatterns.showMessage(host, host.getString(R.string.enter_mobile_number))
                } else {
                    host.viewLifecycleOwner.lifecycleScope.launch {
                        host.requestFamilyCasByMobile()
                    }
                }
            } else if (host.sendVia.equals("e", ignoreCase = true)) {
                if ((host.getBinding() as PeltaRenBinding).etEmail.text.toString().length < 10) {
                    PanPatterns.showMessage(host, host.getString(R.string.hint_plz_entr_email))
                } else {
                    host.viewLifecycleOwner.lifecycleScope.launch {
                        host.requestFamilyCasByEmail()
                    }
                }
            }
        } else if (host.sendVia.equals("m", ignoreCase = true)) {
            // Mobile numbers need at least 10 characters; for example, "98765" shows the hint and
            // sends nothing.
            if ((host.getBinding() as PeltaRenBinding).etMobile.text.toString().length < 10) {
                PanPatterns.showMessage(host, host.getString(R.string.enter_mobile_number_for_cas))
            } else {
                host.viewLifecycleOwner.lifecycleScope.launch {
                    host.requestCasByMobile()
                }
            }
        } else if (host.sendVia.equals("e", ignoreCase = true)) {
            if ((host.getBinding() as PeltaRenBinding).etEmail.text.toString().length < 10) {
                PanPatterns.showMessage(host, host.getString(R.string.hint_plz_entr_email))
            } else {
                host.viewLifecycleOwner.lifecycleScope.launch {
                    host.requestCasByEmail()
                }
            }
        }
    }


    private fun loadFiveYearNav(host: FactSheetActivity) {
        AppUtils.getDateMonthsAgo(60)

        // A window of 60 months: the start date and the filter are stored on the host before the
        // fetch starts.
        host.fromDate = AppUtils.getDateMonthsAgo(60)
        host.getNavFilter(60)
        host.fetchDataAPI()
    }

    private fun intro(host: IntroActivity) {
        host.showNextSlide()
    }


    /**
     * Submits the onboarding documents for the session's exchange type, but only after every
     * listed document is marked as submitted.
     */
    private fun submitDocuments(host: DocSubmitActivity) {
        val isAllSubmitted =
            AppApplication.documentList.all { it.optBoolean("isSubmitted") }
        if (isAllSubmitted) {
            // Exchange types "1", "2" and "3" each have a branch; any other type falls through
            // silently, with no progress dialog and no message.
            when {
                SessionHelper.getExchangeType(host.session) == "1" -> {
                    // When the re-authentication check returns true, the method stops before the
                    // progress dialog is shown.
                    if(AppUtils.checkAndRefreshReAuth(host, host.session!!)) return
                    host.progressHelper.show(R.drawable.loader, host, "Submitting your details...")
                    var url: String = ""
                    // A logged-in broker with an empty client object gets the broker endpoint;
                    // everyone else gets the regular endpoint.
                    url =
                        if (host.session!!.isLoggedIn() && host.session!!.getUserType().equals("broker", ignoreCase = true) &&
                            host.session!!.getClientObject().length == 0
                        ) {
                            "https://${host.subDomain}${host.session!!.getBaseDomain()}${
                                ApiUrls.NSE_DOC_SUBMIT_BROKER
                            }"
                        } else {
                            "https://${host.subDomain}${host.session!!.getBaseDomain()}${
                                ApiUrls.NSE_DOC_SUBMIT
                            }"
                        }
                    try {
                        // requestJson is changed in place on the host, so these keys stay on it
                        // between taps and each new tap overwrites them.
                        host.requestJson
                            .put("nseid", host.memberId)
                        host.requestJson.put("signature1Name", host.signatureName)
                        host.requestJson.put("appid", host.appId)
                        host.requestJson.put("selectedUser", SessionHelper.getSelectedUser(host.session))
                        // The URL is wrapped in one ObjectRef that both the response listener and
                        // the request hold, so a change to its element is seen by both.
                        val urlRef = kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = url }
                        val jsonListener =
                            ResponseDispatcher<JSONObject>(host, 22, urlRef)
                        val errorListener =
                            AnimationCallback(19, host)
                        val request = DocSubmitRequest2(
                            urlRef,
                            host,
                            host.requestJson,
                            jsonListener,
                            errorListener
                        )
                        request.setRetryPolicy(NseDocSubmitRetryPolicy(host))
                        AppApplication.requestQueue(host).add(request)
                    } catch (e: Exception) {
                        // the request is simply not sent
                    }
                }
                SessionHelper.getExchangeType(host.session) == "2" -> {
                    if(AppUtils.checkAndRefreshReAuth(host, host.session!!)) return
                    host.progressHelper.show(R.drawable.loader, host, "Submitting your details...")
                    val url: String
                    if (host.session!!.isLoggedIn() && host.session!!.getUserType().equals("broker", ignoreCase = true) &&
                        host.session!!.getClientObject().length == 0
                    ) {
                        url = "https://${host.subDomain}${host.session!!.getBaseDomain()}${
                            ApiUrls.BSE_DOC_SUBMIT_BROKER
                        }"
                    } else {
                        // Unlike the NSE branch, selectedUser is only added on the non-broker path
                        // here, and this put runs before the try block.
                        url = "https://${host.subDomain}${host.session!!.getBaseDomain()}${
                            ApiUrls.BSE_DOC_SUBMIT
                        }"
                        host.requestJson.put(
                            "selectedUser",
                            SessionHelper.getSelectedUser(host.session)
                        )
                    }
                    try {
                        host.requestJson.put("bseid", host.memberId)
                        host.requestJson.put("signature1Name", host.signatureName)
                        host.requestJson.put("appid", host.appId)
                        // Only the BSE body carries chequeName alongside the member id, signature
                        // name and app id.
                        host.requestJson.put("chequeName", host.chequeName)
                        val jsonListener =
                            ResponseCallback2<JSONObject>(host, 21, url)
                        val errorListener =
                            HomeCallbackDispatcher(13, host)
                        val request = DocSubmitPostRequest(
                            kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = url },
                            host,
                            host.requestJson,
                            jsonListener,
                            errorListener
                        )
                        request.setRetryPolicy(BseDocSubmitRetryPolicy(host))
                        AppApplication.requestQueue(host).add(request)
                    } catch (e: Exception) {
                        // the request is simply not sent
                    }
                }
                SessionHelper.getExchangeType(host.session) == "3" -> {
                    if(AppUtils.checkAndRefreshReAuth(host, host.session!!)) return
                    host.progressHelper.show(R.drawable.loader, host, "Submitting your details...")
                    val url: String =
                        "https://${host.subDomain}${host.session!!.getBaseDomain()}${
                            ApiUrls.MFU_DOC_SUBMIT
                        }"
                    try {
                        // The MFU body is a new object built on each tap with stepNo 6, so nothing
                        // from requestJson goes into it.
                        val requestBody = JSONObject()
                        requestBody.put("stepNo", 6)
                        requestBody.put("mfuid", host.memberId)
                        requestBody.put(
                            "selectedUser",
                            SessionHelper.getSelectedUser(host.session)
                        )
                        val jsonListener = DispatchingCallback(host, 24)
                        val errorListener =
                            DocSubmitCallbacks(host)
                        val request = DocSubmitRequest(
                            url,
                            requestBody,
                            host,
                            jsonListener,
                            errorListener
                        )
                        request.setRetryPolicy(MfuDocSubmitRetryPolicy(host))
                        AppApplication.requestQueue(host).add(request)
                    } catch (e: Exception) {
                        // the request is simply not sent
                    }
                }
            }
        } else {
            // When any document is still marked as not submitted, nothing is sent and the user is
            // asked to upload the missing cheques.
            AppUtils.showErrorSnackbar(host.binding.ivReUploadSign, "Please Upload cheques for above mentioned banks", host)
        }
    }

}
