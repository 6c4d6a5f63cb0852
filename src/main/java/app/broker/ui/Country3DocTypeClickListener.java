package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;

/**
 * Identity-document suggestion of the BSE FATCA step's tax-residence row 3: the picked type's
 * code (identityProofTypes and taxStatusCodes share positions) is kept for the row.
 */
public final class Country3DocTypeClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final BrokerBseFatcaFragment fragment;

    public Country3DocTypeClickListener(int kind, BrokerBseFatcaFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String picked = String.valueOf(parent.getItemAtPosition(position));
        for (int i = 0; i < AppUtils.identityProofTypes.length && i < AppUtils.taxStatusCodes.length; i++) {
            if (AppUtils.identityProofTypes[i].equals(picked)) {
                fragment.setCountry3IdDocType(AppUtils.taxStatusCodes[i]);
                break;
            }
        }
        fragment.binding.tvDocType3Error.setVisibility(View.INVISIBLE);
    }
}
