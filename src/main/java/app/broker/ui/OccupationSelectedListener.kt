/*
 * Records the code of the chosen occupation on the fragment and highlights the item shown.
 */
package app.broker.ui

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.iw.ninestar.R

class OccupationSelectedListener(val owner: BrokerBseFatcaFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        // Labels are matched case-sensitively, and the index of the match is used to read
        // occupationCodes, so both lists must line up. If nothing matches, the old code stays.
        owner.binding.also { binding -> val selectedItem = binding.spinnerOccupation.selectedItem.toString(); (p0?.getChildAt(0) as? TextView)?.setBackgroundResource(R.drawable.spinner_selected_item); (0 until owner.occupations.size).find { owner.occupations[it] == selectedItem }?.let { owner.selectedOccupationCode = owner.occupationCodes[it] } }
    }
    override fun onNothingSelected(p0: AdapterView<*>?) {}
}
