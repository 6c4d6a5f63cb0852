package app.invite;

import android.view.View;

import org.json.JSONObject;

import app.dashboard.ApplicationListAdapter;

/**
 * A tap on a schedule's applicant row (ApplicationListAdapter, kind 3): the adapter's listener
 * gets the applicant's data.
 */
public final class ApplicationClickHandler implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final ApplicationListAdapter adapter;
    public final JSONObject application;

    public ApplicationClickHandler(int position, int kind, ApplicationListAdapter adapter, JSONObject application) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
        this.application = application;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onApplicationClick(application);
    }
}
