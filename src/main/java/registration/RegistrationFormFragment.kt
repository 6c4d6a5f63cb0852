/*
 * Holds a registration form's session and a view tree built in code, whose loader overlay starts
 * hidden. onAttach fetches the session. onCreateView builds Views and returns its root, so binding
 * exists only from then on.
 */
package registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import app.util.UserSession

/** A registration form; its loader layout covers it while the form is sent (errors: app.response.ResponseCallback 12). */
class RegistrationFormFragment : Fragment() {
    var session: UserSession? = null
    /**
     * lateinit: reading it before onCreateView throws.
     */
    lateinit var binding: Views

    /** The views the callbacks read. */
    class Views(context: Context) {
        val root = FrameLayout(context)
        /**
         * Starts hidden; showing it reveals the progress bar inside it.
         */
        val loaderLayout = FrameLayout(context).apply { visibility = View.GONE }
        val loader = ContentLoadingProgressBar(context)

        /**
         * The bar sits inside the overlay and the overlay inside the root, so one visibility
         * change on loaderLayout shows or hides both.
         */
        init {
            loaderLayout.addView(loader)
            root.addView(loaderLayout)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        session = UserSession.getInstance(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Views(requireContext())
        return binding.root
    }
}
