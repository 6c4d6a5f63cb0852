/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance carries an
 * action code and two untyped objects, and onClick picks a branch by that code, casts owner and
 * extra to the types that branch expects, and calls into them. The branches show a zoomable popup
 * image, apply filters, open screens, hand list items to adapter listeners or callbacks, set the
 * screen-lock choice, and build and send or download a capital gain report. The handler keeps no
 * state beyond its three constructor values, so each caller must pair an action code with the
 * owner and extra types its branch casts to.
 */
package app.clientsearch

import android.graphics.Color
import android.app.AlertDialog
import android.app.Dialog
import android.app.KeyguardManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.iw.ninestar.R
import com.squareup.picasso.Picasso

import app.kyc.ui.FilterFragment
import app.callbacks.AdditionalStpFragment
import app.callbacks2.DateRangeFragment
import app.callbacks2.DateRangeSelectionListener
import app.broker.onboarding.NomineeFragment
import app.dashboard.CategoryAdapter
import app.dashboard.FeatureCardAdapter
import app.dashboard.QuickAccessAdapter
import app.dashboard.QuickAccessItem
import app.mandate.AdditionalSipNseFragment
import app.mandate.request.MandateAdapter
import app.util.AppUtils
import app.util.ApiUrls
import app.util.PanPatterns
import lanvara.LanvaRaFragment3
import lanvara.ClientMessageResponse
import lanvara.ProgressErrorListener2
import lanvara.SessionRequest
import lanvara.SessionRetryPolicy
import more.PolicyFragment
import app.lock.LockSettingsFragment
import app.contacts.ContactCallback
import app.drawer.DrawerItem
import app.session.SessionHelper
import lorvabex.utils.customView.ZoomClass

import lorvabex.activity.AppApplication
import lorvabex.activity.DomainActivity
import lorvabex.activity.LoginActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.client.fragments.mandate.MandateListActivity
import lorvabex.common.calculator.CalculatorsActivity
import lorvabex.common.nfo.NfoActivity
import lorvabex.common.onboarding.OnBoardingActivity
import lorvabex.common.onboarding.VideoKycActivity

import java.text.SimpleDateFormat

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONObject

/**
 * A wrong pairing of action with owner or extra types is not caught at construction. It only
 * fails, with a ClassCastException, when the view is clicked.
 */
