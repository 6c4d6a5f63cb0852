/*
 * Handles the second popup menu on the portfolio filter screen. For itemPtSummaryD, it builds and
 * shows the performance filter dialog and stores the builder, the dialog and its views on the
 * fragment, so the fragment's own click handling can reach them later. itemPtValuationD hands off
 * to openValuationFilter. Every click, matched or not, returns true.
 */
package app.portfolio;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.iw.ninestar.R;

import app.broker.onboarding.RadioCheckedListener;

public final class PortfolioMenuListener2 implements PopupMenu.OnMenuItemClickListener {
    public final PortfolioFilterFragment fragment;

    public PortfolioMenuListener2(PortfolioFilterFragment portfolioFilterFragment) {
        this.fragment = portfolioFilterFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.itemPtSummaryD) {
            PortfolioFilterFragment portfolioFilterFragment = this.fragment;
            String str = PortfolioFilterFragment.TAG;
            // Builds and shows the performance filter dialog
            portfolioFilterFragment.dialogBuilder = new AlertDialog.Builder(portfolioFilterFragment.getActivity());
            // "layout_inflater" is the same service name as Context.LAYOUT_INFLATER_SERVICE. With
            // a null parent, the view gets no root layout params and the dialog becomes its
            // container.
            View view = ((LayoutInflater) portfolioFilterFragment.getActivity().getSystemService("layout_inflater"))
                    .inflate(R.layout.portfolio_performance_filter, null);
            portfolioFilterFragment.dialogBuilder.setView(view);
            // Each click creates a new dialog and overwrites the fragment's fields, so they always
            // refer to the latest one.
            portfolioFilterFragment.filterDialog = portfolioFilterFragment.dialogBuilder.create();
            portfolioFilterFragment.customDurationLayout = (LinearLayout) view.findViewById(R.id.linerCustomDurationp);
            portfolioFilterFragment.closeButton = (ImageView) view.findViewById(R.id.ivClose_performance);
            portfolioFilterFragment.startDateText = (TextView) view.findViewById(R.id.tvSTartp);
            portfolioFilterFragment.endDateText = (TextView) view.findViewById(R.id.tvEndp);
            (portfolioFilterFragment.durationGroup = (RadioGroup) view.findViewById(R.id.rdGroupP)).check(R.id.radio0);
            portfolioFilterFragment.selectedDuration = "SI";
            // The fragment is the click listener for apply, both date fields and close, so one
            // onClick method in the fragment receives all four.
            view.findViewById(R.id.apply_btnP).setOnClickListener(portfolioFilterFragment);
            // Duration changes go to RadioCheckedListener, built with a first argument of 1 and
            // the fragment.
            portfolioFilterFragment.durationGroup.setOnCheckedChangeListener(new RadioCheckedListener(1, portfolioFilterFragment));
            portfolioFilterFragment.endDateText.setOnClickListener(portfolioFilterFragment);
            portfolioFilterFragment.startDateText.setOnClickListener(portfolioFilterFragment);
            portfolioFilterFragment.closeButton.setOnClickListener(portfolioFilterFragment);
            // Being cancelable, the dialog can be closed with the back key without applying any
            // choice.
            portfolioFilterFragment.filterDialog.setCancelable(true);
            portfolioFilterFragment.filterDialog.show();
        } else if (itemId == R.id.itemPtValuationD) {
            PortfolioFilterFragment portfolioFilterFragment = this.fragment;
            String str = PortfolioFilterFragment.TAG;
            portfolioFilterFragment.openValuationFilter();
        }
        return true;
    }
}
