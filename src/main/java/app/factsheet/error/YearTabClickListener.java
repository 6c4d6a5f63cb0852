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
                FactSheetActivity this$0 = this.activity;
                AppUtils.getDateMonthsAgo(12);
                // fromDate moves 12 months back, matching the 12-month filter that follows.
                this$0.fromDate = AppUtils.getDateMonthsAgo(12);
                this$0.filterNavByMonths(12);

                // The one-year tab is drawn as selected and both other tabs are reset, so only one
                // tab appears active.
                TextView tvOneYear = this$0.binding.tvOneYear;
                tvOneYear.setTextColor(ContextCompat.getColor(this$0, R.color.colorWhite));
                this$0.binding.tvOneYear.setBackground(ContextCompat.getDrawable(this$0, R.drawable.selected_factsheet_year));
                this$0.binding.tvThreeYear.setTextColor(ContextCompat.getColor(this$0, R.color.fatcheetTextColor));
                this$0.binding.tvThreeYear.setBackground(ContextCompat.getDrawable(this$0, R.drawable.unselected_factsheeet_year));
                this$0.binding.tvFiveYear.setTextColor(ContextCompat.getColor(this$0, R.color.fatcheetTextColor));
                this$0.binding.tvFiveYear.setBackground(ContextCompat.getDrawable(this$0, R.drawable.unselected_factsheeet_year));
                return;
            }
            default: {
                FactSheetActivity this$0 = this.activity;
                this$0.openProfileActivity();
                return;
            }
        }
    }
}
