/*
 * Click listener for FactSheetActivity whose type, fixed at construction, chooses between showing
 * the one-year range and opening the profile screen. The one-year branch sets the activity's
 * fromDate, calls filterNavByMonths(12), and then restyles the one-, three- and five-year tabs so
 * that only the first looks selected.
 */
package app.factsheet.error;

import android.view.View;
import android.widget.TextView;

import com.iw.ninestar.R;

import lorvabex.common.factsheet.FactSheetActivity;

import app.util.AppUtils;

import androidx.core.content.ContextCompat;

/**
 * Type 0 selects the one-year range. Any other type (Invest) opens the investment profile, the
 * same as FactSheetClickListener.
 */
public final class YearTabClickListener implements View.OnClickListener {
    public final int type;
    public final FactSheetActivity activity;

    public YearTabClickListener(FactSheetActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // select the one year tab
                FactSheetActivity activity = this.activity;
                AppUtils.getDateMonthsAgo(12);
                // The same 12 goes to getDateMonthsAgo and filterNavByMonths, which keeps fromDate
                // and the applied filter on one span.
                activity.fromDate = AppUtils.getDateMonthsAgo(12);
                // filterNavByMonths runs before the tab styling, so if it throws, the previous tab
                // stays highlighted.
                activity.filterNavByMonths(12);

                // All three tabs are styled on every click, so the outcome does not depend on
                // which tab was selected before.
                TextView tvOneYear = activity.binding.tvOneYear;
                tvOneYear.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
                activity.binding.tvOneYear.setBackground(ContextCompat.getDrawable(activity, R.drawable.selected_factsheet_year));
                activity.binding.tvThreeYear.setTextColor(ContextCompat.getColor(activity, R.color.fatcheetTextColor));
                activity.binding.tvThreeYear.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_factsheeet_year));
                activity.binding.tvFiveYear.setTextColor(ContextCompat.getColor(activity, R.color.fatcheetTextColor));
                activity.binding.tvFiveYear.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_factsheeet_year));
                return;
            }
            default: {
                FactSheetActivity activity = this.activity;
                activity.openProfileActivity();
                return;
            }
        }
    }
}
