package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.util.List;

/**
 * The applications of the client (arguments: "data", a JSON array of {applicantName, appid,
 * status}); a tap opens the application (screen 18, ApplyClickListener).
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
        readRows();
    }

    @Override
    protected void bindRow(View row, JSONObject application) {
        JsonRows.bind(row, JsonRows.text(application, "applicantName"), JsonRows.text(application, "status"));
        row.setOnClickListener(new ApplyClickListener(this, application));
    }
}
