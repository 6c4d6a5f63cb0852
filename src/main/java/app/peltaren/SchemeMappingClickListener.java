package app.peltaren;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import lorvabex.broker.activity.BrokerActivity;

/**
 * Clicks of the scheme mapping screen (kind 0: Cancel, which leaves the import for the list of
 * imports, as peltaren ClickDispatcher case 0 does).
 */
public final class SchemeMappingClickListener implements View.OnClickListener {
    public final int kind;
    public final SchemeMappingFragment fragment;

    public SchemeMappingClickListener(int kind, SchemeMappingFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new ClickDispatcher(kind, fragment).onClick(view);
    }
}
