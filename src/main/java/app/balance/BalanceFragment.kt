package app.balance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import tasks.SaveEventTask

/**
 * The balance of one holding (GET_BALANCE, app.response.DispatchingCallback kind 15): two rows,
 * each a title (long/short term or unlocked/locked), the units and the amount.
 */
class BalanceFragment : Fragment() {
    var mContext: Context? = null
    lateinit var binding: Views

    /** The fragment's views under the names the balance callback fills. */
    class Views(context: Context) {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val tvFirstTitle = TextView(context)
        val tvFirstUnits = TextView(context)
        val tvFirstAmount = TextView(context)
        val tvSecondTitle = TextView(context)
        val tvSecondUnits = TextView(context)
        val tvSecondAmount = TextView(context)

        init {
            listOf(tvFirstTitle, tvFirstUnits, tvFirstAmount, tvSecondTitle, tvSecondUnits, tvSecondAmount)
                .forEach { root.addView(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Views(requireContext())
        return binding.root
    }

    /** Keeps one API call in the local log of the debug screen. */
    fun saveApiLog(url: String?, method: String?, response: String?, dateTime: String?, apiName: String?) {
        val context = mContext ?: return
        val event = AnalyticsEvent(url, method, response, javaClass.simpleName, dateTime, apiName)
        AppExecutors.getInstance().executor.execute(SaveEventTask(context, event))
    }
}
