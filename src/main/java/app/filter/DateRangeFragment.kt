package app.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import app.broker.ui.RadioCheckListener3
import app.databinding.TransactionFilterShareBondFdBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The transaction filter sheet of the share/bond tab (tabType 1, scrip search and transaction
 * types) and of the FD tab (tabType 2, scheme search); the argument "currentFragmentPosition"
 * gives the tab. The apply path (app.onboarding.MultiActionClickListener 11) validates the picks,
 * hides the sheet (it stays under its tag for reuse) and asks the tab to fetch.
 */
class DateRangeFragment : BottomSheetDialogFragment() {
    lateinit var binding: TransactionFilterShareBondFdBinding

    @JvmField var tabType = 0
    /** Set when the sheet must reload its lists on the next show or refresh. */
    @JvmField var pendingRefresh = false
    var isFilterChanged: Boolean
        get() = pendingRefresh
        set(value) {
            pendingRefresh = value
        }
    /** FD tab: 1 when only current holdings are listed. */
    @JvmField var holdingsFilter = 0

    var scripValid = false
    var schemeValid = false
    var memberSelected = false
    var selectedScrip: JSONObject? = null
    var scripCode: String? = null
    var schemeName: String = ""
    var memberJson: JSONObject = JSONObject()
    var searchText: String = ""
    /** Period bounds as shown (dd/MM/yyyy or dd MMM yyyy); formatDateParam turns them into API dates. */
    var startDateText: String
        get() = fromDate
        set(value) {
            fromDate = value
        }
    var endDateText: String
        get() = toDate
        set(value) {
            toDate = value
        }
    /** The period bounds under the names the period radios (app.broker.ui.RadioCheckListener3) set. */
    @JvmField var fromDate: String = ""
    @JvmField var toDate: String = ""
    /** The custom range's start once picked; null until then. */
    @JvmField var fromCalendar: Calendar? = null

    var shareFilter: ShareBondsFilter? = null
    var lastShareFilter: ShareBondsFilter? = null
    var fdFilter: FdFilter? = null
    var lastFdFilter: FdFilter? = null

