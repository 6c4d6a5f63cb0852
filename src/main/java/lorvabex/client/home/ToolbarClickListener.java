/*
 * Click listener tied to one ChartFragment, where index fixes at construction which of two toolbar
 * actions a click runs.
 */
package lorvabex.client.home;

import android.view.View;

import com.iw.ninestar.R;

import app.databinding.DashboardBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * index 0 calls open() on mainLayout. Any other index shows the gain info dialog.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int index;
    public final ChartFragment owner;

    public ToolbarClickListener(ChartFragment chartFragment, int index) {
        this.index = index;
        this.owner = chartFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0, including negatives, falls to the default branch.
        ChartFragment chartFragment = this.owner;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(chartFragment, "this$0");
                // The binding must be assigned before the click, or Kotlin's
                // uninitialized-property exception is thrown instead of opening.
                DashboardBinding dashboardBinding = chartFragment.binding;
                if (dashboardBinding != null) {
                    dashboardBinding.mainLayout.open();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(chartFragment, "this$0");
                // Same dialog text as the dashboard gain info button in DashboardClickListener.
                String string = chartFragment.getString(R.string.dialog_gain_info_dashboard);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                chartFragment.showInfoDialog(string);
                break;
        }
    }
}
