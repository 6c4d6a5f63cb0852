/*
 * Parses the ARN list response for ArnListFragment. It closes the progress dialog and rebuilds the
 * fragment's arnDetails from the result's data rows, gathering each row's arnNo as it goes. It
 * then shows arnContainer with a filled spinner when more than one ARN came back, or hides it
 * otherwise. A status of -1 shows the server's message as a toast instead.
 */
package app.mandate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class ArnListResponseListener implements Response.Listener {
    public final ArnListFragment owner;
    public final ProgressDialog progressDialog;

    public ArnListResponseListener(ArnListFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        ProgressDialog progressDialog = this.progressDialog;
        // progressDialog is dismissed without a null check, so this listener must be built with a
        // real dialog.
        progressDialog.dismiss();
        ArnListFragment owner = this.owner;
        owner.arnDetails = new ArrayList<>();
        ArrayList<String> arnNumbers = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(json);
            if (root.optInt("status") == 0) {
                JSONObject resultObj = root.optJSONObject("result");
                // Both opt calls can return null; the resulting NullPointerException is caught
                // below, and that catch still picks arnContainer's visibility from the rows added
                // so far.
                JSONArray dataArray = resultObj.optJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject data = dataArray.getJSONObject(i);
                    // arnNumbers and arnDetails grow together, so arnNumbers entry i matches
                    // arnDetails row i.
                    arnNumbers.add(data.optString("arnNo"));
                    owner.arnDetails.add(data);
                }
            } else if (root.optInt("status") == -1) {
                Activity hostActivity = this.owner.getActivity();
                String message = root.optString("message");
                Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
            // Exceptions stop here, and the visibility choice is repeated because the return skips
            // the one after the try.
            if (this.owner.arnDetails.size() > 1) {
                this.owner.arnContainer.setVisibility(View.VISIBLE);
                ArnListFragment.populateArnSpinner(this.owner, arnNumbers);
                return;
            }
            this.owner.arnContainer.setVisibility(View.GONE);
            return;
        } catch (Throwable t) {
            if (this.owner.arnDetails.size() > 1) {
                this.owner.arnContainer.setVisibility(View.VISIBLE);
                ArnListFragment.populateArnSpinner(this.owner, arnNumbers);
            } else {
                this.owner.arnContainer.setVisibility(View.GONE);
            }
            throw t;
        }
        // The ARN picker is only shown when there is more than one ARN
        if (this.owner.arnDetails.size() > 1) {
            this.owner.arnContainer.setVisibility(View.VISIBLE);
            ArnListFragment.populateArnSpinner(this.owner, arnNumbers);
        } else {
            this.owner.arnContainer.setVisibility(View.GONE);
        }
    }
}
