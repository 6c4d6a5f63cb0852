/*
 * Click listener bound to one card action holder from CardListAdapter, which it keeps in a public
 * final field from construction.
 */
package app.dashboard;

import android.view.View;

public final class ClassCheckClickListener implements View.OnClickListener {
    public final CardListAdapter.CardActionHolder holder;

    public ClassCheckClickListener(CardListAdapter.CardActionHolder holder, int position) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
    }
}
