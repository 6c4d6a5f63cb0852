/*
 * Keeps the fragment's selectedSchemeName in step with the scheme dialog's spinner.
 */
package app.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

class SchemeSpinnerListener(
    private val spinner: Spinner,
    private val owner: AdditionalSwpFragment,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        val selectedPosition = spinner.selectedItemPosition
        // The position indexes schemeList directly, because showSchemeDialog builds the spinner
        // from it in the same order.
        val selectedScheme = owner.schemeList[selectedPosition]
        owner.selectedSchemeName = selectedScheme.optString("name")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
