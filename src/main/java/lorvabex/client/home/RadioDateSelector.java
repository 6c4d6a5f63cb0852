/*
 * Radio-group listener for HomeFragment's performance filter: each known button sets a filter code
 * on the fragment, and two of them also fill startDate and endDate as yyyy-MM-dd. The custom-range
 * container is hidden first and shown again only for radio3, whose dates are not set here.
 */
package lorvabex.client.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.iw.ninestar.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RadioDateSelector implements RadioGroup.OnCheckedChangeListener {
    public final LinearLayout container;
    public final HomeFragment host;

    public RadioDateSelector(HomeFragment homeFragment, LinearLayout linearLayout) {
        this.host = homeFragment;
        this.container = linearLayout;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        HomeFragment homeFragment = this.host;
        LinearLayout linearLayout = this.container;
        homeFragment.getClass();
        // Hidden on every change, so leaving the custom option collapses the range fields.
        linearLayout.setVisibility(View.GONE);
        // The year in which the current financial year began: it starts on 1 April, so before
        // April that is the previous calendar year.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - (Calendar.getInstance().get(Calendar.MONTH) < Calendar.APRIL ? 1 : 0));
        Date time = Calendar.getInstance().getTime();
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in"));
        if (checkedId == R.id.radio0) {
            homeFragment.performanceFilter = "SI";
            // radio0 sets only the filter, leaving startDate and endDate as they were.
            return;
        }
        StringBuilder builder;
        if (checkedId == R.id.radio1) {
            homeFragment.performanceFilter = "CF";
            // radio1 starts on 1 April of the current financial year: on 2024-06-15 that is
            // "2024-04-01", on 2024-02-10 "2023-04-01"; the end is today.
            builder = new StringBuilder(year);
        } else if (checkedId == R.id.radio2) {
            homeFragment.performanceFilter = "PF";
            // For radio2 the start is the previous financial year's 1 April. On 2024-06-15 that
            // gives "2023-04-01", on 2024-02-10 "2022-04-01". The end is today as yyyy-MM-dd.
            builder = new StringBuilder();
            builder.append(Integer.parseInt(year) - 1);
        } else {
            if (checkedId == R.id.radio3) {
                homeFragment.performanceFilter = "CU";
                linearLayout.setVisibility(View.VISIBLE);
            }
            // An id matching none of the buttons changes only the container visibility.
            return;
        }
        builder.append("-04-01");
        homeFragment.startDate = builder.toString();
        homeFragment.endDate = simpleDateFormat.format(time);
    }
}
