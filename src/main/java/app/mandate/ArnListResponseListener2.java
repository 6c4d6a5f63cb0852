/*
 * Handles the string body of the ARN list request for MandateFragment. It dismisses the progress
 * dialog, resets the fragment's arnDataList and parses the JSON, keeping each item of result.data
 * both as its JSON object and as its arnNo string. When more than one ARN arrives, the ARN row is
 * shown and the spinner is filled with the strings; with zero or one the row is hidden.
 */
package app.mandate;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArnListResponseListener2 implements Response.Listener {

    public final ProgressDialog progressDialog;
    public final MandateFragment fragment;


    public ArnListResponseListener2(MandateFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;

        progressDialog.dismiss();

        // arnDataList is replaced, not appended to, so it holds only this response's items.
        // arrayList keeps the arnNo strings in the same order, so spinner position i matches
        // arnDataList index i.
        this.fragment.arnDataList = new ArrayList<>();
            ArrayList<String> arrayList = new ArrayList<>();

            try {
                JSONObject jsonObject = new JSONObject(str);

                // Status 0 carries the data and status -1 shows the server message as a toast. Any
                // other status leaves both lists empty, and the size check below then hides the
                // ARN row.
                if (jsonObject.optInt("status") == 0) {
                    JSONArray dataArray = jsonObject.optJSONObject("result").optJSONArray("data");

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject item = dataArray.getJSONObject(i);
                        arrayList.add(item.optString("arnNo"));
                        this.fragment.arnDataList.add(item);
                    }
                } else if (jsonObject.optInt("status") == -1) {
                    Toast.makeText(this.fragment.getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {
            } catch (Throwable th) {
                if (this.fragment.arnDataList.size() > 1) {
                    this.fragment.arnLayout.setVisibility(View.VISIBLE);
                    MandateFragment.populateArnSpinner(this.fragment, arrayList);

                } else {
                    this.fragment.arnLayout.setVisibility(View.GONE);
                }
                throw th;
            }
            // Reached after a success and after a swallowed parse exception. For example, two
            // items give size 2, so the row shows both arnNo values; a single item hides the row.
            if (this.fragment.arnDataList.size() > 1) {
                this.fragment.arnLayout.setVisibility(View.VISIBLE);
                MandateFragment.populateArnSpinner(this.fragment, arrayList);

            } else {
                this.fragment.arnLayout.setVisibility(View.GONE);
            }

    }
}
