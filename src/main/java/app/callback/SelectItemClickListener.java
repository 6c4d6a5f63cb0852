package app.callback;

import android.view.View;

import org.json.JSONObject;


/**
 * A row of a filter list was tapped (kind 1: FilterAdapter's client rows): the same action as
 * ActionClickListener of that kind (the adapter's listener receives the row's JSON, the keyboard
 * closes).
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
        new ActionClickListener(adapter, item, holder, kind).onClick(view);
    }
}
