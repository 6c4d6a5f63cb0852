/*
 * Collects the details for a BSE mandate and sends the create request. onCreate reads the investor
 * record from the intent, hides the form behind a loader and fetches the investor's banks; the
 * reply lands in onBanksLoaded and then setBankList, and a chosen account leads to
 * fetchBankDetails. The date pickers fill mandateStartDate and mandateEndDate, and the submit
 * button validates the form and posts the mandate JSON. checkMandateStatus, showRetryDialog and
 * RetryCountdownTimer poll the status and share the isVerificationDone flag. Every request reads
 * userSession with !!, so onCreate must run before any of them.
 */
package lorvabex.client.fragments.mandate

import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.mandate.request.DialogDismissListener
import app.callback.ResponseHandler
import app.callbacks2.CallbackDispatcher
import app.clientsearch.ActionClickListener as AlertDismissListener
import com.android.volley.toolbox.HurlStack
import app.databinding.MandateFormBinding
import app.callback2.ResponseDispatcher
import download.DownloadRequestListener
import executor.EventLogTask
import app.session.SessionHelper
import java.util.ArrayList
import app.kyc.ui.ActionClickListener
import app.logging.AppLogger
import app.broker.onboarding.ActivityCallbackHandler
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog as DatePickerDialog2
import app.mandate.request.BseMandateJsonRequest
import request.BseMandateRequestListener
import request.DownloadErrorHandler
import app.mandate.request.MandateCallbacks
import app.mandate.request.PdfOpenClickListener
import app.mandate.request.SilentRetryPolicyB
import app.mandate.request.SilentRetryPolicyD
import app.mandate.request.BseMandateRequest
import response.BankCodeListener
import app.response.ListenerHandler
import app.response.ResponseCallback2
import app.broker.ui.MultiItemClickListener
import app.broker.ui.RadioCheckListener3
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import lorvabex.activity.AppApplication

/**
 * The activity is also the click listener for the back icon, both date rows and the submit and
 * cancel buttons, and onClick dispatches them by view id.
 */
class BseMandateFormActivity : app.callback.BaseActivity(), android.view.View.OnClickListener {
    /**
     * Set once in onCreate. Every URL builder here reads it with !!, and so do the headers and
     * cookie handling of the request classes in this package.
     */
    @JvmField var userSession: UserSession? = null

    lateinit var binding: MandateFormBinding
    /**
     * The investor record parsed from the intent's "result" extra. On submit, bseid is read from
     * it again rather than from the bseId field.
     */
    lateinit var mJSONObject: org.json.JSONObject
    /**
     * Raw bank objects in the same order as the names in the bank dropdown, so bankIndex selects
     * the matching account. onBanksLoaded rebuilds it on each load, and setBankList and submit
     * read it.
     */
    lateinit var mJsonBankList: ArrayList<org.json.JSONObject>
    var ucc: String = ""
    @JvmField var bseId: String = ""
    var appId: String = ""
    var fileName: String = ""
    /**
     * Both dates are kept in yyyy-MM-dd for requests and pickers, while the text views show
     * dd-MM-yyyy.
     */
    @JvmField var mandateStartDate: String = ""
    @JvmField var mandateEndDate: String = ""
    @JvmField var isSubmitting: Boolean = false
    /**
     * Read by both timers in showRetryDialog. While it is false, status polling continues; once it
     * is true, RetryCountdownTimer switches the dialog to its success view.
     */
    @JvmField var isVerificationDone: Boolean = false
    /**
     * Index into mJsonBankList of the account whose fields go into the create request. setBankList
     * sets it to 0 when there is a single account.
     */
    @JvmField var bankIndex: Int = 0
    var apiDataBase: lorvabex.common.debugmode.db.ApiDataBase? = null
    /**
     * 90 seconds in ms. It is the length of both timers in showRetryDialog and the denominator of
     * RetryCountdownTimer's progress fraction.
     */
    val retryTimeout = 90000L

    /**
     * "nach" makes submit send mandateType N. Any other value sends X together with
     * downloadMandate true.
     */
    @JvmField var mandateType: String = "nach"
    @JvmField var lastUrl: String = ""
    /** The loader that checkMandateStatus shows; its callbacks dismiss this one. */
    @JvmField var statusDialog: androidx.appcompat.app.AlertDialog? = null

