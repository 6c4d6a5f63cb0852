package app.filter

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A filter screen whose chosen filter arrives as text (lorvabex.ui.callbacks.CallbackDispatcher 6):
 * [applyFilter] keeps it and hands it to the host as the fragment result "filter".
 */
open class FilterFragment : Fragment() {
    var appliedFilter: String = ""

    fun applyFilter(value: String) {
        appliedFilter = value
        if (isAdded) {
            parentFragmentManager.setFragmentResult("filter", Bundle().apply { putString("filter", value) })
        }
    }
}
