package app.dashboard;

import android.view.View;

import com.iw.ninestar.R;

/**
 * A tap on a category card of the portfolio (PortfolioAdapter) shows its schemes, or hides them
 * again; the arrow and the adapter's expand state follow.
 */
public final class HoldingSelectListener implements View.OnClickListener {
    public final PortfolioAdapter adapter;
    public final PortfolioAdapter.CardHolder holder;
    public final int position;

    public HoldingSelectListener(PortfolioAdapter adapter, PortfolioAdapter.CardHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        boolean expand = holder.formContainer.getVisibility() != View.VISIBLE;
        holder.formContainer.setVisibility(expand ? View.VISIBLE : View.GONE);
        holder.expandIcon.setImageResource(expand ? R.mipmap.home3_up_arrow : R.mipmap.home3_down_arrow);
        if (adapter.expandedStates != null && position < adapter.expandedStates.length) {
            adapter.expandedStates[position] = expand;
        }
    }
}
