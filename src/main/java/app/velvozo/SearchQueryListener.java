/*
 * Starts a scheme search in VelvoZoActivity when the user submits text in the SearchView; typing
 * alone does nothing.
 */
package app.velvozo;

import android.view.View;
import androidx.appcompat.widget.SearchView;

import com.iw.ninestar.R;

import lorvabex.common.velvozo.VelvoZoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final VelvoZoActivity activity;

    @Override
    public final boolean onQueryTextChange(String newText) {
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "s");
        // This hides the toolbar title view.
        this.activity.findViewById(R.id.tv_toolbar_top_scheme).setVisibility(View.GONE);
        VelvoZoActivity velvoZoActivity = this.activity;
        velvoZoActivity.searchQuery = query;
        // The page resets to 1 so that scroll paging restarts from the new result set.
        velvoZoActivity.currentPage = 1;
        velvoZoActivity.loadSchemes(1, query, velvoZoActivity.selectedReturnPeriod);
        // Returning true marks the submit as handled, so SearchView does not launch its default
        // search action.
        return true;
    }

    public SearchQueryListener(VelvoZoActivity activity) {
        this.activity = activity;
    }
}
