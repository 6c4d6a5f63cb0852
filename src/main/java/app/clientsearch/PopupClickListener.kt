/*
 * Handles a tap on a popup's button for one of three hosts chosen by type. For 0, owner is an
 * Activity and dialogHost is the DashboardFragment whose popupDialog gets dismissed. For 1, owner
 * is a ClientDashboardFragment and dialogHost is the popup Dialog. Any other value means an
 * OnBoardingActivity with its popup Dialog. Types 0 and 1 open the popup's popupURL in WebActivity
 * under the title Information and then close the popup. The remaining types first ask for
 * confirmation in a yes/no dialog. Because owner and dialogHost are loosely typed, a mismatch with
 * type fails with ClassCastException only at click time.
 */
package app.clientsearch

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.onboarding.IinSubmitClickListener
import app.ui.DialogDismissListener
import com.iw.ninestar.R
import lorvabex.activity.WebActivity
import lorvabex.client.home.ClientDashboardFragment
import lorvabex.common.onboarding.OnBoardingActivity
import org.json.JSONObject

class PopupClickListener(
    val owner: Any,
    val popup: JSONObject,
    val dialogHost: View.OnCreateContextMenuListener,
    val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val activity = owner as Activity
                val fragment = dialogHost as DashboardFragment
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("title", "Information")
                // A popup JSON without popupURL gives an empty url extra, since optString returns
                // an empty string.
                intent.putExtra("url", popup.optString("popupURL"))
                fragment.startActivity(intent)
                // The dialog is reached through the fragment's popupDialog field, and the !!
                // throws if it has already been cleared.
                fragment.popupDialog!!.dismiss()
            }
            1 -> {
                val fragment = owner as ClientDashboardFragment
                val popupDialog = dialogHost as Dialog
                val intent = Intent(fragment.mActivity, WebActivity::class.java)
                intent.putExtra("title", "Information")
                intent.putExtra("url", popup.optString("popupURL"))
                fragment.startActivity(intent)
                popupDialog.dismiss()
            }
            else -> {
                val onBoardingActivity = owner as OnBoardingActivity
                val popupDialog = dialogHost as Dialog
                val alertDialog = AlertDialog.Builder(onBoardingActivity)
                val inflater: LayoutInflater = onBoardingActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogView: View = inflater.inflate(R.layout.dialog_continue, null)
                alertDialog.setView(dialogView)
                val dialog = alertDialog.create()
                val dialogTitle = dialogView.findViewById<TextView>(R.id.textView28)
                dialogTitle.text = onBoardingActivity.getString(R.string.alert)
                val neg: TextView = dialogView.findViewById<TextView>(R.id.textView31)
                neg.text = onBoardingActivity.getString(R.string.txt_no)
                val pos: TextView = dialogView.findViewById<TextView>(R.id.textView36)
                pos.text = onBoardingActivity.getString(R.string.txt_yes)
                val message: TextView = dialogView.findViewById<TextView>(R.id.textView30)
                message.text = onBoardingActivity.getString(R.string.done_authentication_in_email)
                dialogTitle.isSelected = true
                // A transparent window background lets the dialog_continue layout draw its own
                // shape.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                neg.setOnClickListener(DialogDismissListener(dialog, 3))
                // No gets only the confirmation dialog, while Yes also gets the popup JSON and the
                // original popup dialog, so both can be acted on after submission.
                pos.setOnClickListener(IinSubmitClickListener(onBoardingActivity, popup, dialog, popupDialog))
                dialog.show()
            }
        }
    }
}
