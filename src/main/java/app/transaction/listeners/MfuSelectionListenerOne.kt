/*
 * Handles clicks in a list of strings on MfuTransactionActivity. Kind 0 sets the start and end
 * day, shows the day and rebuilds startDate; any other kind sets only endMonth.
 */
package app.transaction.listeners

import android.view.View
import android.widget.AdapterView
import lorvabex.common.alltransactions.MfuTransactionActivity

class MfuSelectionListenerOne(val activity: MfuTransactionActivity, val kind: Int) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The adapter's items must be Strings, or the cast throws.
        if (kind == 0) {
            (parent.getItemAtPosition(position) as String).run {
                activity.startDay = this
                activity.endDay = this
                activity.binding.dateLayout.dayText.text = this
                // year-month-day
                activity.startDate = "${activity.startYear}-${activity.startMonth}-${activity.startDay}"
            }
        } else {
            // Only endMonth changes here, so startDate is not rebuilt.
            activity.endMonth = parent.getItemAtPosition(position) as String
        }
    }

}
