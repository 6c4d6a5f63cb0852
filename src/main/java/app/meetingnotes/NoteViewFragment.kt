/*
 * Shows one meeting note read-only and lets the user download its attachments. onViewCreated
 * requests the note by its id, and showNoteDetails fills the header texts and the rich editor,
 * then fills the attachment list after a delay. An attachment tap stores the file name, checks
 * storage permissions on API 29 and below, and downloadAttachment then fetches the bytes with a
 * NoteContentRequest while a progress dialog shows. The BrokerActivity host set in onAttach
 * supplies the session used for URLs, headers and cookies, so onAttach must run before these
 * calls.
 */
package app.meetingnotes

import app.ui.AttachmentAdapter
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.callbacks2.ActivityResponseCallback
import app.callbacks2.CallbackDispatcher
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.iw.ninestar.R
import databinding.FragViewNoteBinding
import app.callback4.ActionCallback
import lorvabex.activity.AppApplication
import lorvabex.broker.activity.BrokerActivity
import lorvabex.client.fragments.others.ToolbarFragment
import network.ApiRequest
import org.json.JSONObject
import app.util.ApiUrls
import app.util.AppUtils
import app.util.BaseFragment2
import util.BinaryRequest
import app.util.PanPatterns
import app.util.UserSession
import androidx.viewbinding.ViewBinding

