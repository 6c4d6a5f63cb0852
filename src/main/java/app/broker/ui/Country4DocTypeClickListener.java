package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;

/**
 * Identity-document suggestion of the BSE FATCA step's tax-residence row 4: the picked type's
 * code (identityProofTypes and taxStatusCodes share positions) is kept for the row.
 */
public final class Country4DocTypeClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final BrokerBseFatcaFragment fragment;

    public Country4DocTypeClickListener(int kind, BrokerBseFatcaFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String picked = String.valueOf(parent.getItemAtPosition(position));
        for (int i = 0; i < AppUtils.identityProofTypes.length && i < AppUtils.taxStatusCodes.length; i++) {
            if (AppUtils.identityProofTypes[i].equals(picked)) {
                fragment.setCountry4IdDocType(AppUtils.taxStatusCodes[i]);
                break;
            }
        }
        fragment.binding.tvDocType4Error.setVisibility(View.INVISIBLE);
    }
}
