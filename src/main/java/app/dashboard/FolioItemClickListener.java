/*
 * Handles a tap on a folio row by fetching the row's JSON item from the host adapter's outer list,
 * then navigating with id 47. The bundle passes the item text, an animation flag, and the item's
 * applicantName as applicant_name.
 */
package app.dashboard;

import app.portfolio.FolioHostAdapter;

import android.os.Bundle;
import android.view.View;

public final class FolioItemClickListener implements View.OnClickListener {
    public final AccountTypeSpinnerListener.FolioHost holder;
    public final int position;

    public FolioItemClickListener(AccountTypeSpinnerListener.FolioHost holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override 
    public final void onClick(View view) {
        // A holder that is not a FolioHostAdapter throws here, outside the try, whereas a bad
        // index is swallowed inside it.
        var adapter = (FolioHostAdapter) this.holder;
        var idx = this.position;
        adapter.getClass();
        try {
            var item = adapter.outer.listAdapter.items.get(idx);
            var b = new Bundle();
            b.putString("data", item.toString());
            b.putString("isAnimation", "true");
            // optString does not throw when applicantName is missing; it supplies its default
            // instead.
            b.putString("applicant_name", item.optString("applicantName"));
            adapter.outer.navigator.navigate(47, b);
        } catch (Exception ignored) {}
    }
}
