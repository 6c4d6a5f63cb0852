/*
 * Click listener that opens a folio screen through the host ClientActivity. It treats its callback
 * as a FolioListFragment.PositionCallbackHolder, looks up the folio at its stored position in that
 * fragment's folio adapter, packs the folio JSON and display fields into a Bundle, and calls
 * showFragment with a request code chosen by the fragment's account type.
 */
package app.dashboard;

import app.portfolio.FolioListFragment;

import android.os.Bundle;
import android.view.View;

import lorvabex.client.activity.ClientActivity;

import org.json.JSONObject;

public final class OpenFolioClickListener implements View.OnClickListener {
    public final FolioAdapter.PositionCallback holder;
    public final int position;

    public OpenFolioClickListener(FolioAdapter.PositionCallback holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        FolioAdapter.PositionCallback holderRef = this.holder;
        int posRef = this.position;
        // This cast sits outside the try block, so any other PositionCallback implementation
        // throws ClassCastException to the caller.
        FolioListFragment.PositionCallbackHolder holder = (FolioListFragment.PositionCallbackHolder) holderRef;

        try {
            // An out-of-range position or a null field here throws inside the try, and the click
            // then does nothing.
            JSONObject folio = holder.fragment.folioAdapter.folios.get(posRef);
            Bundle b = new Bundle();

            // Account type "1005" sends code 31 without an active-folio flag; any other type sends
            // code 32 and adds isActiveFolio from the fragment.
            if (holder.fragment.accountType.equals("1005")) {
                b.putString("data", folio.toString());
                b.putString("isAnimation", "true");
                b.putString("applicant_name", folio.optString("applicantName"));
                ClientActivity activity = holder.fragment.activity;
                int requestCode = 31;
                activity.showFragment(requestCode, b);
            } else {
                b.putString("data", folio.toString());
                b.putString("isAnimation", "true");
                b.putBoolean("isActiveFolio", holder.fragment.activeFolio);
                b.putString("applicant_name", folio.optString("applicantName"));
                ClientActivity activity = holder.fragment.activity;
                int requestCode = 32;
                activity.showFragment(requestCode, b);
            }
        } catch (Exception e) {
        }
    }
}
