/*
 * Turns the chosen address-type label into a code on the fragment and highlights the item shown.
 */
package app.broker.ui

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.iw.ninestar.R

class ResidenceTypeSelectedListener(val owner: BrokerBseFatcaFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        // Labels are matched ignoring case, so "BUSINESS" gives "3". An unknown label returns
        // before the assignment and keeps the previous addressTypeCode.
        owner.binding.also { val selectedItem = it.spinnerAddressType.selectedItem.toString(); (p0?.getChildAt(0) as? TextView)?.setBackgroundResource(R.drawable.spinner_selected_item); owner.addressTypeCode = when { selectedItem.equals("Residential or Business", true) -> "1"; selectedItem.equals("Residential", true) -> "2"; selectedItem.equals("Business", true) -> "3"; selectedItem.equals("Registered Office", true) -> "4"; selectedItem.equals("Unspecified", true) -> "5"; else -> return } }
    }
    override fun onNothingSelected(p0: AdapterView<*>?) {}
}
