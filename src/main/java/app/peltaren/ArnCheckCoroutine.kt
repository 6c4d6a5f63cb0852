/*
 * Turns casArns into ArnData rows appended to arnItems, shows the row count, copies flagged ARNs
 * into selectedItems and hands the rows to the adapter, or disables proceed when there are none.
 */
package app.peltaren

import android.view.View
import com.iw.ninestar.R
import lorvabex.common.adapter.ArnData
import lorvabex.common.peltaren.FragCasArns

internal suspend fun FragCasArns.checkArns() {
    for (arn in arnList) {
    }
    for (arn in casArns) {
        // An ARN missing from arnList gets true as the second argument and one already there gets
        // false; arnItems is never cleared here, so each call adds rows again.
        val arnData =
            if (!arnList.contains(arn)) ArnData(
                arn,
                true
            ) else ArnData(arn, false)
        arnItems.add(arnData)
    }
    binding.tvArnCount.text =
        arnItems.size.toString() + " " + getString(R.string.arn_found_in_list)
    binding.btProceed.visibility = View.VISIBLE
    for (item in arnItems) {
        if (item.isSelected == true) {
            val arn = item.arn
            if (arn != null) {
                selectedItems?.add(arn)
            }
        }
    }
    if (arnItems.size > 0) {
        val arnAdapter = adapter
        if (arnAdapter != null) {
            if (arnAdapter.arnDataList == null) {
                arnAdapter.arnDataList = ArrayList()
            }
            arnAdapter.arnDataList?.clear()
            arnAdapter.arnDataList?.addAll(arnItems)
            arnAdapter.notifyDataSetChanged()
        }
    } else {
        binding.btProceed.isEnabled = false
    }
}
