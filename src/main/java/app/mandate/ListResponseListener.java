package app.mandate;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListResponseListener implements Response.Listener {

    public final ArnListFragment fragment;
    public final ProgressDialog progressDialog;

    public ListResponseListener(ArnListFragment arnListFragment, ProgressDialog progressDialog) {
        this.fragment = arnListFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            JSONObject responseJson = new JSONObject(str);

            if (responseJson.optInt("status") == 0) {
                // getJSONArray throws on a missing "data" key. The catch then refreshes the list.
                JSONArray dataArray = responseJson.optJSONObject("result").getJSONArray("data");
                int i = 0;
                while (i < dataArray.length()) {
                    // Entries are appended without clearing, so a repeated response adds
                    // duplicates to dataList.
                    this.fragment.dataList.add(dataArray.optJSONObject(i));
                    i++;

                }
                // The list refreshes after status 0 and after parse failures. Other statuses leave
                // the screen as it was.
                this.fragment.refreshList();
            }
        } catch (Exception e) {
            this.fragment.refreshList();
        }
    }
}
