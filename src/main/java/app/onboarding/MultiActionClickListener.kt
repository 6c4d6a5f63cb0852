/*
 * Routes a click to one of several screens according to an integer action id fixed at
 * construction, and casts the untyped target to the class that id expects. Each branch reads and
 * writes that screen's public state directly. The branches launch an activity, show a date picker,
 * reset a signature pad, upload a cheque through the app request queue, or validate and apply a
 * transaction filter sheet and then ask its parent fragment to fetch again. Each id must be paired
 * with a target of its type, or the cast throws ClassCastException. Ids 0 to 11 match exactly, and
 * every other id falls to the FragFD branch.
 */
package app.onboarding

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adapter.ItemHolder
import app.callbacks.MultiCallback
import app.callbacks2.ActivityResponseCallback
import app.common.SessionPolicy
import app.filter.DateRangeFragment
import app.filter.FdFilter
import app.filter.ShareBondsFilter
import app.velvozo.CategoryFilterSheet
import app.upload.ChequeUploadRequest
import app.util.AppUtils
import app.util.ApiUrls
import app.util.PanPatterns
import com.iw.ninestar.R
import lorvabex.common.onboarding.IncompleteProfileActivity
import lorvabex.common.onboarding.OnBoardingActivity
import lorvabex.common.onboarding.cheque.ChequeUploadActivity
import lorvabex.common.onboarding.signature.PreSignatureActivity
import lorvabex.common.onboarding.signature.ProfileDetailsActivity
import lorvabex.common.onboarding.signature.SignatureUploadActivity
import lorvabex.common.riskProfile.RiskProfileQuestionnaireClientActivity
import lorvabex.common.transactions.fragments.FragFD
import lorvabex.common.transactions.fragments.FragShareBonds
import java.util.Calendar
import lorvabex.activity.AppApplication

/**
 * Both the action id and the target stay fixed for the listener's life, so each instance serves
 * one kind of view on one screen.
 */