    /** The sheet's dialog; hiding it keeps the fragment for the next open. */
    val filterSheet: Dialog
        get() = requireDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TransactionFilterShareBondFdBinding.inflate(inflater, container, false)
        tabType = arguments?.getInt("currentFragmentPosition") ?: tabType
        binding.acScrip.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position)
            selectedScrip = item as? JSONObject
            scripCode = selectedScrip?.optString("scripCode") ?: item.toString()
            scripValid = true
        }
        binding.acSearchScheme.setOnItemClickListener { parent, _, position, _ ->
            schemeName = parent.getItemAtPosition(position).toString()
            schemeValid = true
        }
        binding.acSelectMember.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position)
            memberJson = item as? JSONObject ?: JSONObject()
            memberSelected = true
        }
        binding.rgPeriod.setOnCheckedChangeListener(RadioCheckListener3(-1, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
        refreshData()
    }

    /** Shows the scrip parts on the share/bond tab and the scheme search on the FD tab. */
    fun updateViews() {
        if (!this::binding.isInitialized) return
        val share = tabType == 1
        binding.acScrip.visibility = if (share) View.VISIBLE else View.GONE
        binding.cbBuy.visibility = if (share) View.VISIBLE else View.GONE
        binding.cbSell.visibility = if (share) View.VISIBLE else View.GONE
        binding.cbSip.visibility = if (share) View.VISIBLE else View.GONE
        binding.cbDividend.visibility = if (share) View.VISIBLE else View.GONE
        binding.cbBonus.visibility = if (share) View.VISIBLE else View.GONE
        binding.acSearchScheme.visibility = if (tabType == 2) View.VISIBLE else View.GONE
    }

    /** Puts the last applied filter back into the views once a refresh is due. */
    fun refreshData() {
        if (!pendingRefresh || !this::binding.isInitialized) return
        pendingRefresh = false
        if (tabType == 1) {
            lastShareFilter?.let { f ->
                binding.acScrip.setText(f.scripText, false)
                scripCode = f.scripCode.ifEmpty { null }
                scripValid = f.scripValid
                binding.cbBuy.isChecked = 1 in f.transCode
                binding.cbSell.isChecked = 0 in f.transCode
                binding.cbSip.isChecked = 2 in f.transCode
                binding.cbDividend.isChecked = 3 in f.transCode
                binding.cbBonus.isChecked = 4 in f.transCode
                restorePeriod(f.period, f.startDate, f.endDate)
            }
        } else {
            lastFdFilter?.let { f ->
                binding.acSearchScheme.setText(f.schemeText, false)
                schemeName = f.schemeName
                schemeValid = f.schemeValid
                restorePeriod(f.period, f.startDate, f.endDate)
            }
        }
    }

    /** Same as refreshData (the share/bond tab's name for it). */
    fun refreshList() = refreshData()

    private fun restorePeriod(period: String, start: String, end: String) {
        binding.rbCurrentMonth.isChecked = period == "currentMonth"
        binding.rbPreviousMonth.isChecked = period == "previousMonth"
        binding.rbCustomPeriod.isChecked = period == "customPeriod"
        startDateText = start
        endDateText = end
    }

    /** Closes a search field's suggestions and takes its focus; the apply path reads its text after. */
    fun resetSearchField(field: AutoCompleteTextView) {
        field.dismissDropDown()
        field.clearFocus()
    }

    /** Drops the search text typed since the last pick. */
    fun clearSelections() {
        searchText = ""
    }

    /** The member chosen on the sheet as query parameters (empty when none). */
    fun buildFilterMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (memberSelected && memberJson.length() != 0) {
            map["uid"] = memberJson.optString("uid")
        }
        return map
    }

    /**
     * A shown date (dd/MM/yyyy) as an API date: format 1 gives yyyy-MM-dd; withTime adds the
     * time of day 00:00:00. An empty or unreadable date stays as it is.
     */
    fun formatDateParam(format: Int, date: String, withTime: Boolean): String {
        if (date.isEmpty()) return date
        val out = if (format == 1) "yyyy-MM-dd" else "dd-MM-yyyy"
        return try {
            val shown = if (date.contains('/')) "dd/MM/yyyy" else DISPLAY_FORMAT
            val locale = if (date.contains('/')) Locale.ENGLISH else Locale.getDefault()
            val parsed = SimpleDateFormat(shown, locale).parse(date) ?: return date
            SimpleDateFormat(out, Locale.ENGLISH).format(parsed) + if (withTime) " 00:00:00" else ""
        } catch (e: ParseException) {
            date
        }
    }

    /** Records filter as the one applied on the share/bond tab. */
    fun applyShareFilter(filter: ShareBondsFilter?) {
        lastShareFilter = filter
    }

    /** Records filter as the one applied on the FD tab. */
    fun applyFdFilter(filter: FdFilter?) {
        lastFdFilter = filter
    }

    // Names the reset click (app.ui.click.ClickActionRouter, default branch) uses.
    /** The reset click's resetSearchField: the field is emptied first, without firing its suggestions. */
    fun hideKeyboardFor(field: AutoCompleteTextView) {
        field.setText("", false)
        resetSearchField(field)
    }

    /** Drops the typed search and the chosen period. */
    fun clearDateSelection() {
        clearSelections()
        startDateText = ""
        endDateText = ""
    }

    /** The sheet refreshes itself (refreshData puts the last applied filter back). */
    val transactionHomeFrag: DateRangeFragment
        get() = this

    /** The sheet's dialog, hidden after a reset. */
    fun fab(): Dialog = filterSheet

    /** The tab (1 share/bond, 2 FD) and its values: showTypeOne/showTypeTwo lay the sheet out for it. */
    val selectedType: Int
        get() = tabType
    val typeOneValue: Int
        get() = 1
    val typeTwoValue: Int
        get() = 2

    fun showTypeOne(type: Int) {
        tabType = type
        updateViews()
    }

    fun showTypeTwo(type: Int) {
        tabType = type
        updateViews()
    }

    // Period radios (app.broker.ui.RadioCheckListener3, default branch): r4b.
    /** Today as shown (dd MMM yyyy). */
    fun todayDate(): String = SimpleDateFormat(DISPLAY_FORMAT, Locale.getDefault()).format(Calendar.getInstance().time)

    /** The picked custom range start as shown (dd MMM yyyy). */
    fun formatFromCalendar(): String =
        SimpleDateFormat(DISPLAY_FORMAT, Locale.getDefault()).format((fromCalendar ?: Calendar.getInstance()).time)

    /** Fades the custom range row out and takes it out of the layout. */
    fun hideCustomRange() {
        if (!this::binding.isInitialized) return
        val row = binding.customRangeLayout
        row.animate().alpha(0f).setDuration(300L).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                row.visibility = View.GONE
            }
        })
    }

    companion object {
        const val DISPLAY_FORMAT = "dd MMM yyyy"

        /** The custom range's start before one is picked: the first day of the current month. */
        @JvmStatic
        fun defaultFromDate(): String {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            return SimpleDateFormat(DISPLAY_FORMAT, Locale.getDefault()).format(calendar.time)
        }
    }
}
