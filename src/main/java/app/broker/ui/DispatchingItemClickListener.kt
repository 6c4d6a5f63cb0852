/*
 * Routes a dropdown item click to one of four behaviours chosen by mode, with target cast to the
 * type that mode expects: a plain text field, a FATCA fragment, a client form fragment or a
 * fixed-deposit transaction fragment. Each branch reads the clicked item from the adapter and
 * writes text or a code onto the target.
 */
package app.broker.ui

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import app.onboarding.ClientFormFragment
import app.transactions.AddFdTransactionFragment
import app.databinding.TermDepositBinding
import app.util.AppUtils

class DispatchingItemClickListener(val mode: Int, val target: Any) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> (target as AutoCompleteTextView).setText(parent!!.getItemAtPosition(position) as String, false)
            1 -> {
                val clickedRelationship = parent!!.getItemAtPosition(position) as String
                val fragment = target as BrokerBseFatcaFragment
                // Scans the first 13 entries of identityProofTypes and copies the taxStatusCodes
                // entry at the same index; with no match the ID document type keeps its previous
                // value.
                for (i in 0 until 13) {
                    if (AppUtils.identityProofTypes.get(i) == clickedRelationship) {
                        fragment.country2IdDocType = AppUtils.taxStatusCodes.get(i)
                        break
                    }
                }
            }
            2 -> {
                val binding = (target as ClientFormFragment).binding
                binding.countryErrorView.setVisibility(View.INVISIBLE)
                val clickedCountryName = parent!!.getItemAtPosition(position) as String
                // The code list is read one place before the clicked position, so position 3 reads
                // mCountryCode[2].
                val countryIndex = position - 1
                // India has its own code; the other countries follow it in the list
                val countryCode = if (clickedCountryName.equals("India", true)) (target as ClientFormFragment).indiaCode else (target as ClientFormFragment).mCountryCode.get(countryIndex)
                (target as ClientFormFragment).selectedCountry = countryCode.toString()
                return
            }
            else -> {
                (target as AddFdTransactionFragment).compoundingCode = target.compoundingTypes.values.toList().get(position) as String
                ((target as AddFdTransactionFragment).getBinding() as TermDepositBinding).spinner.setSelection(0)
                return
            }
        }
    }
}
