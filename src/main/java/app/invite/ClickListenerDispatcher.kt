package app.invite

import com.google.android.play.core.review.ReviewInfo
import com.google.android.gms.tasks.Task
import android.content.SharedPreferences
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.about.AboutUsFragment
import app.broker.BrokerDashboardFragment
import app.broker.CloseDialogListener
import app.broker.ZoomCloseListener
import app.callbacks.ResponseCallback
import lorvabex.client.home.ClientDashboardFragment
import lorvabex.client.home.ClientHomeFragment
import lorvabex.client.home.HomeFragment
import app.dashboard.DashboardItemAdapter
import app.dashboard.LinkCardAdapter
import app.dashboard.SchemeListAdapter
import app.dashboard.SocialLinksAdapter
import app.broker.ui.DialogButtonListener
import app.errors.ErrorCallback
import app.ui.PartyFilterAdapter
import app.mandate.request.MandateAdapter
import app.mandate.MandateRequest
import app.mandate.request.MandateRetryPolicy
import app.drawer.DrawerItem
import app.dashboard.PortfolioAdapter
import app.reports.DateSelectedListener
import app.reports.ReportFilterFragment
import app.review.ReviewCompleteListener
import app.security.ScreenLockFragment
import app.session.SessionHelper
import app.tasks.TaskFailureListener
import app.utils.ApiPaths
import app.util.AppUtils
import app.utils.DatePickerUtils
import com.iw.ninestar.R
import lorvabex.activity.DomainActivity
import lorvabex.activity.LoginActivity
import lorvabex.activity.WebActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.client.fragments.mandate.MandateListActivity
import lorvabex.common.factsheet.FactSheetActivity
import lorvabex.common.onboarding.signature.PreSignatureActivity
import lorvabex.utils.BaseFragment
import lorvabex.utils.customView.ZoomClass
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.net.URLDecoder
import java.text.SimpleDateFormat
import androidx.appcompat.app.AppCompatDialog
import com.android.volley.Request
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import android.graphics.drawable.ColorDrawable
import lorvabex.activity.AppApplication

