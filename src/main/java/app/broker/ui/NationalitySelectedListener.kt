/*
 * Stores an income range code on the fragment whenever the spinner selection changes, and
 * highlights the item shown.
 */
package app.broker.ui

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.util.AppUtils
import com.iw.ninestar.R

class NationalitySelectedListener(val owner: BrokerBseFatcaFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        // The position indexes the code array directly, so the spinner entries must be in the same
        // order as the array.
        owner.incomeSlab = AppUtils.incomeRangeCodes[p2]
        (p0?.getChildAt(0) as? TextView)?.setBackgroundResource(R.drawable.spinner_selected_item)
    }
    override fun onNothingSelected(p0: AdapterView<*>?) {}
}