class NoteViewFragment : BaseFragment2<ViewBinding>(), ToolbarFragment.ToolbarListener, AttachmentAdapter.AttachmentListener {
    /**
     * Set only in onAttach when the host is a BrokerActivity; onViewCreated, getSession and the
     * request headers all read it.
     */
    private lateinit var session: UserSession
    private lateinit var app: AppApplication
    /**
     * Stays null for any other host type, so the !! uses below depend on a BrokerActivity host.
     */
    private var activity: BrokerActivity? = null
    /** The host under the name the download callback (app/app/callback4/ActionCallback kind 4) reads. */
    val brokerActivity: BrokerActivity? get() = activity
    /**
     * Read from the "noteId" argument and forwarded again when the share icon opens the next
     * screen.
     */
    private var noteId: String? = null
    private var adapter: AttachmentAdapter? = null
    /**
     * Written by onAttachmentAction and read by downloadAttachment for both the URL and the
     * extension, so the action must come first.
     */
    var fileName: String = ""
    private var folder: String = ""
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; results go to CallbackDispatcher(12, this).
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CallbackDispatcher(12, this) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>
    )

    /**
     * binding(...) casts the base binding back to FragViewNoteBinding, so this return type must
     * stay the same.
     */
    override fun createBinding(): FragViewNoteBinding {
        return FragViewNoteBinding.inflate(layoutInflater)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    override fun onViewCreated(v: View) {

        noteId = arguments?.getString("noteId")

        // Without a noteId argument no request is sent and the fields stay empty.
        if (noteId != null) {
            // The id goes in the query string, so a noteId of "42" makes the URL end in
            // "?noteid=42".
            var url = "https://" + session!!.getHost() + session!!.getApiPath() + ApiUrls.VIEW_MEETING_NOTE + "?noteid=" + noteId
            ApiRequest(this!!.activity!!, session!!).execute(
                url,
                ProgressVisibilityHandler(this),
                NoteResponseHandler(this),
                SpinnerItemClickListener(this),
                TopSchemesRetryPolicy(this)
            )
        }

        // Hide the keyboard if it is still open
        val rootView = requireActivity().findViewById<View>(android.R.id.content)!!
        // Gap between the window root and the content view, compared with 100dp in pixels; at
        // density 2.0 the threshold is 200px, so a 600px gap counts as an open keyboard.
        val offset = rootView.rootView.height - rootView.height
        val threshold = 100 * resources.displayMetrics.density
        if (offset > threshold) {
            AppUtils.hideKeyboardAndToggle(requireActivity())
        }

        // The toolbar child may be missing, and the safe calls then skip it; setting
        // toolbarListener routes icon taps to onToolbarIconClick.
        val fragment = getChildFragmentManager().findFragmentById(R.id.frag_toolBar) as ToolbarFragment?
        fragment?.titleView?.setTextSize(20.0f)
        fragment?.setToolbar(getString(R.string.toolBar_title_view_note), true, true, false, false)
        fragment?.toolbarListener = this

        // Disabling both the view and its input keeps the note content read-only.
        binding(this).richEditor.apply {
            isEnabled = false
            setInputEnabled(false)
        }

    }

    companion object {

        const val initialStatus = 0

        @JvmStatic
        fun getBinding(fragment: NoteViewFragment): FragViewNoteBinding = binding(fragment)

        @JvmStatic
        fun showNoteDetails(f: NoteViewFragment, result: JSONObject) {
            // The response arrives asynchronously, so nothing is filled once the fragment has been
            // removed.
            if (f.isAdded) {
                // Any exception while filling the views is swallowed and leaves the screen partly
                // filled.
                try {
                    // Only status 0 with a "result" object changes the views; any other reply
                    // leaves them as they were.
                    if (result.optInt("status") == 0) {
                        val resultObject = result.optJSONObject("result")
                        if (resultObject != null) {

                            binding(f).tvClientName.text = resultObject.optString("clientName")

                            binding(f).tvSubject.text = resultObject.optString("subject")

                            binding(f).tvNoteDate.text = PanPatterns.formatDate(resultObject.optString("noteDate"))

                            val content = resultObject.optString("content")
                            // Clears the previous HTML first, so a note without content never
                            // shows stale text.
                            binding(f).richEditor.setHtml(null)
                            // optString returns the text "null" for a JSON null, so both "null"
                            // and an empty string hide the content section.
                            if (content != "null" && content != "") {
                                binding(f).contentLayout.visibility = View.VISIBLE
                                binding(f).richEditor.setHtml(content)
                            } else {
                                binding(f).contentLayout.visibility = View.GONE
                            }

                            val handler = Handler(Looper.getMainLooper())
                            // Runs 1000 ms later on the main thread; an empty or missing
                            // attachments array leaves any earlier adapter in place.
                            handler.postDelayed({

                                val attachments = resultObject!!.optJSONArray("attachments")
                                if (attachments != null && attachments.length() > 0) {
                                    var itemObjs = ArrayList<JSONObject?>()
                                    for (i in 0 until attachments.length()) {
                                        itemObjs.add(attachments.optJSONObject(i))
                                    }
                                    // Setting the listener to the fragment routes each attachment
                                    // tap to onAttachmentAction.
                                    f.adapter = AttachmentAdapter().apply { items.addAll(itemObjs); listener = f }
                                    binding(f).rvAttachments.adapter = f.adapter
                                }

                            }, 1000)

                            binding(f).richEditor.exec("javascript:RE.blurFocus();")

                        }
                    }
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Used by both companion functions to reach the typed views of a given fragment.
         */
        fun binding(fragment: NoteViewFragment): FragViewNoteBinding {
            return fragment.binding as FragViewNoteBinding
        }

    }

    fun downloadAttachment() {
        val fileExtension: String
        // The extension keeps its dot and comes from the last one, so "minutes.v2.pdf" gives
        // ".pdf" and a name without a dot gives "".
        fileExtension = if (fileName!!.contains(".", false) == true) {
            fileName!!.substring(fileName!!.lastIndexOf("."))
        } else {
            ""
        }

        // An indeterminate dialog that cannot be cancelled, with a custom layout on a transparent
        // background; both callbacks receive it.
        val progressDialog = ProgressDialog.show(requireActivity(), null, null, true, false)
        progressDialog.setContentView(R.layout.progress_layout)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The stored fileName is appended to a fixed folder path, then AppUtils adds the session's
        // refresh key.
        var url = ApiUrls.BASE_URL + "logo/MeetingNotes/" + fileName
        url = AppUtils.appendRefreshKey(getSession(), url)

        // The success and error callbacks are both built with kind 4 and share the same dialog.
        val listener = ActionCallback(this, progressDialog, fileExtension, 4)
        val errorListener = ActivityResponseCallback(this, 4, progressDialog)


        val request =
            NoteContentRequest(
                url,
                this,
                listener,
                errorListener
            )

        // A 401 response means the session has expired
        val int = 50000
        // Each attempt may take 50000 ms; retry always rethrows, so Volley ends the request after
        // the first failure and hands the error to errorListener, with a 401 also showing the
        // login dialog.
        request.setRetryPolicy(object : RetryPolicy {

            override fun retry(volleyError: VolleyError) {
                if (volleyError.networkResponse?.statusCode == 401) {
                    val app = requireActivity().application as AppApplication
                    app.showDialog(requireActivity(), getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired")

                }
                throw volleyError
            }

            override fun getCurrentTimeout(): Int {
                return int
            }

            override fun getCurrentRetryCount(): Int {
                return 2
            }

        })

        // Each download goes on the app's one request queue.
        AppApplication.requestQueue(requireActivity()).add(request)

    }

    /**
     * Records the tapped attachment before any permission check, so the downloadAttachment call
     * after a grant can use it.
     */
    override fun onAttachmentAction(doc: String, fileName: String) {

        folder = doc
        this.fileName = fileName

        // Storage permissions are only requested up to API 29
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

            // If READ_EXTERNAL_STORAGE is already granted, the download starts right away.
            val permissionStorage = ContextCompat.checkSelfPermission(
                requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            if (permissionStorage != PackageManager.PERMISSION_GRANTED) {

                val permission = AppUtils.getStoragePermissions()

                // Only the missing entries from AppUtils.getStoragePermissions are requested; e.g.
                // with two entries and one granted, the launcher asks for the other and returns.
                val grantedCount = permission.count {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }

                if (grantedCount != permission.size) {

                    val permissionsToRequest = permission.filter {
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            it
                        ) != PackageManager.PERMISSION_GRANTED
                    }.toTypedArray()

                    if (permissionsToRequest.isNotEmpty()) {
                        permissionLauncher.launch(permissionsToRequest)
                        return
                    }

                }

            } else {
                downloadAttachment()
            }

        } else {
            downloadAttachment()
        }

    }

    /**
     * Only a BrokerActivity host sets activity, session and app.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is BrokerActivity -> {
                activity = context
                session = UserSession.getInstance(context)
                this.app = (context.getApplication() as AppApplication)

            }
        }
    }

    /**
     * The share icon opens another screen with this noteId and isFromEdit set to true.
     */
    override fun onToolbarIconClick(view: ImageView?) {
        when (view?.id) {
            R.id.iv_share -> {
                val bundle = Bundle()
                bundle.putString("noteId", noteId)
                bundle.putBoolean(("isFromEdit"), true)
                activity!!.openFragment(72, bundle)
            }
        }
    }

    fun getSession(): UserSession {
        return session
    }

    /**
     * Method 0 is Volley's GET; headers come from AppUtils with the host activity and session, and
     * auth cookies are processed before the parent class parses the bytes.
     */
    internal class NoteContentRequest(
        url: String,
        private val fragment: NoteViewFragment,
        listener: ActionCallback,
        errorListener: ActivityResponseCallback
    ) : BinaryRequest(
        (0).apply {
        },
        url,
        listener,
        errorListener,
        null
    ) {

        override fun getHeaders(): MutableMap<String, String> {
            return AppUtils.getRequestHeaders(fragment.hostActivity!!, fragment.getSession())
        }

        override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> {
            AppUtils.processAuthCookies(fragment.getSession(), response, fragment.hostActivity!!)
            return super.parseNetworkResponse(response) as Response<ByteArray>
        }

    }


    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    fun getHostActivity(): android.app.Activity = requireActivity()

    /** True while the screen is shown. */
    fun isActive(): Boolean = isAdded
}
