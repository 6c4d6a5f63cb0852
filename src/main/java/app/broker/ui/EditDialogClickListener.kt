/*
 * Handles a row click by picking one of three actions from kind. Kinds 0 and 1 pass the row
 * position to a nominee listener, and any other kind opens an options dialog for a bank account
 * row. Each of the dialog's Default, Delete and Edit buttons and its close icon gets its own
 * listener, built from the dialog, the adapter and the position, so the chosen action runs on the
 * row that was clicked.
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
import app.broker.bank.EditBankClickListener
import app.broker.onboarding.BrokerBankDetailsFragment
import app.broker.onboarding.DismissClickListener
import app.broker.onboarding.NomineeFragment as NomineeDetailsFragment
import com.iw.ninestar.R
import java.util.Objects

/**
 * position is the clicked row. target must be the type that kind expects, or the cast throws
 * ClassCastException.
 */
class EditDialogClickListener(private val position: Int, private val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { (target as NomineeFragment.NomineeAdapter.NomineeListener).onNomineeAction(position) }
            1 -> { (target as NomineeDetailsFragment.NomineeAdapter.NomineeActionListener).onAction(position) }
            else -> {
                (target as BrokerBankDetailsFragment.BankAccountAdapter).run {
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
                        // A transparent window background lets the inset drawable set below form
                        // the visible edge of the dialog.
                        window!!.setBackgroundDrawable(ColorDrawable(0))
                    }
                    linerMain.background = ContextCompat.getDrawable(ctx, R.drawable.dialog_background_inset)
                    relativeLayout.background = ContextCompat.getDrawable(ctx, R.drawable.dialog_header_background)
                    btDefault.setOnClickListener(BankOptionClickListener(position, 2, dialog, this))
                    btDelete.setOnClickListener(BankDialogClickListener(dialog, this, position, 2))
                    btEdit.setOnClickListener(EditBankClickListener(dialog, this, position))
                    icClose.setOnClickListener(DismissClickListener(dialog, 0))
                    // Not cancelable, so a back press or a tap outside does not dismiss it. Only
                    // the close icon and the button listeners act on it.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }
}
