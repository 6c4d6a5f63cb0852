package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Country suggestion of the BSE FATCA step's tax-residence row 2: the picked name's position in
 * the list the suggestions come from gives the country code kept for the row (the step's
 * mCountryCode, index for index).
 */
public final class Country2ItemClickListener implements AdapterView.OnItemClickListener {
    public final List<String> countries;
    public final int kind;
    public final BrokerBseFatcaFragment fragment;

    public Country2ItemClickListener(List<String> countries, int kind, BrokerBseFatcaFragment fragment) {
        this.countries = countries;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String picked = String.valueOf(parent.getItemAtPosition(position));
        int index = countries.indexOf(picked);
        if (index >= 0 && index < fragment.mCountryCode.length) {
            fragment.setCountry2Code(fragment.mCountryCode[index]);
        }
        fragment.binding.tvCountry2Error.setVisibility(View.INVISIBLE);
    }
}
