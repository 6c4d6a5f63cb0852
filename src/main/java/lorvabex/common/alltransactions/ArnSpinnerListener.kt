/*
 * Both selection callbacks do nothing; submitPurchase reads the ARN spinner's position itself when
 * it builds an order.
 */
package lorvabex.common.alltransactions

import android.view.View
import android.widget.AdapterView

class ArnSpinnerListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
