/*
 * Opens FactSheetActivity for the fund JSONObject given to onFundSelected. It hands over the
 * scheme id, a display name and the whole object as JSON text, and starts the screen from the
 * stored context.
 */
package app.dashboard2;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import app.session.SessionHelper;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.factsheet.FactSheetActivity;

/** A popular fund tapped on the client home: its fact sheet opens. */
public final class FundSource implements FundClickHandler {
    public final ClientActivity activity;
    public final Context context;

    public FundSource(ClientActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onFundSelected(JSONObject fund) {
        Intent intent = new Intent(context, FactSheetActivity.class);
        intent.putExtra("schemeId", SessionHelper.getSchemeId(fund));
        // schemeGroupName is used only when the schemeName key is absent.
        intent.putExtra("SchemeName", fund.optString("schemeName", fund.optString("schemeGroupName")));
        intent.putExtra("schemeObj", fund.toString());
        context.startActivity(intent);
    }
}
