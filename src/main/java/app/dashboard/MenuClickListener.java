package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

/**
 * A tap on a dashboard menu entry (DashboardMenuAdapter) opens the entry's link ("url"), when it
 * has one.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final DashboardMenuAdapter adapter;
    public final JSONObject item;
    public final int position;

    public MenuClickListener(DashboardMenuAdapter adapter, JSONObject item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String url = item.optString("url");
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            return;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No browser: the entry stays where it is.
        }
    }
}
