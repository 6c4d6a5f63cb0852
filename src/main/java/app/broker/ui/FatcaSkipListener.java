package app.broker.ui;

import android.content.Intent;
import android.view.View;

import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;

/**
 * Skip of the BSE FATCA step: the account goes on to the documents (signatures and cheques)
 * without FATCA details; the onboarding host finishes.
 */
public final class FatcaSkipListener implements View.OnClickListener {
    public final BrokerBseFatcaFragment fragment;

    public FatcaSkipListener(BrokerBseFatcaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.requireActivity(), BrokerBse_DocSubmitActivity.class);
        intent.putExtra("bseid", fragment.getBseId());
        fragment.startActivity(intent);
        fragment.requireActivity().finish();
    }
}
