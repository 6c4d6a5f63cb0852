/*
 * Handles clicks for the start month (kind 0) or the start year (any other kind) on
 * MfuTransactionActivity. Each click rebuilds startDate from the current year, month and day.
 */
package app.transaction.listeners

import android.view.View
import android.widget.AdapterView
import lorvabex.common.alltransactions.MfuTransactionActivity

class MfuSelectionListenerTwo(val activity: MfuTransactionActivity, val kind: Int) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (kind == 0) {
            activity.startMonth = parent.getItemAtPosition(position) as String
            // Rebuilt right after the change so startDate matches the new month. The strings are
            // joined as given, with no padding or check.
            activity.startDate = "${activity.startYear}-${activity.startMonth}-${activity.startDay}"
        } else {
            activity.startYear = parent.getItemAtPosition(position) as String
            activity.startDate = "${activity.startYear}-${activity.startMonth}-${activity.startDay}"
        }
    }

}
