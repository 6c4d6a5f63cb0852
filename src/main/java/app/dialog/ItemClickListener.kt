/*
 * Turns a list selection into a change on the screen object it was built with: a stored index, a
 * stored code, or a swap of visible layouts. target must match kind, or the cast throws on the
 * first click.
 */
package app.dialog

import android.view.View
import android.widget.AdapterView
import app.onboarding.OtpEntryFragment
import app.velvozo.CategoryFilterSheet
import app.util.AppUtils
import lorvabex.client.activity.TransferHoldingActivity

// kind selects the screen handled: 0 TransferHoldingActivity, 1 OtpEntryFragment, otherwise CategoryFilterSheet.
class ItemClickListener(private val kind: Int, private val target: Any) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val a = target as TransferHoldingActivity
                // Position minus one: row 0 gives -1, row 1 gives 0.
                a.selectedArnIndex = position - 1
            }
            1 -> {
                val f = target as OtpEntryFragment
                val B = f.binding
                B.selectionError.visibility = View.INVISIBLE
                val selectedItem = parent!!.getItemAtPosition(position) as String
                // Matches the label against the first 13 identityProofTypes and takes the
                // taxStatusCodes value at the same index; with no match selectedIdentityCode is
                // left unchanged.
                for (i in 0 until 13) {
                    if (AppUtils.identityProofTypes[i] == selectedItem) {
                        f.selectedIdentityCode = AppUtils.taxStatusCodes[i]
                        return
                    }
                }
                return
            }
            else -> {
                val s = target as CategoryFilterSheet
                val type = parent!!.getItemAtPosition(position) as String
                // Case is ignored, so "category" also shows categoryLayout.
                if (type.equals("Category", ignoreCase = true)) {
                    val B = s.binding
                    B.categoryLayout.visibility = View.VISIBLE
                    B.otherLayout.visibility = View.GONE
                } else {
                    val B = s.binding
                    B.categoryLayout.visibility = View.GONE
                    B.otherLayout.visibility = View.VISIBLE
                }
                return
            }
        }
    }
}
