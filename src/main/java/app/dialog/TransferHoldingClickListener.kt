/*
 * Handles the transfer screen's buttons: back navigation, or a form check that either reports the
 * first problem through PanPatterns.showMessage or opens a Note dialog whose confirm button passes
 * control to TransferHoldingConfirmListener. It reads binding, session and selectedArnIndex from
 * the activity but writes none of them.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.DismissCallback
import app.util.PanPatterns
import com.iw.ninestar.R
import lorvabex.client.activity.TransferHoldingActivity
import org.json.JSONObject

// Mode 0 goes back; any other mode validates the transfer form and shows the confirmation note.
class TransferHoldingClickListener(private val activity: TransferHoldingActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onBackPressed()
            else -> {
                val B = activity.binding
                // Checks run top to bottom and the first failure wins, so an empty fund hides
                // every later problem.
                val msg = when {
                    B?.selectedFund?.text.isNullOrEmpty() -> activity.getString(R.string.txt_please_select_fund)
                    B?.fromScheme?.text.isNullOrEmpty() -> activity.getString(R.string.txt_please_select_from_scheme)
                    B?.folioNumber?.text.isNullOrEmpty() -> activity.getString(R.string.txt_please_provide_your_folio_number)
                    B?.toScheme?.text.isNullOrEmpty() -> activity.getString(R.string.txt_please_select_to_scheme)
                    // ItemClickListener sets selectedArnIndex to the spinner position minus one,
                    // so 0 here is position 1.
                    activity.session.userType == "broker" && activity.selectedArnIndex == 0 ->
                        activity.resources.getString(R.string.new_purchase_text_select_arn)
                    // Identical from and to scheme text, ignoring case, is refused.
                    B?.toScheme?.text.toString().equals(B?.fromScheme?.text.toString(), ignoreCase = true) ->
                        activity.getString(R.string.txt_transaction_not_allowed)
                    else -> {
                        // Malformed profileJson makes this constructor throw JSONException, which
                        // is not caught here; a name read as "null" or empty becomes an empty
                        // string in the note.
                        val compName = JSONObject(activity.session.profileJson).optString("compName")
                            .let { if (it == "null" || it.isEmpty()) "" else it }
                        val content = "The above investment belongs to me and i am authorised to do this transaction.\n\nTransaction will be executed if the 'mode of holding' is same in both the places for example investment and in the investment profile registered with " + compName + ".\n\nKindly check the exit load and taxation aspects before proceeding with the above transaction. As investor will be solely responsible for any exit charges or tax liability arising out of above transaction " + compName
                        if (activity.window == null) return
                        val builder = AlertDialog.Builder(activity)
                        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = inflater.inflate(R.layout.comom_dialog, null)
                        builder.setView(view)
                        val dialog = builder.create()
                        if (dialog.isShowing) return
                        val linerMain = view.findViewById<LinearLayout>(R.id.linerMain)
                        view.findViewById<TextView>(R.id.tvTitle).text = "Note"
                        view.findViewById<TextView>(R.id.tvMessage).text = content
                        val btAdd = view.findViewById<Button>(R.id.btDone)
                        val btCancel = view.findViewById<Button>(R.id.btCalcel)
                        btCancel.text = activity.getString(R.string.txt_cancel)
                        btCancel.visibility = View.VISIBLE
                        val relativeLayout = view.findViewById<RelativeLayout>(R.id.relativeLayout)
                        // The transparent window lets the inset drawable on linerMain draw the
                        // dialog's visible edge.
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        linerMain.background = ContextCompat.getDrawable(activity, R.drawable.dialog_background_inset)
                        relativeLayout.background = ContextCompat.getDrawable(activity, R.drawable.dialog_header_background)
                        // This cast throws unless dialog_header_background inflates to a
                        // GradientDrawable; the header is then filled gray.
                        val drawable = relativeLayout.background as GradientDrawable
                        drawable.setColor(ContextCompat.getColor(activity, R.color.gray))
                        // Cancel goes to DialogDismissListener with mode 0, and DismissCallback(1)
                        // runs on every dismissal, whichever way it happens.
                        btCancel.setOnClickListener(DialogDismissListener(dialog, 0))
                        btAdd.setOnClickListener(TransferHoldingConfirmListener(activity, 1))
                        dialog.setOnDismissListener(DismissCallback(1))
                        // Back presses and outside taps leave the dialog open, so it closes only
                        // through code such as the button listeners.
                        dialog.setCancelable(false)
                        dialog.show()
                        return
                    }
                }
                // Reached only after a failed check, because the valid path returned above.
                PanPatterns.showMessage(activity, msg)
            }
        }
    }
}
