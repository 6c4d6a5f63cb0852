/*
 * Handles a tap on a list row by fetching that row's item from the host adapter's outer list
 * adapter and navigating with id 32. The bundle carries the item's text, the string "true" under
 * isAnimation, the host's active-folio flag and isHideToolBar set to false.
 */
package app.dashboard;

import app.portfolio.AnimationHostAdapter;

import android.os.Bundle;
import android.view.View;

public final class AnimatedItemClickListener implements View.OnClickListener {
    public final SpinnerItemClickListener.AnimationHost holder;
    public final int position;

    public AnimatedItemClickListener(SpinnerItemClickListener.AnimationHost holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override 
    public final void onClick(View view) {
        // The holder must be an AnimationHostAdapter, because this cast runs outside the try and
        // any other host type throws ClassCastException.
        var adapter = (AnimationHostAdapter) this.holder;
        var idx = this.position;
        adapter.getClass();
        // An out-of-range position or any failure while building the bundle or navigating is
        // swallowed, so the tap then does nothing.
        try {
            var item = adapter.outer.listAdapter.items.get(idx);
            var b = new Bundle();
            b.putString("data", item.toString());
            b.putString("isAnimation", "true");
            b.putBoolean("isActiveFolio", adapter.outer.isActiveFolio);
            b.putBoolean("isHideToolBar", false);
            adapter.outer.navigator.navigate(32, b);
        } catch (Exception ignored) {}
    }
}
