package app.callback;

import android.view.View;

import org.json.JSONObject;

import app.ui.FilterAdapter;

/**
 * A row of a filter list was tapped (kind 1: FilterAdapter's client rows): the adapter's listener
 * receives the row's JSON (name, and pan for CAS filters).
 */
public final class SelectItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final JSONObject item;
    public final Object holder;
    public final int kind;

    public SelectItemClickListener(Object adapter, JSONObject item, Object holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FilterAdapter filterAdapter = (FilterAdapter) adapter;
        if (filterAdapter.listener != null) {
            filterAdapter.listener.onClientSelected(item);
        }
    }
}
