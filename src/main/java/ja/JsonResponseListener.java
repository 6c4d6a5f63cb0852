/*
 * Parses Volley string responses for ObjectiveSearchFragment, whose lists, dialog and fields it
 * fills directly. Mode 0 reads a list: each element of result gives an objective name and its
 * object, and the names go to showNames. Any other mode reads one detail object, keeps the raw
 * text in lastResponse, passes the whole JSON to handleDetails and closes the loading dialog
 * whatever happens. In both modes a status of -1 shows the server's message as a toast, and other
 * status values are ignored.
 */
package ja;

import android.widget.Toast;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener {

    public final ObjectiveSearchFragment screen;
    public final int mode;

    public JsonResponseListener(ObjectiveSearchFragment screen,
                                int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    /* Handles the list response (mode 0) and the detail response */

    @Override
    public void onResponse(Object response) {
        switch (this.mode) {
            case 0:
                ObjectiveSearchFragment screen = this.screen;
                String data = (String) response;
                // The list is replaced before parsing, so a failed or empty response leaves no
                // earlier entries behind.
                screen.objectiveList = new ArrayList<>();
                ArrayList<String> names = new ArrayList<String>();
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.optInt("status") == 0) {
                        // If result is missing, optJSONArray gives null and the loop throws. The
                        // catch then leaves objectiveList empty, so nothing is shown.
                        JSONArray jsonArray = json.optJSONArray("result");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject map = jsonArray.getJSONObject(j);
                            names.add(map.optString("objective"));
                            screen.objectiveList.add(map);
                        }
                    } else if (json.optInt("status") == -1) {
                        AppCompatActivity activity = screen.activity;
                        // The toast uses the host activity while one is set, else the fragment's
                        // fallback context.
                        Toast.makeText(activity == null ? screen.fallbackContext : activity,
                                json.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // the names read so far are still shown below
                } finally {
                    // Names are shown only when at least one entry was read. This also applies
                    // when an exception stopped the loop partway through the array.
                    if (screen.objectiveList.size() > 0) {
                        screen.showNames(names);
                    }
                }
                break;

            default:
                ObjectiveSearchFragment screen2 = this.screen;
                String data2 = (String) response;
                screen2.hideLoadingDialog();
                screen2.detailList = new ArrayList<>();
                ArrayList<String> fields = new ArrayList<String>();
                try {
                    JSONObject json = new JSONObject(data2);
                    // lastResponse is set only after the text has parsed as JSON, so unparsable
                    // text keeps the earlier value.
                    screen2.lastResponse = data2;
                    if (json.optInt("status") == 0) {
                        JSONObject result = json.optJSONObject("result");
                        screen2.handleDetails(fields, json);
                        screen2.detailList.add(result);
                    } else if (json.optInt("status") == -1) {
                        AppCompatActivity activity2 = screen2.activity;
                        Toast.makeText(activity2 == null ? screen2.fallbackContext : activity2,
                                json.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex2) {
                    // the loading dialog is closed below
                } finally {
                    // The finally runs on success, error status and parse failure alike, so the
                    // dialog is closed in every case. The extra dismiss covers a dialog that
                    // hideLoadingDialog left showing.
                    screen2.hideLoadingDialog();
                    if (screen2.loadingDialog.isShowing()) {
                        screen2.loadingDialog.dismiss();
                    }
                }
                break;
        }
    }
}
