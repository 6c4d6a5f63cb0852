package app.velvozo;

import android.view.View;
import androidx.appcompat.widget.SearchView;

import com.iw.ninestar.R;

import lorvabex.common.velvozo.VelvoZoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final VelvoZoActivity activity;

    @Override
    public final boolean onQueryTextChange(String str) {
        // Typing is consumed without searching; only a submit triggers a load.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        Intrinsics.checkNotNullParameter(str, "s");
        // 8 is View.GONE, which hides the toolbar title view.
        this.activity.findViewById(R.id.tv_toolbar_top_scheme).setVisibility(View.GONE);
        VelvoZoActivity velvoZoActivity = this.activity;
        velvoZoActivity.searchQuery = str;
        // A new query restarts paging at page 1 and keeps the current return period.
        velvoZoActivity.currentPage = 1;
        velvoZoActivity.loadSchemes(1, str, velvoZoActivity.selectedReturnPeriod);
        return true;
    }

    public SearchQueryListener(VelvoZoActivity velvoZoActivity) {
        this.activity = velvoZoActivity;
    }
}
