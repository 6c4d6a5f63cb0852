package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.util.List;

/**
 * The holdings of one applicant (arguments: "applicant_name" and "data", a JSON array of
 * holdings); a holding opens its details (screen 7, ApplicantClickListener2).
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
        readRows();
    }

    @Override
    protected void bindRow(View row, JSONObject holding) {
        JsonRows.bind(row, JsonRows.text(holding, "schemeName"), JsonRows.text(holding, "currentValue"));
        row.setOnClickListener(new ApplicantClickListener2(this, holding));
    }
}
