package dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A dashboard whose NAV line tells the date the NAVs are updated to (app.response.ResponseCallback 13). */
class DashboardFragment : Fragment() {
    lateinit var binding: Views

    /** The views the callbacks read: navInfo.updatedText is the "(as on ...)" line. */
    class Views(context: Context) {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val navInfo = NavInfo(context)

        init {
            root.addView(navInfo.updatedText)
        }
    }

    class NavInfo(context: Context) {
        val updatedText = TextView(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Views(requireContext())
        return binding.root
    }
}
