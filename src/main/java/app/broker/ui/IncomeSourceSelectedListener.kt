package app.broker.ui

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.iw.ninestar.R

class IncomeSourceSelectedListener(val owner: BrokerBseFatcaFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        owner.binding.also {
            val selectedItem = it.spinnerWealthSource.selectedItem.toString(); (p0?.getChildAt(0) as? TextView)?.setBackgroundResource(R.drawable.spinner_selected_item)
            // The label is mapped to a code ignoring case. Prize Money is 06 and Royalty is
            // 07. An unmatched label returns early and keeps the old
            // wealthSource.
            owner.wealthSource = when { selectedItem.equals("Salary", true) -> "01"; selectedItem.equals("Business Income", true) -> "02"; selectedItem.equals("Gift", true) -> "03"; selectedItem.equals("Ancestral Property", true) -> "04"; selectedItem.equals("Rental Income", true) -> "05"; selectedItem.equals("Prize Money", true) -> "06"; selectedItem.equals("Royalty", true) -> "07"; selectedItem.equals("Others", true) -> "08"; else -> return }
        }
    }
    override fun onNothingSelected(p0: AdapterView<*>?) {}
}
