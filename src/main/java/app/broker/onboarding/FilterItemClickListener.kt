/*
 * Handles item clicks for two dropdowns in TaxOptionFragment. Mode 0 updates the first selection,
 * and any other mode updates the second. Each click hides that dropdown's error label and maps the
 * chosen text to a tax status code.
 */
package app.broker.onboarding

import android.view.View
import android.widget.AdapterView
import app.util.AppUtils

internal class FilterItemClickListener(private val fragment: TaxOptionFragment, private val mode: Int) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                fragment.binding.errorFirst.visibility = View.INVISIBLE
                // A null parent throws here, and the adapter's items must be Strings or the cast
                // fails.
                val item = parent!!.getItemAtPosition(position) as String
                // identityProofTypes and taxStatusCodes are read as parallel arrays over the first
                // 13 entries, so both need at least 13 elements. If nothing matches, the previous
                // selection stays unchanged.
                for (i in 0 until 13) {
                    if (AppUtils.identityProofTypes[i] == item) {
                        fragment.selectedStatusForFirst = AppUtils.taxStatusCodes[i]
                        break
                    }
                }
            }
            else -> {
                fragment.binding.errorSecond.visibility = View.INVISIBLE
                val item = parent!!.getItemAtPosition(position) as String
                for (i in 0 until 13) {
                    if (AppUtils.identityProofTypes[i] == item) {
                        fragment.selectedStatusForSecond = AppUtils.taxStatusCodes[i]
                        break
                    }
                }
            }
        }
    }
}