    public override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26 (Android 8.0).
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            this.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = androidx.databinding.DataBindingUtil.setContentView<MandateFormBinding>(this, com.iw.ninestar.R.layout.mandate_form_activity_bse)
        apiDataBase = lorvabex.common.debugmode.db.ApiDataBase.getInstance(getApplicationContext())
        userSession = UserSession.getInstance(this@BseMandateFormActivity)
        session = userSession
        android.os.Bundle()
        binding.toolbar.tvTitle.setText(getString(com.iw.ninestar.R.string.bse_mandate))
        binding.toolbar.ivBackOnBoard.setOnClickListener(this)
        binding.llStartDate.setOnClickListener(this)
        binding.llEndDate.setOnClickListener(this)
        binding.btSubmit.setOnClickListener(this)
        binding.btCancel.setOnClickListener(this)
        binding.rgMandateType.setOnCheckedChangeListener(RadioCheckListener3(3, this))
        val i: android.content.Intent = getIntent()
        // The extra must hold a JSON object. Keys are read with fallbacks: ucc if present,
        // otherwise uccNumber, and likewise name or investorName and pan or firstHolderPAN.
        mJSONObject = org.json.JSONObject(i.getStringExtra("result"))
        ucc = if (mJSONObject.has("ucc")) mJSONObject.optString("ucc") else mJSONObject.optString("uccNumber")
        bseId = mJSONObject.optString("bseid")
        appId = mJSONObject.optString("appid")
        binding.tvName.setText(if (mJSONObject.has("name")) mJSONObject.optString("name") else mJSONObject.optString("investorName"))
        binding.tvUcc.setText(ucc)
        binding.tvPan.setText(if (mJSONObject.has("pan")) mJSONObject.optString("pan") else mJSONObject.optString("firstHolderPAN"))
        binding.tvTaxStatus.setText(mJSONObject.optString("taxStatus"))
        binding.tvInvestorName.setText(mJSONObject.optString("investorName"))
        // The field's key listener is parked in its tag and then removed. The bank field can then
        // be filled only from its dropdown, and the tag keeps the original listener.
        binding.actvBank.setTag(binding.actvBank.getKeyListener())
        binding.actvBank.setKeyListener(null)
        // The form stays hidden behind the loader until onBanksLoaded shows it again in its
        // finally block.
        binding.contentLayout.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE
        binding.loader.start()
        var url = ""
        try {
            val selectedUser = org.json.JSONObject()
            val uid: String
            val levelNo: String
            // A broker acting for a client uses the client's uid and levelNo from
            // AppUtils.getClientJson, and anyone else uses their own. The pair is then placed in
            // the query string as the text of the selectedUser JSON object.
            if (userSession!!.hasBrokerRole() && userSession!!.userType == "broker") {
                uid = AppUtils.getClientJson(userSession!!).optString("uid")
                levelNo = AppUtils.getClientJson(userSession!!).optString("levelNo")
            } else {
                uid = userSession!!.uid
                levelNo = userSession!!.levelNo
            }
            selectedUser.put("uid", uid)
            selectedUser.put("levelNo", levelNo)
            url = "https://${userSession?.host}${userSession?.path}${ApiUrls.bseInvestorBanks}bseid=${bseId}&investorUid=${uid}&selectedUser=${selectedUser}"
            url = AppUtils.appendRefreshKey(userSession!!, url)
        } catch (e: Exception) {

        }
        val stringRequest = BseMandateRequest(kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = url }, this, ListenerHandler(this, 11, url), CallbackDispatcher(21, this))
        stringRequest.setRetryPolicy(SilentRetryPolicyD())
        // Every request in this class goes on the app's one request queue.
        AppApplication.requestQueue(this).add(stringRequest)
        val mCalendar: java.util.Calendar = java.util.Calendar.getInstance()
        // Two formatters share the Asia/Calcutta zone: dd-MM-yyyy for the visible text and
        // yyyy-MM-dd for the request fields.
        val mFormatter: java.text.SimpleDateFormat = java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale("en", "in"))
        mFormatter.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Calcutta"))
        val reqFormat: java.text.SimpleDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale("en", "in"))
        reqFormat.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Calcutta"))
        // The start date defaults to today.
        mandateStartDate = reqFormat.format(mCalendar.getTime())
        binding.tvStartDate.setText(mFormatter.format(mCalendar.getTime()))
        // The end date defaults to today plus 40 years minus one day. A start on the 10th of a
        // month gives an end on the 9th of the same month 40 years later. A start on the 1st gives
        // an end on the last day of the month before.
        mCalendar.add(java.util.Calendar.YEAR, 40)
        mCalendar.add(java.util.Calendar.DAY_OF_YEAR, -1)
        mandateEndDate = reqFormat.format(mCalendar.getTime())
        val date2: String = mFormatter.format(mCalendar.getTime())
        binding.tvEndDate.setText(date2)
    }

    /**
     * Opens the picker on the current value of the chosen date. An empty date falls back to today
     * for the start and today plus 40 years minus one day for the end. The selected date goes to
     * ActivityCallbackHandler together with isStartDate.
     */
    fun showDatePicker(isStartDate: Boolean) {
        val quoteTransactionFormat: java.text.DateFormat =
            java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale("en", "in"))
        quoteTransactionFormat.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Calcutta"))
        val c: java.util.Calendar = java.util.Calendar.getInstance()
        if (isStartDate) {
            if (!mandateStartDate.isEmpty()) {
                // Parsing uses the request format, so a stored date must be in yyyy-MM-dd.
                val date: java.util.Date = quoteTransactionFormat.parse(mandateStartDate)!!
                c.setTime(date)
            }
        } else {
            if (mandateEndDate.isEmpty()) {
                c.add(java.util.Calendar.YEAR, 40)
                c.add(java.util.Calendar.DAY_OF_YEAR, -1)
            } else {
                val date: java.util.Date = quoteTransactionFormat.parse(mandateEndDate)!!
                c.setTime(date)
            }
        }
        val year: Int = c.get(java.util.Calendar.YEAR)
        val month: Int = c.get(java.util.Calendar.MONTH)
        val day: Int = c.get(java.util.Calendar.DAY_OF_MONTH)
        val callback = ActivityCallbackHandler(2, this, isStartDate)
        val datePickerDialog = DatePickerDialog2.newInstance(callback, year, month, day)
        // The allowed ranges do not overlap. The start runs from today to today plus 180 days, and
        // the end from today plus 181 days to today plus 40 years minus one day, so the default
        // end date lies inside the end range.
        val maxDate: java.util.Calendar
        if (isStartDate) {
            // The same calendar is the minimum (today) and, moved 180 days ahead, the maximum
            maxDate = java.util.Calendar.getInstance()
            datePickerDialog.setMinDate(maxDate)
            maxDate.add(java.util.Calendar.DAY_OF_YEAR, 180)
        } else {
            val minDate: java.util.Calendar = java.util.Calendar.getInstance()
            minDate.add(java.util.Calendar.DAY_OF_YEAR, 181)
            datePickerDialog.setMinDate(minDate)
            maxDate = java.util.Calendar.getInstance()
            maxDate.add(java.util.Calendar.YEAR, 40)
            maxDate.add(java.util.Calendar.DAY_OF_YEAR, -1)
        }
        datePickerDialog.setMaxDate(maxDate)
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog")
    }

    /**
     * Fills the bank dropdown with the names that onBanksLoaded built, where name i must describe
     * mJsonBankList[i]. It reads mJsonBankList, so that list must be filled first.
     */
    fun setBankList(mAccountsName: ArrayList<String>) {
        try {
            val adapter: android.widget.ArrayAdapter<String> = android.widget.ArrayAdapter<String>(
                this, android.R.layout.simple_dropdown_item_1line, mAccountsName
            )
            binding.actvBank.setAdapter(adapter)
            // With exactly one account, that account is selected and its details fetched at once.
            // With several, the choice is left to MultiItemClickListener, which gets the names and
            // the activity. With none, the dropdown stays empty and nothing is fetched.
            if (mAccountsName.size == 1) {
                binding.actvBank.setText(mAccountsName.get(0))
                bankIndex = 0
                val bankJson: org.json.JSONObject = mJsonBankList.get(0)
                fetchBankDetails(bankJson)
            }
            binding.actvBank.setOnItemClickListener(
                MultiItemClickListener(
                    mAccountsName,
                    1,
                    this
                )
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Looks up the bank by the account's neftOrIfscCode. Here uid and selectedUser come from
     * SessionHelper rather than from the broker-or-own branch used elsewhere. The form goes behind
     * the loader again while the request runs, with BankCodeListener and ResponseDispatcher as the
     * success and error callbacks.
     */
    fun fetchBankDetails(body: org.json.JSONObject) {
        binding.contentLayout.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE
        binding.loader.start()
        var url = ""
        try {
            url = "https://${userSession?.host}${userSession?.path}${ApiUrls.bankByCode}bankCode=${body.optString("neftOrIfscCode")}&investorUid=${SessionHelper.getUidFor(userSession)}&selectedUser=${SessionHelper.getLevelFor(userSession)}"
            url = AppUtils.appendRefreshKey(userSession!!, url)
        } catch (e: Exception) {

        }
        val stringRequest = BankCodeStringRequest(url, this, BankCodeListener(this, 10, url), ResponseDispatcher(29, this))
        stringRequest.setRetryPolicy(BankDetailsErrorListener())
        AppApplication.requestQueue(this).add(stringRequest)
    }

    /**
     * Downloads the mandate PDF for fileName and appId as raw bytes. The loading dialog is handed
     * to both DownloadRequestListener and DownloadErrorHandler.
     */
    fun downloadMandatePdf() {
        // On API 29 and below without write-storage permission, this branch never downloads. It
        // requests any missing storage permission under request code 11 and returns, and
        // onRequestPermissionsResult calls this method again once all are granted.
        if ((android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) && (androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED)
        ) {
            val permissions_array: Array<String> = AppUtils.getStoragePermissions()
            var permission = true
            for (perm in permissions_array) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        this,
                        perm
                    ) != android.content.pm.PackageManager.PERMISSION_GRANTED
                ) {
                    permission = false
                    break
                }
            }
            if (!permission) {
                this.requestPermissions(permissions_array, 11)
            } else {
                AppLogger.debug("DB")
            }
            return
        }
        val dialog = AppUtils.createLoadingDialog(
            this,
            getString(com.iw.ninestar.R.string.txt_downloading_file_please_wait)
        )
        dialog.show()
        var url = ""
        try {
            val url2 = "https://${userSession!!.host}${userSession!!.path}${ApiUrls.fileDownload}fileHandle=1&fileName=${fileName}&appid=${appId}&downloadType=PDF"
            url = url2
            url = AppUtils.appendRefreshKey(userSession!!, url2)
            // The URL is decoded after the refresh key is appended. Any %xx escapes and plus signs
            // in the name or key therefore reach the request as plain characters.
            url = java.net.URLDecoder.decode(url, "UTF-8")

        } catch (e: Exception) {

        }
        val downloadRequest = DownloadByteRequest(url, this, DownloadRequestListener(url, this, dialog, 7), DownloadErrorHandler(dialog, 0))
        // The download gets DownloadErrorListener's 5-minute timeout, not the 50 seconds used for
        // the bank-detail and status lookups.
        downloadRequest.setRetryPolicy(DownloadErrorListener())
        AppApplication.requestQueue(this).add(downloadRequest)

    }

    /**
     * Asks for the status of one mandate by bseid and UCC mandate code. With showLoader true it
     * shows a loading dialog kept in statusDialog; the polling timer passes false, so repeated
     * checks show nothing. showLoader is also passed on to both callbacks.
     */
    fun checkMandateStatus(bseid: String, mandateCode: String, showLoader: Boolean) {
        if (showLoader) {
            statusDialog = AppUtils.createLoadingDialog(this, "")
            statusDialog!!.show()
        }
        var url = ""
        try {
            val uid: String
            val levelNo: String
            val selectedUser = org.json.JSONObject()
            if (userSession!!.hasBrokerRole() && userSession!!.userType == "broker") {
                uid = AppUtils.getClientJson(userSession!!).optString("uid")
                levelNo = AppUtils.getClientJson(userSession!!).optString("levelNo")
            } else {
                uid = userSession!!.uid
                levelNo = userSession!!.levelNo
            }
            selectedUser.put("uid", uid)
            selectedUser.put("levelNo", levelNo)
            val url1 = "https://${userSession!!.host}${userSession!!.path}${ApiUrls.mandateStatus}bseid=${bseid}&uccMandateCode=${mandateCode}&investorUid=${uid}&selectedUser=${selectedUser}"
            url = url1
            url = AppUtils.appendRefreshKey(userSession!!, url1)

        } catch (e: Exception) {

        }
        val stringRequest = ParamsStringRequest(
            url,
            this,
            BseMandateRequestListener(
                this,
                url,
                bseid,
                mandateCode,
                showLoader
            ),
            MandateCallbacks(showLoader, this)
        )
        stringRequest.setRetryPolicy(BankRequestErrorListener())
        AppApplication.requestQueue(this).add(stringRequest)
    }

    /**
     * Shows a full-screen dialog that runs two timers of retryTimeout length side by side. One
     * polls checkMandateStatus without a loader. The other, RetryCountdownTimer, drives the ring
     * and the seconds text and switches the dialog to success or failure. The close icon's
     * listener receives both timers, and the continue button's listener receives the dialog.
     */
    @android.annotation.TargetApi(16)
    fun showRetryDialog(bseid: String, mandate: String) {
        val builder: android.app.AlertDialog.Builder =
            android.app.AlertDialog.Builder(
                this,
                android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
            )
        val inflater: android.view.LayoutInflater =
            this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater
        val dialogView: View =
            inflater.inflate(com.iw.ninestar.R.layout.dialog_bse_nach_mandate_retry, null)
        builder.setView(dialogView)
        val alertDialog: android.app.Dialog = builder.create()
        val circleProgressBar: lorvabex.utils.CircleProgressBar =
            dialogView.findViewById<lorvabex.utils.CircleProgressBar>(com.iw.ninestar.R.id.progressBarCircle)
        val tvTime: android.widget.TextView =
            dialogView.findViewById<android.widget.TextView>(com.iw.ninestar.R.id.textViewTime)
        val tvText: android.widget.TextView =
            dialogView.findViewById<android.widget.TextView>(com.iw.ninestar.R.id.tvText)
        val tvNotDone: android.widget.TextView =
            dialogView.findViewById<android.widget.TextView>(com.iw.ninestar.R.id.tvNotDone)
        val btContinue: android.widget.TextView =
            dialogView.findViewById<android.widget.TextView>(com.iw.ninestar.R.id.btContinue)
        val ivCross: android.widget.ImageView =
            dialogView.findViewById<android.widget.ImageView>(com.iw.ninestar.R.id.ivCross)
        val failed: android.widget.ImageView =
            dialogView.findViewById<android.widget.ImageView>(com.iw.ninestar.R.id.ivResult)
        // Polls the mandate status every 10 seconds until verification is done
        val statusCheckTimer: android.os.CountDownTimer =
            object : android.os.CountDownTimer(retryTimeout, 10000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (!isVerificationDone) {
                        checkMandateStatus(bseid, mandate, false)
                    }
                }

                override fun onFinish() {
                }
            }.start()

        val timerTask: android.os.CountDownTimer =
            RetryCountdownTimer(
                circleProgressBar,
                this,
                tvTime,
                tvNotDone,
                failed,
                tvText,
                btContinue,
                retryTimeout
            ).start()

        ivCross.setOnClickListener(
            AlertDismissListener(
                statusCheckTimer,
                timerTask,
                this,
                3
            )
        )
        btContinue.setOnClickListener(
            ActionClickListener(
                btContinue,
                this,
                alertDialog,
                1
            )
        )
        alertDialog.show()
    }

    @android.annotation.TargetApi(16)
    fun showDownloadSuccessDialog(context: android.content.Context?, file: java.io.File?) {
        val builder: android.app.AlertDialog.Builder =
            android.app.AlertDialog.Builder(context)
        val inflater: android.view.LayoutInflater =
            context?.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater
        val dialogView: View = inflater.inflate(com.iw.ninestar.R.layout.dialog_factsheet_pdf, null)
        builder.setView(dialogView)
        val alertDialog: android.app.AlertDialog = builder.create()
        val title: android.widget.TextView =
            dialogView.findViewById<android.widget.TextView>(com.iw.ninestar.R.id.textView28)
        val message: android.widget.TextView =
            dialogView.findViewById<android.widget.TextView>(com.iw.ninestar.R.id.textView30)
        val close: android.widget.TextView =
            dialogView.findViewById<android.widget.TextView>(com.iw.ninestar.R.id.textView31)
        val open: android.widget.TextView =
            dialogView.findViewById<android.widget.TextView>(com.iw.ninestar.R.id.textView36)
        title.setText("Mandate Form")
        message.setText("Mandate form downloaded successfully")
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        alertDialog.getWindow()!!.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
        close.setOnClickListener(
            DialogDismissListener(
                alertDialog,
                file,
                this
            )
        )
        open.setOnClickListener(
            PdfOpenClickListener(
                this,
                file,
                alertDialog
            )
        )
        alertDialog.show()
    }

    public override fun onClick(arg0: android.view.View?) {
        when (arg0?.getId()) {
            com.iw.ninestar.R.id.iv_back_on_board -> {
                onBackPressed()
            }
            com.iw.ninestar.R.id.llStartDate -> {
                showDatePicker(true)
            }
            com.iw.ninestar.R.id.llEndDate -> {
                showDatePicker(false)
            }
            // The checks run in order, and only the first failure is shown as a toast: no banks,
            // empty amount, empty start date, empty end date. When all pass, the branch sends the
            // request and returns before the toast.
            com.iw.ninestar.R.id.btSubmit -> run {
                var errorString = 0
                if (mJsonBankList.size == 0) {
                    errorString = com.iw.ninestar.R.string.error_empty_bank
                } else if (binding.etAmount.getText().isNullOrEmpty()) {
                    errorString = com.iw.ninestar.R.string.error_empty_amount
                } else if (mandateStartDate.isEmpty()) {
                    errorString = com.iw.ninestar.R.string.start_date
                } else if (mandateEndDate.isEmpty()) {
                    errorString = com.iw.ninestar.R.string.empty_end_date
                } else {
                    val inputManager: android.view.inputmethod.InputMethodManager =
                        getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                    // The keyboard is hidden only while it is taking input, using the focused
                    // view's window token when there is one.
                    if (inputManager.isAcceptingText()) {
                        val currentFocusedView: View? = getCurrentFocus()
                        inputManager.hideSoftInputFromWindow(
                            if (currentFocusedView == null) null else currentFocusedView.getWindowToken(),
                            0
                        )
                    }

                    // If the session needs re-authentication first, the method returns and nothing
                    // is sent.
                    if (AppUtils.checkAndRefreshReAuth(this, userSession!!)) {
                        return;
                    }

                    val dialog = AppUtils.createLoadingDialog(this@BseMandateFormActivity, "")
                    dialog.show()
                    // The account fields come from mJsonBankList[bankIndex] and bseid from the
                    // intent record. Gender is always N, and the dates go out in yyyy-MM-dd.
                    val requestJson: org.json.JSONObject
                    val url = "https://${userSession!!.host}${userSession!!.path}${ApiUrls.createMandate}"
                    requestJson = org.json.JSONObject()
                    try {
                        val selectedUser = org.json.JSONObject()
                        val uid: String
                        val levelNo: String
                        if (userSession!!.hasBrokerRole() && userSession!!.userType == "broker") {
                            uid = AppUtils.getClientJson(userSession!!).optString("uid")
                            levelNo = AppUtils.getClientJson(userSession!!).optString("levelNo")
                        } else {
                            uid = userSession!!.uid
                            levelNo = userSession!!.levelNo
                        }
                        selectedUser.put("uid", uid)
                        selectedUser.put("levelNo", levelNo)
                        requestJson.put(
                            "accountNo",
                            mJsonBankList.get(bankIndex).optString("accountNo")
                        )
                        requestJson.put(
                            "accountType",
                            mJsonBankList.get(bankIndex).optString("accountType")
                        )
                        requestJson.put(
                            "bankName",
                            mJsonBankList.get(bankIndex).optString("bankName")
                        )
                        requestJson.put(
                            "defaultBank",
                            mJsonBankList.get(bankIndex).optString("defaultBank")
                        )
                        requestJson.put(
                            "neftOrIfscCode",
                            mJsonBankList.get(bankIndex).optString("neftOrIfscCode")
                        )
                        requestJson.put("bseid", mJSONObject.optString("bseid"))
                        requestJson.put("gender", "N")
                        requestJson.put("mandateAmount", binding.etAmount.getText().toString())
                        requestJson.put("uccNumber", ucc)
                        if (mandateType == "nach") {
                            requestJson.put("mandateType", "N")
                        } else {
                            requestJson.put("mandateType", "X")
                            requestJson.put("downloadMandate", true)
                        }
                        requestJson.put("startDate", mandateStartDate)
                        requestJson.put("endDate", mandateEndDate)
                        requestJson.put("selectedUser", selectedUser)
                        requestJson.put("investorUid", uid)
                    } catch (e: java.lang.Exception) {
                        e.getLocalizedMessage()
                    }
                    val createRequest = BseMandateJsonRequest(
                        url, requestJson, this,
                        ResponseHandler(this, url, dialog, requestJson),
                        ResponseCallback2<org.json.JSONObject>(dialog, 9, this)
                    )
                    // Manual retry policy handling
                    createRequest.setRetryPolicy(SilentRetryPolicyB())
                    AppApplication.requestQueue(this).add(createRequest)
                    return;
                }
                android.widget.Toast.makeText(this, getString(errorString), android.widget.Toast.LENGTH_SHORT)
                    .show()
            }

            com.iw.ninestar.R.id.btCancel -> run { finish() }
        }
    }

    companion object {
        /**
         * Both constants equal 0.
         */
        const val DEFAULT_CODE: Int = 0
        /** The name ActivityCallbackHandler reads the same marker by. */
        const val initFlag: Int = 0
    }

    /** The session under the name the mandate requests (BseMandateRequest, MandateCallbacks) read. */
    @JvmField var session: UserSession? = null

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var permission = true
        // Code 11 is the code that downloadMandatePdf requests with. An empty grantResults leaves
        // permission true, so downloadMandatePdf runs again and repeats its own permission check.
        if (requestCode == 11) { // If request is cancelled, the result arrays are empty.
            for (grantResult in grantResults) {
                if (grantResult != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    permission = false
                    break
                }
            }
            if (permission) {
                downloadMandatePdf()
            }
        }
    }

    /**
     * Builds an analytics event with the fixed "Mandate Form" field and hands it, wrapped in an
     * EventLogTask, to the AppExecutors executor.
     */
    fun logMandateEvent(userId: String?, funnel: String?, action: String?, level: String?, screenName: String?) {
        val event = AnalyticsEvent(userId, funnel, action, "Mandate Form", level, screenName)
        AppExecutors.getInstance().executor.execute(
            EventLogTask(
                this,
                12,
                event
            )
        )
    }

    /**
     * The investor's banks for the mandate (ListenerHandler 11): kept in mJsonBankList and shown
     * in the bank field as "bank - account no", the form comes back from behind the loader.
     */
    fun onBanksLoaded(url: String, response: String) {
        // Names and raw objects are added in the same loop, so their order always matches, which
        // is what setBankList and bankIndex rely on.
        mJsonBankList = ArrayList()
        val names = ArrayList<String>()
        try {
            val json = org.json.JSONObject(response)
            saveApiLog(url, "GET API CONTAINS REQ IN URL", json.optString("result"),
                dates.DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.bseInvestorBanks)
            // With status 0, the bank array is either result itself or result.data, and entries
            // that are not objects are skipped. For example, a result.data holding one bank with
            // bankName A and accountNo 1 gives the single name "A - 1".
            if (json.optInt("status") == 0) {
                val result = json.opt("result")
                val banks = if (result is org.json.JSONArray) result else json.optJSONObject("result")?.optJSONArray("data")
                if (banks != null) {
                    for (i in 0 until banks.length()) {
                        val bank = banks.optJSONObject(i) ?: continue
                        mJsonBankList.add(bank)
                        names.add(bank.optString("bankName") + " - " + bank.optString("accountNo"))
                    }
                }
            } else {
                AppUtils.showErrorSnackbar(binding.btSubmit, json.optString("message"), this)
            }
        } catch (e: Exception) {
        } finally {
            // The finally block runs after success, a non-zero status and a parse failure alike.
            // The form therefore always reappears, and setBankList gets whatever names were
            // collected, possibly none.
            binding.loader.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            setBankList(names)
        }
    }

    /** The create request failed (ResponseCallback2 9): the loader goes and the error is reported. */
    fun onCreateMandateError(dialog: android.app.Dialog, error: com.android.volley.VolleyError?) {
        // isSubmitting goes back to false. A null error only closes the dialog and clears the
        // flag, and anything else is passed to AppUtils.handleVolleyError.
        dialog.dismiss()
        isSubmitting = false
        if (error != null) {
            AppUtils.handleVolleyError(error, userSession!!, applicationContext, "")
        }
    }
}
