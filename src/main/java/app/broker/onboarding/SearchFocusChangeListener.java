/*
 * Swaps the pending onboarding list's search between a hint label and the SearchView as focus
 * changes, working through the activity's PendingListBinding.
 */
package app.broker.onboarding;

import android.view.View;

import app.databinding.PendingListBinding;

import lorvabex.broker.nseOnborading.BrokerNsePendingOnboardListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final BrokerNsePendingOnboardListActivity activity;

    public SearchFocusChangeListener(BrokerNsePendingOnboardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        BrokerNsePendingOnboardListActivity brokerNsePendingOnboardListActivity = this.activity;
        int i = BrokerNsePendingOnboardListActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(brokerNsePendingOnboardListActivity, "this$0");
        // Focus is read from the view itself rather than from the hasFocus argument. Only losing
        // focus with an empty query shows the hint, hides the SearchView with GONE and returns
        // early.
        if (!view.hasFocus()) {
            PendingListBinding pendingListBinding = brokerNsePendingOnboardListActivity.binding;
            if (pendingListBinding == null) {
                // Each binding read throws UninitializedPropertyAccessException if the activity's
                // binding is still null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CharSequence query = pendingListBinding.searchView.getQuery();
            Intrinsics.checkNotNullExpressionValue(query, "getQuery(...)");
            // For example, tapping away with an empty query brings back the hint. Tapping away
            // after typing "abc" keeps the SearchView visible and falls through to the code below.
            if (query.length() <= 0) {
                PendingListBinding pendingListBinding2 = brokerNsePendingOnboardListActivity.binding;
                if (pendingListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                pendingListBinding2.searchHint.setVisibility(View.VISIBLE);
                PendingListBinding pendingListBinding3 = brokerNsePendingOnboardListActivity.binding;
                if (pendingListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                pendingListBinding3.searchView.setVisibility(View.GONE);
                return;
            }
        }
        // Reached when focus is gained, or when focus is lost with text present. In both cases
        // only the hint is hidden, and the SearchView's visibility is left as it was.
        PendingListBinding pendingListBinding4 = brokerNsePendingOnboardListActivity.binding;
        if (pendingListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pendingListBinding4.searchHint.setVisibility(View.GONE);
    }
}
