package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.util.ApiUrls;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.util.List;

/**
 * The applications of the client (the dashboard menu's My Documents, screen 128: {applicantName,
 * appid, status} from ApiUrls.CLIENT_APPLICATIONS); a tap opens the application's documents
 * (screen 18, ApplyClickListener).
 */
public class ApplicationHost extends JsonListFragment {

    /** Opens a screen by number (the client screen's displayView). */
    public interface Navigator {
        void navigate(int code, Bundle args);
    }

    public Navigator navigator;
    public final List<JSONObject> applications = rows;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigator = clientNavigator(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadRows(ApiUrls.CLIENT_APPLICATIONS);
    }

    @Override
    protected void bindRow(View row, JSONObject application) {
        JsonRows.bind(row, JsonRows.text(application, "applicantName"), JsonRows.text(application, "status"));
        row.setOnClickListener(new ApplyClickListener(this, application));
    }
}
