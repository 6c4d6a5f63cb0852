package app.invite;

import android.view.View;

import org.json.JSONObject;

import app.ui.LabelAdapter;

/**
 * A label row was tapped (kind 3: LabelAdapter): the adapter's listener receives the label's JSON
 * (labelName).
 */
public final class LabelClickListener implements View.OnClickListener {
    public final LabelAdapter adapter;
    public final int kind;
    public final JSONObject label;

    public LabelClickListener(LabelAdapter adapter, int kind, JSONObject label) {
        this.adapter = adapter;
        this.kind = kind;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onLabelSelected(label);
        }
    }
}
