/*
 * Handles the response of an ARN list request for SchemeActivity. It dismisses the progress
 * dialog, rebuilds the activity's arnDataList from the JSON and collects each entry's arnNo. It
 * then shows the toolbar with the ARN choices only when more than one entry was loaded, and hides
 * it otherwise. A status of -1 shows the server message as a toast instead.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

public final class ArnListListener implements Response.Listener {
    public final SchemeActivity instance;
    public final ProgressDialog progressDialog;

    public ArnListListener(SchemeActivity schemeActivity, ProgressDialog progressDialog) {
        this.instance = schemeActivity;
        this.progressDialog = progressDialog;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object responseObject) {
        String response = (String) responseObject;
        this.progressDialog.dismiss();
        // The list is replaced before parsing, so a response with any other status, or an
        // unparseable one, leaves it empty and the toolbar hidden.
        this.instance.arnDataList = new ArrayList<>();
        ArrayList arnNumbers = new ArrayList();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") == 0) {
                // A missing result or data key makes this throw. The catch below still applies the
                // toolbar rule to any entries added before the failure.
                JSONArray arns = json.optJSONObject("result").optJSONArray("data");
                int length = arns.length();
                for (int i = 0; i < length; i++) {
                    JSONObject arn = arns.getJSONObject(i);
                    arnNumbers.add(arn.optString("arnNo"));
                    this.instance.arnDataList.add(arn);
                }
            } else if (json.optInt("status") == -1) {
                String message = json.optString("message");
                Toast.makeText(this.instance.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception unused) {
            if (this.instance.arnDataList.size() > 1) {
                this.instance.llToolbar.setVisibility(View.VISIBLE);
                SchemeActivity.populateArnList(this.instance, arnNumbers);
                return;
            }
            this.instance.llToolbar.setVisibility(View.GONE);
            return;
        } catch (Throwable error) {
            if (this.instance.arnDataList.size() > 1) {
                this.instance.llToolbar.setVisibility(View.VISIBLE);
                SchemeActivity.populateArnList(this.instance, arnNumbers);
            } else {
                this.instance.llToolbar.setVisibility(View.GONE);
            }
            throw error;
        }
        // With zero or one ARN there is nothing to choose, so the toolbar stays hidden. With two
        // or more it is shown and the picker list is filled.
        if (this.instance.arnDataList.size() <= 1) {
            this.instance.llToolbar.setVisibility(View.GONE);
            return;
        }
        this.instance.llToolbar.setVisibility(View.VISIBLE);
        SchemeActivity.populateArnList(this.instance, arnNumbers);
    }
}
