package app.dialog

import android.view.View
import lorvabex.client.activity.TransferHoldingActivity

/**
 * "Proceed" of the transfer-holding consent note: sends the transfer (TransferHoldingClickListener2
 * of the same kind; 1 = submit).
 */
class TransferHoldingConfirmListener(private val activity: TransferHoldingActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        TransferHoldingClickListener2(activity, kind).onClick(v)
    }
}
