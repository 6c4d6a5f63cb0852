package app.debug.ui;

import android.content.Intent;
import android.view.View;

import java.util.List;

import app.apidata.db.AnalyticsEvent;

/**
 * The share icon of a logged API call (kind 1: the list row): sends the call's URL, screen, time,
 * request and response as plain text through the system share sheet.
 */
public final class ApiShareClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final ApiDataAdapter adapter;

    public ApiShareClickListener(final int position, final int kind, final ApiDataAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    /** The text shared for one logged call (also used by the detail screen). */
    public static String shareText(final String api, final String screen, final String date, final String request,
            final String response) {
        return "API: " + api + "\nScreen: " + screen + "\nDate: " + date + "\n\nRequest:\n" + request
                + "\n\nResponse:\n" + response;
    }

    @Override
    public final void onClick(final View view) {
        final List<? extends AnalyticsEvent> list = adapter.items;
        if (list == null || position >= list.size()) {
            return;
        }
        final AnalyticsEvent event = list.get(position);
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                shareText(event.apiName, event.screenName, event.apiDateTime, event.apiReq, event.apiRes));
        adapter.context.startActivity(Intent.createChooser(intent, "Share API data"));
    }
}