class MultiActionClickListener(
    private val actionId: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The else branch catches every unmatched id, negative ones included, so an unknown id is
        // still treated as a FragFD target.
        when (actionId) {
            // IncompleteProfileActivity
            0 -> {
                val activity = target as IncompleteProfileActivity
                // The profile JSON is sent in its string form, next to the domain name, so the
                // receiving screen has to parse it back.
                val intent = Intent(activity, ProfileDetailsActivity::class.java).apply {
                    putExtra("domain_name", activity.getDomainName())
                    putExtra("result", activity.mJSONObject.toString())
                }
                activity.startActivity(intent)
            }
            // OnBoardingActivity
            1 -> (target as OnBoardingActivity).onBackPressed()
            // PersonalDetailsFragment
            2 -> {
                val fragment = target as PersonalDetailsFragment
                // The picker needs a context, so the click does nothing while the fragment has no
                // host activity. The dialog opens on the fragment's calendar date and reports the
                // choice to dateListener.
                if (fragment.onBoardingActivity != null) {
                    val calendar = fragment.calendar
                    DatePickerDialog(
                        fragment.onBoardingActivity!!,
                        fragment.dateListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
            }
            // AddNomineeFragment
            3 -> {
                val fragment = target as AddNomineeFragment
                // Both calls are null-safe. With no bundle the action type is not set, but
                // showStep(1, null) still runs if the activity exists. With no activity, no step
                // is shown.
                fragment.bundle?.putString("actionType", "editStep2")
                fragment.onBoardingActivity?.showStep(1, fragment.bundle)
            }
            // ClientFormFragment
            4 -> {
                val fragment = target as ClientFormFragment
                fragment.clearFields()
                // If userSession is null, only the fields are cleared and no step is recorded.
                fragment.userSession?.step = 4
            }
            // ChequeUploadActivity
            5 -> {
                val act = target as ChequeUploadActivity
                val loader = R.drawable.icon_loading
                // There are three outcomes. With no image an error is shown, an image of at most
                // 150 KB is uploaded, and a larger one gets a retry snackbar. For example, 150
                // uploads and 151 is rejected.
                if (act.binding.chequeImage.drawable == null) {
                    AppUtils.showErrorSnackbar(act.binding.chequeImage, "Cheque image required", act)
                } else if (act.imageSizeKb <= 150) {
                    val galleryBitmap = act.galleryBit
                    // prefs!! throws if the activity has no prefs at this point.
                    val sessionHelper = act.prefs!!
                    // The upload goes ahead only when checkAndRefreshReAuth returns false. When it
                    // returns true, this click does nothing further.
                    if (!AppUtils.checkAndRefreshReAuth(act, sessionHelper)) {
                        val urlUplaodImage = "https://" + act.domain + sessionHelper.domainSuffix + ApiUrls.UPLOAD_PATH
                        val docType = SessionPolicy.getDocumentType(act.prefs)
                        // Only document type "3" changes the progress text. Any other value, null
                        // included, shows the cheque text.
                        val loadingText = if (docType == "3") "Uploading Document..." else "Uploading Cheque..."
                        act.getProgressDialog().show(loader, act, loadingText)
                        val callback = ActivityResponseCallback(act, 19, urlUplaodImage)
                        val errorListener = MultiCallback(17, act)
                        val uploadReq = ChequeUploadRequest(
                            urlUplaodImage, act, galleryBitmap, callback, errorListener
                        ).apply {
                            // The SessionPolicy retry policy replaces the request's default policy
                            // before the request is queued.
                            setRetryPolicy(SessionPolicy())
                        }
                        // Adding the request to the queue only schedules it, so onClick returns at
                        // once and the results arrive through callback and errorListener.
                        AppApplication.requestQueue(act).add(uploadReq)
                    }
                } else {
                    AppUtils.showRetrySnackbar(act.binding.ivChequeBack, "Please select image less than 150kb", act)
                }
            }
            // PreSignatureActivity
            6 -> (target as PreSignatureActivity).onBackPressed()
            // SignatureUploadActivity
            7 -> {
                val activity = target as SignatureUploadActivity
                // The comparison is case-sensitive. Kotlin's nullable equals returns false when
                // the extra is missing, so a missing "onscreen" extra takes the pick-image path.
                if (activity.getIntent().getStringExtra("onscreen").equals("true", ignoreCase = false)) {
                    // Reset the drawing surface of the signature pad
                    val signatureView = activity.binding.signatureView
                    // The bitmap, canvas and path are dropped and the last touch point is zeroed
                    // before resizeBitmap runs with the current and previous sizes. postInvalidate
                    // then asks for a redraw.
                    signatureView.signatureBitmap = null
                    signatureView.signatureCanvas = null
                    signatureView.signaturePath = null
                    signatureView.lastTouchX = 0.0f
                    signatureView.lastTouchY = 0.0f
                    signatureView.resizeBitmap(
                        signatureView.viewWidth,
                        signatureView.viewHeight,
                        signatureView.oldViewWidth,
                        signatureView.oldViewHeight
                    )
                    signatureView.postInvalidate()
                    // The static signature preview is cleared and hidden while the pad is shown,
                    // so the two are never visible together here.
                    activity.binding.signatureImage.setImageDrawable(null)
                    activity.binding.signatureImage.visibility = View.GONE
                    activity.binding.signatureView.visibility = View.VISIBLE
                    activity.binding.placeholderLayout.visibility = View.GONE
                } else {
                    activity.binding.placeholderLayout.visibility = View.VISIBLE
                    activity.pickImage()
                }
            }
            // RiskProfileQuestionnaireClientActivity
            8 -> (target as RiskProfileQuestionnaireClientActivity).onBackPressed()
            // CategoryFilterSheet
            9 -> {
                val sheet = target as CategoryFilterSheet
                // Only filter type "r" passes the selection to the listener, but the sheet is
                // dismissed for every type.
                if (sheet.getFilterType() == "r") {
                    sheet.getListener().onFilterApplied(sheet.getStartDate(), sheet.getCategoryId(), sheet.getEndDate(), sheet.getCategoryName())
                }
                sheet.dismissSheet()
            }
            // ItemHolder
            10 -> {
                val holder = target as ItemHolder
                holder.listener.onItemClick(holder.position)
            }
            // DateRangeFragment
            11 -> {
                val fragment = target as DateRangeFragment
                // A search box counts as invalid only on its own tab, and only when it has text
                // while its valid flag is false. An empty box passes.
                val scripInvalid = fragment.tabType == 1 && fragment.binding.acScrip.text.toString().isNotEmpty() && !fragment.scripValid
                val schemeInvalid = fragment.tabType == 2 && fragment.binding.acSearchScheme.text.toString().isNotEmpty() && !fragment.schemeValid
                // The checks run in the order scrip, scheme, member, so only the first failure is
                // shown. For example, tab 1 with text in acScrip and scripValid false gives the
                // scrip message even if no member is selected.
                val message = if (scripInvalid) {
                    "Please Select a valid Scrip"
                } else if (schemeInvalid) {
                    "Please Select a valid Scheme"
                } else if (fragment.binding.clSelectMember.visibility == View.VISIBLE && !fragment.memberSelected) {
                    "Please Select a valid Member"
                } else {
                    null
                }
                if (message != null) {
                    PanPatterns.showMessage(fragment, message)
                    // Returning here leaves the sheet open, fetches nothing and keeps searchText.
                    return
                }
                fragment.resetSearchField(fragment.binding.acSearchScheme)
                fragment.resetSearchField(fragment.binding.acScrip)
                fragment.resetSearchField(fragment.binding.acSelectMember)
                fragment.clearSelections()
                fragment.filterSheet.hide()
                // Only tab types 1 and 2 fetch data. Any other value goes straight on to clearing
                // searchText.
                when (fragment.tabType) {
                    1 -> {
                        // The cast throws if the parent fragment is not a FragShareBonds.
                        val parent = fragment.getParentFragment() as FragShareBonds
                        // The checkbox codes are buy 1, sell 0, SIP 2, dividend 3 and bonus 4,
                        // added in that order. For example, buy and bonus checked gives [1, 4],
                        // and nothing checked gives an empty list.
                        val transCode = ArrayList<Int>()
                        if (fragment.binding.cbBuy.isChecked) transCode.add(1)
                        if (fragment.binding.cbSell.isChecked) transCode.add(0)
                        if (fragment.binding.cbSip.isChecked) transCode.add(2)
                        if (fragment.binding.cbDividend.isChecked) transCode.add(3)
                        if (fragment.binding.cbBonus.isChecked) transCode.add(4)
                        val apiFilterParams = fragment.buildFilterMap()
                        // The scrip code is sent only while acScrip has text. Otherwise it is
                        // null.
                        val tempScripCode = if (fragment.binding.acScrip.text.toString().isNotEmpty()) fragment.scripCode else null
                        // With a selected scrip, the built filter map is sent. Without one, the
                        // member uid is sent instead, and it is null when memberJson is empty.
                        if (fragment.selectedScrip != null) {
                            val startDate = fragment.formatDateParam(1, fragment.startDateText, false)
                            val endDate = fragment.formatDateParam(1, fragment.endDateText, false)
                            parent.fetchData(startDate, endDate, transCode, tempScripCode, apiFilterParams, fromFilter = true)
                        } else {
                            val uid = if (fragment.memberJson.length() != 0) fragment.memberJson.optString("uid") else null
                            val startDate = fragment.formatDateParam(1, fragment.startDateText, false)
                            val endDate = fragment.formatDateParam(1, fragment.endDateText, false)
                            parent.fetchData(startDate, endDate, transCode, tempScripCode, uid = uid, fromFilter = true)
                        }
                        // The snapshot stores "" for a null code. It keeps the spinner position
                        // only when a scrip is selected, else 0. It keeps the member JSON only
                        // when the member row is visible and does not read "All". The period is
                        // the first checked radio button in the listed order, or "".
                        fragment.shareFilter = ShareBondsFilter(
                            fragment.binding.acScrip.text.toString(),
                            tempScripCode ?: "",
                            fragment.scripValid,
                            if (fragment.selectedScrip != null) fragment.binding.spinner.selectedItemPosition else 0,
                            if (fragment.binding.clSelectMember.visibility == View.VISIBLE && fragment.binding.acSelectMember.text.toString() != "All"
                            ) fragment.memberJson else null,
                            fragment.memberSelected,
                            transCode,
                            if (fragment.binding.rbCurrentMonth.isChecked) "currentMonth"
                            else if (fragment.binding.rbPreviousMonth.isChecked) "previousMonth"
                            else if (fragment.binding.rbCustomPeriod.isChecked) "customPeriod"
                            else "",
                            fragment.startDateText,
                            fragment.endDateText
                        )
                        // The new snapshot is compared with equals against lastShareFilter before
                        // applyShareFilter runs. The reset button is shown only when the two
                        // differ.
                        val hasChanged = fragment.lastShareFilter != fragment.shareFilter
                        fragment.applyShareFilter(fragment.shareFilter)
                        parent.binding.sfResetButton.visibility = if (hasChanged) View.VISIBLE else View.GONE
                    }
                    2 -> {
                        val parent = fragment.getParentFragment() as FragFD
                        val apiFilterParams = fragment.buildFilterMap()
                        val startDate = fragment.formatDateParam(1, fragment.startDateText, false)
                        val endDate = fragment.formatDateParam(1, fragment.endDateText, false)
                        // For fixed deposits, the scheme name rather than a code is sent, and only
                        // while the scheme box has text.
                        val tempScripCode = if (fragment.binding.acSearchScheme.text.toString().isNotEmpty()) fragment.schemeName else null
                        // The arguments are passed by position: the holdings flag, the dates, the
                        // scheme, the filter map and true.
                        parent.fetchData(
                            fragment.holdingsFilter,
                            startDate, endDate,
                            tempScripCode,
                            apiFilterParams,
                            true
                        )
                        // This snapshot follows the same rules as the share snapshot but carries
                        // no transaction codes.
                        fragment.fdFilter = FdFilter(
                            fragment.binding.acSearchScheme.text.toString(),
                            if (fragment.binding.acSearchScheme.text.toString().isNotEmpty()) fragment.schemeName else "",
                            fragment.schemeValid,
                            if (fragment.selectedScrip != null) fragment.binding.spinner.selectedItemPosition else 0,
                            if (fragment.binding.clSelectMember.visibility == View.VISIBLE && fragment.binding.acSelectMember.text.toString() != "All"
                            ) fragment.memberJson else null,
                            fragment.memberSelected,
                            if (fragment.binding.rbCurrentMonth.isChecked) "currentMonth"
                            else if (fragment.binding.rbPreviousMonth.isChecked) "previousMonth"
                            else if (fragment.binding.rbCustomPeriod.isChecked) "customPeriod"
                            else "",
                            fragment.startDateText,
                            fragment.endDateText
                        )
                        // As on tab 1, the comparison uses the previous snapshot, taken before
                        // applyFdFilter stores the new one.
                        val hasChanged = fragment.lastFdFilter != fragment.fdFilter
                        fragment.applyFdFilter(fragment.fdFilter)
                        parent.binding.fdResetButton.visibility = if (hasChanged) View.VISIBLE else View.GONE
                    }
                }
                // searchText is cleared whenever validation has passed, whatever the tab type.
                fragment.searchText = ""
            }
            // FragFD
            else -> {
                val fragment = target as FragFD
                // The filter button is disabled and the controller is set to mode 1 before the
                // sheet is found or created. txnFilterController!! throws if the controller is
                // null.
                fragment.binding.filterButton.isEnabled = false
                fragment.txnFilterController!!.setFilterMode(1)
                // The lookup uses the same tag that show uses below, so an open sheet is updated
                // rather than a second one added. as? yields null if that tag holds another
                // fragment type.
                val existingSheet = fragment.requireFragmentManager().findFragmentByTag("BottomSheetTxnFilterFD") as? DateRangeFragment
                if (existingSheet != null) {
                    // The holdings checkbox maps to 1 when checked and 0 otherwise, in both paths.
                    existingSheet.holdingsFilter = if (fragment.binding.fdHoldings.isChecked) 1 else 0
                    existingSheet.isFilterChanged = true
                    existingSheet.updateViews()
                    existingSheet.refreshData()
                } else {
                    // A new sheet receives position 2 in its arguments and the same two flags
                    // before show attaches it under the tag.
                    val newSheet = DateRangeFragment().apply {
                        arguments = Bundle().apply {
                            putInt("currentFragmentPosition", 2)
                        }
                        holdingsFilter = if (fragment.binding.fdHoldings.isChecked) 1 else 0
                        isFilterChanged = true
                    }
                    newSheet.show(fragment.requireFragmentManager(), "BottomSheetTxnFilterFD")
                }
            }
        }
    }
}
