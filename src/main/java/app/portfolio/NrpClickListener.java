/*
 * Click handler for one dialog button that submits the holding selection to HoldingsFragment with
 * the type "NRP", then closes the dialog. All the values it needs are captured at construction and
 * passed through unchanged.
 */
package app.portfolio;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class NrpClickListener implements View.OnClickListener {

    @NonNull
    public final HoldingsFragment screen;

    @NonNull
    public final String suggestMsg;

    @NonNull
    public final String serverFolio;

    @NonNull
    public final JSONObject requestParams;

    @NonNull
    public final Dialog dialog;

    public NrpClickListener(
            @NonNull HoldingsFragment screen,
            @NonNull String suggestMsg,
            @NonNull String serverFolio,
            @NonNull JSONObject requestParams,
            @NonNull Dialog dialog
    ) {
        this.screen = screen;
        this.suggestMsg = suggestMsg;
        this.serverFolio = serverFolio;
        this.requestParams = requestParams;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The submission runs first, so the dialog is dismissed only after submitSelection
        // returns; an exception there would leave the dialog open.
        HoldingsFragment.submitSelection(screen, suggestMsg, serverFolio, "NRP", requestParams);
        dialog.dismiss();
    }
}