class ClickHandler(
    val owner: Any?,
    val action: Int,
    val extra: Any?
) : View.OnClickListener {

    /**
     * The arguments come in a different order here: data becomes owner, and extra stays extra. For
     * example, ClickHandler(adapter, json, 4) builds owner = json, action = 4, extra = adapter.
     */
    constructor(extra: Any?, data: JSONObject, action: Int) :
            this(data, action, extra)

    override fun onClick(view: View) {
        // Codes 0 to 16 each have a branch. Any other value, negative or too large, falls through
        // to the date range picker at the end.
        when (action) {

        0 -> { // Popup image zoom
            val popup = owner as JSONObject
            val fragment = extra as BrokerHomeFragment
            val imagePath = popup.optString("popupImagePath").let { if (it.startsWith("http")) it else "https://" + it }
            val dialog = Dialog(
                fragment.brokerActivity!!,
                android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen
            )
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            window!!.setLayout(-1, -1)
            dialog.setContentView(R.layout.dialog_zoom)
            val close = dialog.findViewById<ImageView>(R.id.ivClose)
            val zoomImage = dialog.findViewById<ZoomClass>(R.id.iv_zoom)
            // optString yields an empty string for a missing key and the text "null" for a JSON
            // null. Both cases hide the zoom view instead of loading an image.
            if (TextUtils.isEmpty(popup.optString("popupImagePath")) ||
                popup.optString("popupImagePath").equals("null", ignoreCase = true)) {
                zoomImage.visibility = View.GONE
            } else {
                zoomImage.visibility = View.VISIBLE
                if (fragment.brokerActivity != null) {
                    Picasso.get().load(imagePath).into(zoomImage, null)
                }
            }
            close.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialog.dismiss()
                }
            })
            dialog.show()
        }

        // The first filter is set to 1, and the current second and third filters are passed back
        // unchanged. The sheet may be null, and then only the filters are updated.
        1 -> { // apply the filter and close the sheet
            val fragment = owner as FilterFragment
            val dialog = extra as BottomSheetDialog?
            fragment.updateFilters(1, fragment.secondFilter, fragment.thirdFilter)
            if (dialog != null) {
                dialog.dismiss()
            }
        }

        2 -> { // show keyboard
            val fragment = owner as NomineeFragment
            val editText = extra as AutoCompleteTextView
            AppUtils.showKeyboard(fragment.requireContext(), editText)
        }

        // The sheet is dismissed before applyFilters runs, so the filtering work happens after the
        // sheet starts closing.
        3 -> { // close the sheet and apply filters
            val activity = owner as ClientActivity
            val dialog = extra as BottomSheetDialog
            dialog.dismiss()
            activity.applyFilters()
        }

        4 -> { // category click
            val adapter = extra as CategoryAdapter
            val category = owner as JSONObject
            adapter.listener.onItemClick(category)
        }

        // The item's own action value is forwarded along with the item, so one adapter listener
        // can tell the quick access entries apart.
        5 -> { // quick access click
            val adapter = owner as QuickAccessAdapter
            val item = extra as QuickAccessItem
            adapter.listener.onItemClick(item, item.action)
        }

        // The URL is null only when the drawer item has no data. A missing key gives an empty
        // string, which is still passed to openProfile.
        6 -> { // Instagram label -> open profile
            val drawerItem = owner as DrawerItem
            val holder = extra as FeatureCardAdapter.ReportFieldsHolder
            val url = drawerItem.data?.optString("I")
            if (url != null) holder.openProfile("Instagram", url)
        }

        // There are three outcomes. With sending checked and a report type chosen, the report is
        // requested by mail. With sending unchecked and a type chosen, it is downloaded. With
        // spinner position 0 in either mode, a toast asks for a report type and the dialog stays
        // open.
        7 -> { // capital gain report: send it by mail or download it
            val fragment = owner as LanvaRaFragment3
            val dialog = extra as AlertDialog
            if (fragment.sendCheckBox.isChecked) {
                if (fragment.reportTypeSpinner.selectedItemPosition != 0) {
                    val session = fragment.profile
                    // When the action is restricted, nothing is sent, but the dialog is still
                    // dismissed below.
                    if (!AppUtils.isActionRestricted(fragment.requireActivity(), session)) {
                        var url: String? = ""
                        try {
                            val investorUid: String?
                            val levelNo: String?
                            val brokerUid: String?
                            val selectedUser = JSONObject()
                            // A broker session reports on the client currently selected in the
                            // session. Any other session uses its own investor uid and level
                            // number.
                            if (session.isBroker() && session.getUserType().equals("broker")) {
                                investorUid = AppUtils.getSelectedClient(session).optString("uid")
                                levelNo = AppUtils.getSelectedClient(session).optString("levelNo")
                            } else {
                                investorUid = session.getInvestorUid()
                                levelNo = session.getLevelNo()
                            }
                            brokerUid = session.getBrokerUid()
                            selectedUser.put("uid", investorUid)
                            selectedUser.put("levelNo", levelNo)
                            // Position 0 means no client was picked from the spinner. A higher
                            // position indexes clientJsons one lower, so position 3 reads
                            // clientJsons[2].
                            val selectedPosition = fragment.clientSpinner.selectedItemPosition
                            val preferences = JSONArray("[{\"products\":[{\"name\":\"MF\",\"isRequired\":true},{\"name\":\"EQ\",\"isRequired\":true}],\"gainTypes\":[{\"name\":\"debtShortTerm\",\"isRequired\":true},{\"name\":\"debtLongTerm\",\"isRequired\":true},{\"name\":\"equityShortTerm\",\"isRequired\":true},{\"name\":\"equityLongTerm\",\"isRequired\":true}],\"dataOptions\":[{\"name\":\"portfolioValuation\",\"isRequired\":true}]}]")
                            val clubParam: String
                            val purpose: String
                            val preferencesParam: String
                            val purposeVal: String
                            // The mapping is as follows. "Summary" gives CGR with preferences.
                            // "Detailed" gives CGRD with clubTxns=true and preferences. "Tax
                            // package" gives TP with neither. Any other text leaves purpose,
                            // purposeVal and both extra parameters empty.
                            if (fragment.reportTypeSpinner.selectedItem.equals("Summary")) {
                                purpose = "Capital Gain Realized"
                                purposeVal = "CGR"
                                preferencesParam = "&preferences=$preferences"
                                clubParam = ""
                            } else if (fragment.reportTypeSpinner.selectedItem.equals("Detailed")) {
                                purpose = "Detailed Capital Gain Realized"
                                purposeVal = "CGRD"
                                clubParam = "&clubTxns=true"
                                preferencesParam = "&preferences=$preferences"
                            } else if (fragment.reportTypeSpinner.selectedItem.equals("Tax package")) {
                                purpose = "Tax Package"
                                purposeVal = "TP"
                                preferencesParam = ""
                                clubParam = ""
                            } else {
                                preferencesParam = ""
                                purpose = ""
                                purposeVal = ""
                                clubParam = ""
                            }
                            val filter = JSONObject()
                            filter.put("casArnOption", "0")
                            ArrayList<JSONObject>().add(filter)
                            val builder: StringBuilder
                            // With a client picked, filters becomes a JSON array holding a
                            // selectedUser filter plus the casArnOption filter, and brokerUid
                            // comes from that client. Without one, the lone filter object is sent
                            // and brokerUid comes from the session. In both branches, investorUid
                            // and selectedUser come from the session values set above.
                            if (selectedPosition > 0) {
                                val client = fragment.clientJsons.get(selectedPosition - 1)
                                val clientUid = client.optString("uid")
                                val clientLevelNo = client.optString("levelNo")
                                val clientBrokerUid = client.optString("brokerUid")
                                val clientUser = JSONObject()
                                clientUser.put("uid", clientUid)
                                clientUser.put("levelNo", clientLevelNo)
                                val filters = JSONArray()
                                val selectedUserFilter = JSONObject()
                                selectedUserFilter.put("selectedUser", clientUser)
                                filters.put(selectedUserFilter)
                                filters.put(filter)
                                builder = StringBuilder()
                                builder.append("https://")
                                builder.append(session.getDomainName())
                                builder.append(session.getBaseDomain())
                                builder.append(ApiUrls.REPORT_URL)
                                builder.append("purpose=")
                                builder.append(purpose)
                                builder.append("&purposeVal=")
                                builder.append(purposeVal)
                                builder.append(clubParam)
                                builder.append("&ccWithRm=")
                                builder.append(fragment.ccRmCheckBox.isChecked)
                                builder.append("&filters=")
                                // Appending a JSONObject or JSONArray writes its compact JSON text
                                // straight into the query string.
                                builder.append(filters)
                                builder.append("&brokerUid=")
                                builder.append(clientBrokerUid)
                                builder.append("&investorUid=")
                                builder.append(investorUid)
                                builder.append("&selectedUser=")
                                builder.append(selectedUser)
                            } else {
                                builder = StringBuilder()
                                builder.append("https://")
                                builder.append(session.getDomainName())
                                builder.append(session.getBaseDomain())
                                builder.append(ApiUrls.REPORT_URL)
                                builder.append("purpose=")
                                builder.append(purpose)
                                builder.append("&purposeVal=")
                                builder.append(purposeVal)
                                builder.append(clubParam)
                                builder.append("&ccWithRm=")
                                builder.append(fragment.ccRmCheckBox.isChecked)
                                builder.append("&filters=")
                                builder.append(filter)
                                builder.append("&brokerUid=")
                                builder.append(brokerUid)
                                builder.append("&investorUid=")
                                builder.append(investorUid)
                                builder.append("&selectedUser=")
                                builder.append(selectedUser)
                            }
                            // The financial year flag, the end date and, for Summary or Detailed
                            // only, the preferences JSON are appended last, after the
                            // branch-specific part.
                            url = builder.append("&isCurrentFy=").append(fragment.firstYearSelected)
                                .append("&endDate=").append(fragment.maxYear).append(preferencesParam).toString()
                            // If encryption throws, url keeps the plain text built above. If
                            // anything in the outer block throws, url becomes empty and the
                            // request below is still created with it.
                            try {
                                url = AppUtils.encryptUrl(session, url)
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                            url = ""
                        }
                        // The progress dialog is indeterminate and not cancelable. It is handed to
                        // both the response and error listeners, and is shown for the duration of
                        // the request.
                        val progress = ProgressDialog.show(fragment.hostActivity, null as CharSequence?, null as CharSequence?, true, false)
                        progress.setContentView(R.layout.progress_layout)
                        progress.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val clientMessageResponse = ClientMessageResponse(fragment, progress)
                        val progressErrorListener2 = ProgressErrorListener2(fragment, progress)
                        val sessionRequest = SessionRequest(fragment, url, clientMessageResponse, progressErrorListener2)
                        // A custom retry policy replaces the request's default timeout and retry
                        // settings.
                        sessionRequest.setRetryPolicy(SessionRetryPolicy(fragment))
                        // Every send goes through the app's one request queue.
                        AppApplication.requestQueue(fragment.activity!!).add(sessionRequest)
                    }
                    dialog.dismiss()
                    return
                }
            } else if (fragment.reportTypeSpinner.selectedItemPosition != 0) {
                dialog.dismiss()
                // Export type position 0 selects "pdf", and every other position selects "xls".
                // exportFormat is set before downloadReport runs.
                fragment.exportFormat = if (fragment.exportTypeSpinner.selectedItemPosition == 0) "pdf" else "xls"
                fragment.downloadReport()
                return
            }
            Toast.makeText(fragment.hostActivity, R.string.txt_please_select_report_type, Toast.LENGTH_SHORT).show()
        }

        8 -> { // open policies and agreements
            val fragment = owner as PolicyFragment
            val url = extra as String?
            val title = fragment.getString(R.string.txt_policies_agreements)
            // extra must be a non-null String, because the !! throws otherwise. The page opens
            // under the policies and agreements title, with the two boolean options off.
            fragment.openWebView(title, url!!, false, false)
        }

        9 -> { // qr click
            val adapter = extra as MandateAdapter
            val mandate = owner as JSONObject
            // Exchange type "1" shows the QR from iinMandateId and brokerDealerCode. Type "2" uses
            // bseid and id. Any other type does nothing. The adapter's context must be a
            // MandateListActivity.
            if (SessionHelper.getExchangeType(adapter.session).equals("1")) {
                (adapter.context as MandateListActivity).showMandateQr(
                    mandate.optString("iinMandateId"),
                    mandate.optString("brokerDealerCode")
                )
            } else if (SessionHelper.getExchangeType(adapter.session).equals("2")) {
                (adapter.context as MandateListActivity).showMandateQr(
                    mandate.optString("bseid"),
                    mandate.optString("id")
                )
            }
        }

        10 -> { // show the selected scheme and close
            val fragment = owner as AdditionalStpFragment
            val dialog = extra as Dialog
            // An empty selected name leaves the current scheme text as it is. The dialog closes
            // either way.
            if (fragment.selectedSchemeName != "") {
                fragment.binding.schemeName.setText(fragment.selectedSchemeName)
            }
            dialog.dismiss()
        }

        11 -> { // fetch details and close
            val fragment = owner as AdditionalSipNseFragment
            val dialog = extra as Dialog
            // The details fetch starts before the dialog is dismissed.
            fragment.fetchSystematicDetails()
            dialog.dismiss()
        }

        12 -> { // calculator item click
            @Suppress("UNCHECKED_CAST")
            val intent = owner as Ref.ObjectRef<Intent>
            val calculatorsActivity = extra as CalculatorsActivity
            intent.element.putExtra("calculator", 8)
            intent.element.putExtra("cameFrom", "calculator")
            calculatorsActivity.startActivity(intent.element)
        }

        13 -> { // select the device screen lock option
            val fragment = owner as LockSettingsFragment
            val dialog = extra as View
            // Choosing the device lock marks option 1 as selected and resets options 2 and 3, both
            // for the row backgrounds and the check marks, so only one option appears chosen.
            fragment.lockType = "default"
            dialog.findViewById<View>(R.id.cl_radio_1).setBackgroundResource(R.drawable.bg_screen_lock_selected)
            dialog.findViewById<View>(R.id.cl_radio_2).setBackgroundResource(R.drawable.bg_screen_lock)
            dialog.findViewById<View>(R.id.cl_radio_3).setBackgroundResource(R.drawable.bg_screen_lock)
            fragment.checkMark1.setImageResource(R.drawable.ic_check_mark_active)
            fragment.checkMark2.setImageResource(R.drawable.ic_check_mark)
            fragment.checkMark3.setImageResource(R.drawable.ic_check_mark)
            val km = fragment.activity!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // Only a device with a secure keyguard launches the credential confirmation, whose
            // result returns to the fragment under request code 99. Without one, just lockType and
            // the visuals change.
            if (km.isKeyguardSecure) {
                val intent = km.createConfirmDeviceCredentialIntent(
                    fragment.getString(R.string.txt_use_your_screen_lock_pattern_to_login),
                    ""
                )
                fragment.startActivityForResult(intent, 99)
            }
        }

        14 -> { // go to the domain or login screen
            val activity = owner as NfoActivity
            val dialog = extra as AlertDialog
            // The app's subdomain string resource is compared ignoring case. A match opens
            // LoginActivity, and any other value opens DomainActivity.
            val intent = if (!activity.getString(R.string.subdomain).equals("mint", ignoreCase = true)
            ) Intent(activity, DomainActivity::class.java)
            else Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
            dialog.dismiss()
        }

        15 -> { // leave video KYC and go back to onboarding
            val dialog = owner as Dialog
            val activity = extra as VideoKycActivity
            // The KYC result and the domain name are carried over to onboarding. finish() then
            // removes the video KYC screen, so back does not return to it.
            dialog.dismiss()
            val intent1 = Intent(activity.applicationContext, OnBoardingActivity::class.java)
            intent1.putExtra("result", activity.kycResult)
            intent1.putExtra("result", activity.kycResult)
            intent1.putExtra("domain_name", activity.domainName)
            activity.startActivity(intent1)
            activity.finish()
        }

        16 -> { // pass the item to the callback
            val callback = extra as ContactCallback
            val item = owner as JSONObject
            // The tapped JSON item is passed unchanged to the callback.
            callback.onResult(item)
        }

        else -> { // date range picker
            // The picker opens with the fragment's current from and to dates and the given format.
            // DateRangeSelectionListener receives the chosen range for the fragment.
            val fragment = owner as DateRangeFragment
            val dateFormat = extra as SimpleDateFormat
            PanPatterns.showDateRangePicker(
                fragment.requireContext(),
                null,
                fragment.fromDate,
                fragment.toDate,
                dateFormat,
                DateRangeSelectionListener(fragment),
                34
            )
        }
    }
}

}
