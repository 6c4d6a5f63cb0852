/*
 * Toggles one portfolio card between expanded and collapsed, stores the new state in the adapter's
 * shared expandedStates array at this card's position, and then scans the whole array. When the
 * tap closes the last open card, or opens the last closed one, it updates the PortfolioFragment
 * that serves as the adapter's callback so its expand-all icon and label match. position must lie
 * within expandedStates, which is indexed directly.
 */
package app.dashboard;

import android.view.View;

import com.iw.ninestar.R;

import app.portfolio.PortfolioFragment;

public final class ExpandToggleListener implements View.OnClickListener {
    public final PortfolioAdapter adapter;
    public final PortfolioAdapter.CardHolder holder;
    public final int position;

    public ExpandToggleListener(PortfolioAdapter adapter, PortfolioAdapter.CardHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        boolean allCollapsed;
        PortfolioFragment portfolioFragment;
        // 0 is View.VISIBLE, so a visible form means the card is currently open and this tap
        // collapses it.
        int visibility = this.holder.formContainer.getVisibility();
        // Used as a boolean: 1 means every entry in expandedStates is true, and it becomes 0 at
        // the first false entry.
        int allExpanded = 1;
        if (visibility == 0) {
            this.holder.formContainer.setVisibility(View.GONE);
            this.holder.expandIcon.setImageResource(R.mipmap.home3_down_arrow);
            PortfolioAdapter apiEndpoints = this.adapter;
            apiEndpoints.expandedStates[this.position] = false;
            boolean[] states = apiEndpoints.expandedStates;
            int length = states.length;
            int index = 0;
            // Stops at the first open card. Example: states [false, true, false] stop at index 1
            // with allCollapsed false, so the fragment is not touched.
            while (true) {
                if (index >= length) {
                    allCollapsed = true;
                    break;
                } else if (states[index]) {
                    allCollapsed = false;
                    break;
                } else {
                    index++;
                }
            }
            if (allCollapsed) {
                PortfolioAdapter.Callback expandCallback = this.adapter.callback;
                if (expandCallback != null) {
                    // The callback must actually be a PortfolioFragment, or this cast throws
                    // ClassCastException.
                    PortfolioFragment fragment = (PortfolioFragment) expandCallback;
                    fragment.allExpanded = false;
                    fragment.portfolioAdapter.setAllExpanded(false);
                    fragment.ivExpandAll.setImageResource(R.mipmap.home3_down_arrow);
                    // The label now offers the opposite action, since no card is open any more.
                    fragment.tvExpandAll.setText("Expand All");
                    return;
                }
                return;
            }
            return;
        }
        this.holder.formContainer.setVisibility(View.VISIBLE);
        this.holder.expandIcon.setImageResource(R.mipmap.home3_up_arrow);
        PortfolioAdapter apiEndpoints = this.adapter;
        apiEndpoints.expandedStates[this.position] = true;
        boolean[] states = apiEndpoints.expandedStates;
        int length = states.length;
        int index = 0;
        // Stops at the first closed card. Example: states [true, false, true] stop at index 1 and
        // set allExpanded to 0, so the fragment keeps its current label.
        while (true) {
            if (index >= length) {
                break;
            } else if (states[index]) {
                index++;
            } else {
                allExpanded = 0;
                break;
            }
        }
        if (allExpanded != 0) {
            PortfolioAdapter.Callback expandCallback = this.adapter.callback;
            // The second null test can never succeed after a non-null cast; only the first one
            // decides.
            if (!(expandCallback == null || (portfolioFragment = (PortfolioFragment) expandCallback) == null)) {
                portfolioFragment.allExpanded = true;
                portfolioFragment.portfolioAdapter.setAllExpanded(true);
                portfolioFragment.ivExpandAll.setImageResource(R.mipmap.home3_up_arrow);
                portfolioFragment.tvExpandAll.setText("Collapse All");
            }
        }
    }
}
