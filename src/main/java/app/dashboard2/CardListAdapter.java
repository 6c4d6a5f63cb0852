package app.dashboard2;

import android.view.View;
import android.widget.CompoundButton;

import app.util.UserSession;
import kotlin.jvm.internal.Ref;

/**
 * The client home chart box's expand toggle: shows or hides the chart card and keeps the choice
 * in the session (and in the flag shared with DashboardAdapter).
 */
public final class CardListAdapter implements CompoundButton.OnCheckedChangeListener {
    public final DashboardAdapter.ChartHolder holder;
    public final UserSession session;
    public final Ref.BooleanRef open;

    public CardListAdapter(DashboardAdapter.ChartHolder holder, UserSession session, Ref.BooleanRef open) {
        this.holder = holder;
        this.session = session;
        this.open = open;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        open.element = isChecked;
        holder.getChartCard().setVisibility(isChecked ? View.VISIBLE : View.GONE);
        session.setChartOpen(isChecked);
    }
}
