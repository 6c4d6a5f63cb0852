package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;

/**
 * Identity-document suggestion of the BSE FATCA step's tax-residence row 2: the picked type's
 * code (identityProofTypes and taxStatusCodes share positions) is kept for the row.
 */
public final class Country2DocTypeClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final BrokerBseFatcaFragment fragment;

    public Country2DocTypeClickListener(int kind, BrokerBseFatcaFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String picked = String.valueOf(parent.getItemAtPosition(position));
        for (int i = 0; i < AppUtils.identityProofTypes.length && i < AppUtils.taxStatusCodes.length; i++) {
            if (AppUtils.identityProofTypes[i].equals(picked)) {
                fragment.setCountry2IdDocType(AppUtils.taxStatusCodes[i]);
                break;
            }
        }
        fragment.binding.tvDocType2Error.setVisibility(View.INVISIBLE);
    }
}
