/*
 * Forwards a click to ProfileClickListener.onProfileClick with the position that was fixed when
 * this listener was built.
 */
package app.broker.onboarding;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final InvestProfileAdapter.ProfileClickListener adapter;
    /**
     * Never updated after construction, so a new listener is needed for a different position.
     */
    public final int position;

    public PositionClickListener(InvestProfileAdapter.ProfileClickListener adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onProfileClick(this.position);
    }
}
