package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.util.List;

/**
 * The holdings of one applicant (argument "applicant_name"), as its screen loads them
 * (app.portfolio.HoldingsDetailFragment, a folio's holdings); a holding opens its transactions
 * (screen 7, ApplicantClickListener2), the applicant's name kept in it.
 */
public class FilterFragment extends JsonListFragment {

    public String applicantName = "";
    public ApplicationHost.Navigator navigator;
    public final List<JSONObject> holdings = rows;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigator = clientNavigator(context);
        Bundle args = getArguments();
        applicantName = args != null ? args.getString("applicant_name", "") : "";
    }

    @Override
    protected void bindRow(View row, JSONObject holding) {
        String folio = JsonRows.text(holding, "folioNo");
        JsonRows.bind(row, JsonRows.text(holding, "schemeName"), (folio.isEmpty() ? "" : "Folio " + folio + "  ") + JsonRows.text(holding, "currentValue"));
        row.setOnClickListener(new ApplicantClickListener2(this, holding));
    }
}
