package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

import lorvabex.client.activity.ClientActivity;

/**
 * A tap on a dashboard menu entry (DashboardMenuAdapter, the entries of AppUtils.getMenuItems):
 * an entry whose ChildCode names a client screen opens it (ClientActivity.displayView); another
 * opens the entry's link ("url"), when it has one.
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
        int screen = screenOf(item.optString("ChildCode"));
        if (screen != 0 && view.getContext() instanceof ClientActivity) {
            ((ClientActivity) view.getContext()).displayView(screen, new Bundle());
            return;
        }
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

    /** The client screen of a menu entry's code (ClientActivity.displayView), 0 for none. */
    static int screenOf(String code) {
        switch (code) {
            case "newInvestment": return 120;
            case "MyJourney": return 82;
            case "myorder": return 98;
            case "feature1005": return 97; // My SIP
            case "feature1007": return 49; // My Goals
            case "feature1014": return 91; // Capital Gain Realized
            case "feature3": return 121; // Folio Lookup
            case "feature1047": return 92; // Import Investments
            case "MyDocument": return 128; // My Documents
            default: return 0;
        }
    }
}
