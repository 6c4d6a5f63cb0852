/*
 * Dispatches a row click by kind. Kinds 0 and 2 clear a nominee entry in place, and kind 1 opens
 * an options dialog for a bank account row. Kind 3 passes the position to an all-profiles
 * listener, and any other kind passes it to the second adapter's profile listener. target must
 * match the type that kind expects, or the cast throws.
 */
package app.broker.ui

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.broker.ui.DispatchClickListener2 as BankDialogClickListener
import app.broker.onboarding.NomineeFragment as NomineeDetailsFragment
import com.iw.ninestar.R
import lorvabex.common.allprofiles.AllProfilesAdapter2
import lorvabex.common.allprofiles.AllProfilesFragment
import org.json.JSONObject
import java.util.Objects

class RowActionClickListener(private val position: Int, private val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Replace the row's nominee with an empty entry
            0 -> { (target as NomineeFragment.NomineeAdapter).run { fragment.mNomineeADapter.nominees!!.removeAt(position); fragment.mNomineeADapter.nominees!!.add(position, JSONObject()); fragment.mNomineeADapter.notifyDataSetChanged() } }
            // Same layout and styling as the other bank options dialog, but the buttons get
            // different listeners and kinds. Default gets SetDefaultClickListener, Delete gets
            // option kind 0 and Edit gets dispatch kind 1.
            1 -> {
                (target as BrokerBseBankFragment.BankAccountAdapter).run {
                    // Throws if the adapter has no context.
                    val ctx = context!!
                    val builder = AlertDialog.Builder(ctx)
                    val dialogView = (ctx.getSystemService("layout_inflater") as LayoutInflater).inflate(R.layout.dailog_edit_broker_bse_onboard, null)
                    builder.setView(dialogView)
                    val dialog = builder.create()
                    val icClose = dialogView.findViewById<ImageView>(R.id.icClose)
                    val btDefault = dialogView.findViewById<TextView>(R.id.btDefault)
                    val btDelete = dialogView.findViewById<TextView>(R.id.btDelete)
                    val btEdit = dialogView.findViewById<TextView>(R.id.btEdit)
                    val linerMain = dialogView.findViewById<LinearLayout>(R.id.linerMain)
                    val relativeLayout = dialogView.findViewById<RelativeLayout>(R.id.relativeLayout)
                    if (dialog != null) {
                        val window = dialog.window
                        Objects.requireNonNull(window)
                        // A transparent window lets the inset background drawable give the dialog
                        // its shape.
                        window!!.setBackgroundDrawable(ColorDrawable(0))
                    }
                    linerMain.background = ContextCompat.getDrawable(ctx, R.drawable.dialog_background_inset)
                    relativeLayout.background = ContextCompat.getDrawable(ctx, R.drawable.dialog_header_background)
                    btDefault.setOnClickListener(SetDefaultClickListener(dialog, this, position))
                    btDelete.setOnClickListener(BankOptionClickListener(position, 0, dialog, this))
                    btEdit.setOnClickListener(BankDialogClickListener(dialog, this, position, 1))
                    icClose.setOnClickListener(CloseDialogClickListener(dialog, 0))
                    // A back press or a tap outside does not close it. The close icon gets
                    // CloseDialogClickListener.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
            // Removing the entry and then inserting an empty JSONObject at the same index keeps
            // the list size and the later positions unchanged. A null list or an out-of-range
            // position throws. notifyDataSetChanged redraws every row.
            2 -> { (target as NomineeDetailsFragment.NomineeAdapter).run { fragment.mNomineeADapter.nominees!!.removeAt(position); fragment.mNomineeADapter.nominees!!.add(position, JSONObject()); fragment.mNomineeADapter.notifyDataSetChanged() } }
            3 -> { (target as AllProfilesFragment.OnProfileClickListener).run { onProfileClick(position) } }
            else -> { (target as AllProfilesAdapter2.OnProfileClickListener).run { onProfileClick(position) } }
        }
    }
}