// kind selects which click action runs; target and data are the objects that action works on
class ClickListenerDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val data: Any?
) : View.OnClickListener {

    /**
     * The argument order differs from the primary constructor: the fragment becomes target and the
     * JSON becomes data.
     */
    constructor(json: JSONObject, fragment: BaseFragment, kind: Int) : this(fragment, kind, json)

    /**
     * Each branch casts target and data to the types its kind expects, so a mismatched pair throws
     * ClassCastException on click.
     */
    override fun onClick(view: View?) {
        var inviteUrl = ""
        when (kind) {
            0 -> {
                val adapter = target as InviteAdapter
                val item = data as JSONObject
                val session = adapter.session
                if (!AppUtils.isRequestBlocked(adapter.context, session)) {
                    // The dialog is indeterminate and not cancelable, so it stays until code
                    // dismisses it. Both listeners receive it.
                    val dialog = ProgressDialog.show(adapter.context, null, null, true, false)
                    dialog.setContentView(R.layout.progress_layout)
                    dialog.window.setBackgroundDrawable(ColorDrawable(0))
                    try {
                        inviteUrl = "https://" + adapter.session.domain() + adapter.session.basePath() +
                                ApiPaths.INVITE_DETAIL_PATH + "uid=" + item.optString("uid")
                        inviteUrl = AppUtils.buildSecureUrl(adapter.session, inviteUrl)
                        // Decoding runs after buildSecureUrl, so percent-escapes in the secured
                        // URL go out as raw characters.
                        inviteUrl = URLDecoder.decode(inviteUrl, "UTF-8")
                    } catch (e: Exception) {
                        // the request goes out with the URL built so far
                    }
                    val successListener = InviteResponseListener(adapter, dialog, item)
                    val errorListener = DialogErrorListener(adapter, dialog)
                    val request: Request<*> = InviteRequest(adapter, inviteUrl, successListener, errorListener)
                    // The retry policy has to be attached before the request is queued.
                    request.retryPolicy = SessionRetryPolicy(adapter)
                    AppApplication.requestQueue(adapter.context).add(request)
                }
            }

            1 -> {
                val item = data as JSONObject
                val fragment = target as BrokerDashboardFragment
                val imageUrl = item.optString("popupImagePath").let { if (it.isEmpty() || it.equals("null", true) || it.startsWith("http")) it else "https://" + it }
                val brokerActivity = fragment.brokerActivity!!
                val dialog = Dialog(brokerActivity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
                // Window.FEATURE_NO_TITLE has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val window = dialog.window!!
                // MATCH_PARENT in both directions makes the dialog fill the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                dialog.setContentView(R.layout.dialog_zoom)
                val closeView: View = dialog.findViewById<ImageView>(R.id.ivClose)
                val zoomView = dialog.findViewById<ZoomClass>(R.id.iv_zoom)
                // An empty URL, or the text "null" in any case, hides the zoom view and shows the
                // dialog without an image.
                if (!TextUtils.isEmpty(imageUrl) && !imageUrl.equals("null", true)) {
                    zoomView.visibility = View.VISIBLE
                    if (fragment.brokerActivity != null) {
                        Picasso.get().load(imageUrl).into(zoomView, null)
                    }
                } else {
                    zoomView.visibility = View.GONE
                }
                closeView.setOnClickListener(CloseDialogListener(dialog, 0))
                dialog.show()
            }

            2 -> {
                val adapter = target as PartyFilterAdapter
                val item = data as JSONObject
                val listener = adapter.listener
                // With no listener attached, the click is ignored.
                if (listener != null) {
                    val type = adapter.partyType
                    listener.onItemClick(adapter.filterMode, type, item)
                }
            }

            3 -> {
                val activity = target as ClientActivity
                val dialog: AppCompatDialog = data as BottomSheetDialog
                // The flag is written with apply(), which persists to disk in the background,
                // before the dialog closes and the review flow starts.
                val editor = activity.preferenceHelper.preferences.edit() as SharedPreferences.Editor
                editor.putBoolean("IsThumbUp", true)
                editor.apply()
                dialog.dismiss()
                val task: Task<ReviewInfo> = activity.reviewManager.requestReviewFlow()
                task.addOnCompleteListener(ReviewCompleteListener(activity))
                task.addOnFailureListener(TaskFailureListener(8))
            }

            4 -> {
                val adapter = target as DashboardItemAdapter
                val item = data as JSONObject
                adapter.listener.onItemClick(item)
            }

            5 -> {
                val holder = target as LinkCardAdapter.LinkViewHolder
                val item = data as JSONObject
                try {
                    val link = item.optString("link")
                    val url = if (!link.startsWith("https://") && !link.startsWith("http://")) "http://" + link else link
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setData(Uri.parse(url))
                    holder.`this$0`.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(holder.`this$0`.context, "Can't open", Toast.LENGTH_SHORT).show()
                }
            }

            6 -> {
                val model = target as DrawerItem
                val holder = data as SocialLinksAdapter.SocialLinkViewHolder
                val json = model.data
                if (json != null) {
                    // The value under key "F" opens with the "Facebook" label.
                    val link = json.optString("F")
                    if (link != null) {
                        holder.openLink("Facebook", link)
                    }
                }
            }

            7 -> {
                if (target is app.dashboard.VelvoZoAdapter) { // the top-scheme strip (its holder is no SchemeViewHolder)
                    target.mData?.getOrNull((data as RecyclerView.ViewHolder).adapterPosition)?.let { target.mListener.onSchemeClick(it) }
                    return
                }
                val adapter = target as SchemeListAdapter
                val holder: RecyclerView.ViewHolder = data as SchemeListAdapter.SchemeViewHolder
                val items = adapter.items
                if (items != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
                    // holder.adapterPosition serves as the index into items. A null entry is skipped.
                    val item = items[holder.adapterPosition] as JSONObject?
                    if (item != null) {
                        adapter.listener.onItemClick(item)
                    }
                }
            }

            8 -> {
                val fragment = target as AboutUsFragment
                val url = data as String?
                val title = fragment.getString(R.string.txt_legal_regulatory)
                val flag = false
                // The !! throws if data is null. Both boolean options are passed as false.
                fragment.openWebPage(title, url!!, flag, flag)
            }

            9 -> {
                val fragment = target as ClientDashboardFragment
                val item = data as JSONObject
                val intent: Intent
                if (fragment.clientActivity != null) {
                    val activity = fragment.clientActivity
                    intent = Intent(activity, WebActivity::class.java)
                } else {
                    val activity = fragment.clientActivity
                    intent = Intent(activity, WebActivity::class.java)
                }
                intent.putExtra("title", "Information")
                intent.putExtra("url", item.optString("popupURL"))
                fragment.startActivity(intent)
                // The popup closes only after WebActivity has been started.
                fragment.popupDialog.dismiss()
            }

            10 -> {
                val item = data as JSONObject
                val fragment = target as ClientHomeFragment
                val path = item.optString("popupImagePath")
                val isHttp = path.startsWith("http", false)
                val isHttps = item.optString("popupImagePath").contains("https", false)
                val imageUrl: String
                if (!isHttp && !isHttps) {
                    imageUrl = "https://" + item.optString("popupImagePath")
                } else {
                    imageUrl = item.optString("popupImagePath")
                }
                val clientActivity = fragment.clientActivity!!
                val dialog = Dialog(clientActivity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val window = dialog.window!!
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                dialog.setContentView(R.layout.dialog_zoom)
                val closeView: View = dialog.findViewById<ImageView>(R.id.ivClose)
                val zoomView = dialog.findViewById<ZoomClass>(R.id.iv_zoom)
                // An empty URL, or the text "null" in any case, hides the zoom view and shows the
                // dialog without an image.
                if (!TextUtils.isEmpty(imageUrl) && !imageUrl.equals("null", true)) {
                    zoomView.visibility = View.VISIBLE
                    if (fragment.clientActivity != null) {
                        Picasso.get().load(imageUrl).into(zoomView, null)
                    }
                } else {
                    zoomView.visibility = View.GONE
                }
                closeView.setOnClickListener(ZoomCloseListener(dialog, 2))
                dialog.show()
            }

            11 -> {
                val fragment = target as HomeFragment
                val dialog: Dialog = data as AlertDialog
                // Only the "CU" period type needs both dates. Other types close the dialog and
                // load the report right away.
                if (!fragment.performanceFilter.equals("CU")) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                } else {
                    if (fragment.startDate.isEmpty() || fragment.endDate.isEmpty()) {
                        Toast.makeText(fragment.requireActivity(), "Please choose Time period", Toast.LENGTH_SHORT).show()
                        // The dialog stays open and no report loads until both dates are set.
                        return
                    }
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
                fragment.downloadPortfolioSummary()
            }

            12 -> {
                val holder = target as PortfolioAdapter.CardHolder
                val context = data as Context
                val message = context.getString(R.string.dialog_gain_info_dashboard)
                val builder = AlertDialog.Builder(context)
                builder.setMessage(message)
                builder.setPositiveButton("OK", DialogButtonListener(1))
                builder.create().show()
            }

            13 -> {
                val adapter = target as MandateAdapter
                val item = data as JSONObject
                val activity = adapter.context as MandateListActivity
                val bseId = item.optString("bseid")
                val mandateCode = item.optString("uccMandateCode")
                val dialog = AppUtils.createProgressDialog(activity, "")
                dialog.show()
                // This holder is handed to MandateRequest. If buildSecureUrl throws, element keeps
                // the unsecured fullUrl. If an earlier step throws, it stays empty.
                val url = Ref.ObjectRef<String>()
                url.element = ""
                try {
                    JSONObject().put("componentName", "mandateList")
                    val fullUrl = "https://" + activity.appSession().domain() + activity.appSession().basePath() +
                            ApiPaths.MANDATE_DETAIL_PATH + "bseid=" + bseId + "&uccMandateCode=" + mandateCode +
                            "&investorUid=" + SessionHelper.getInvestorUid(activity.appSession()) +
                            "&selectedUser=" + SessionHelper.getSelectedUser(activity.appSession())
                    url.element = fullUrl
                    url.element = AppUtils.buildSecureUrl(activity.appSession(), fullUrl)
                } catch (e: Exception) {
                    // the request goes out with the URL built so far
                }
                val responseListener = ResponseCallback(activity, 12, dialog)
                val errorListener = ErrorCallback(dialog, 9, activity)
                val request: Request<*> = MandateRequest(url, activity, responseListener, errorListener)
                // The retry policy has to be attached before the request is queued.
                request.retryPolicy = MandateRetryPolicy()
                AppApplication.requestQueue(activity).add(request)
            }

            14 -> {
                val activity: Context = target as FactSheetActivity
                val dialog: Dialog = data as AlertDialog
                // A "mint" subdomain resource, compared case-insensitively, goes to LoginActivity.
                // Every other value goes to DomainActivity.
                activity.startActivity(
                    if (!activity.getString(R.string.subdomain).equals("mint", true))
                        Intent(activity, DomainActivity::class.java)
                    else
                        Intent(activity, LoginActivity::class.java)
                )
                // The dialog is dismissed after the next activity has been launched.
                dialog.dismiss()
            }

            15 -> {
                val fragment = target as ScreenLockFragment
                val root = data as View
                // The lock type and all three row visuals are set before saving, so the stored
                // setting matches the screen.
                fragment.lockType = "nothing"
                root.findViewById<View>(R.id.cl_radio_3).setBackgroundResource(R.drawable.bg_screen_lock_selected)
                root.findViewById<View>(R.id.cl_radio_2).setBackgroundResource(R.drawable.bg_screen_lock)
                root.findViewById<View>(R.id.cl_radio_1).setBackgroundResource(R.drawable.bg_screen_lock)
                fragment.radioThreeCheck.setImageResource(R.drawable.ic_check_mark_active)
                fragment.radioOneCheck.setImageResource(R.drawable.ic_check_mark)
                fragment.radioTwoCheck.setImageResource(R.drawable.ic_check_mark)
                fragment.saveLockSetting()
            }

            16 -> {
                val intent = target as Intent
                val activity = data as PreSignatureActivity
                // The extra is added before either launch path, so both receive it.
                intent.putExtra("onscreen", "true")
                // Only the "brokerBseDocUpload" source starts for a result, with request code 3.
                if (activity.source.equals("brokerBseDocUpload")) {
                    activity.startActivityForResult(intent, 3)
                } else {
                    activity.startActivity(intent)
                }
            }

            else -> {
                val fragment = target as ReportFilterFragment
                val dateFormat = data as SimpleDateFormat
                DatePickerUtils.showDatePicker(
                    fragment.requireContext(), fragment.fromDateView, null, fragment.toDateView, dateFormat,
                    DateSelectedListener(fragment), 36
                )
            }
        }
    }
}
