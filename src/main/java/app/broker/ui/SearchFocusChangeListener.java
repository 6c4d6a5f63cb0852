/*
 * Switches between a title and a search box on one of three screens as the search field's focus
 * changes. If the field loses focus while the query is empty, the title is shown and the search
 * box is hidden. In every other case, gaining focus or losing it with text still typed, only the
 * title is hidden and the search box is left as it is. The three branches do the same steps; they
 * differ in the activity type and in where the binding keeps its views.
 */
package app.broker.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.BrokerProfileBinding;
import app.databinding.BseProfileBinding;
import app.databinding.VelvoZoBinding;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches a screen between its title and its search box as focus moves. kind picks the host: 0
 * for BrokerBse_ProfileBrokerActivity, 1 for BseProfileActivity, and any other value for
 * VelvoZoActivity. The activity passed in must be of that type, or the cast throws
 * ClassCastException.
 */
public final class SearchFocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;
    /**
     * Stored as AppCompatActivity and cast to the concrete type inside each branch.
     */
    public final AppCompatActivity activity;

    @Override
    public final void onFocusChange(View view, boolean z) {
        int kind = this.kind;
        // Starts as true and is cleared only when the field has lost focus and the query is empty.
        boolean hasQuery = true;
        switch (kind) {
            case 0:
                BrokerBse_ProfileBrokerActivity brokerBse_ProfileBrokerActivity = (BrokerBse_ProfileBrokerActivity)this.activity;
                int i = BrokerBse_ProfileBrokerActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(brokerBse_ProfileBrokerActivity, "this$0");
                // Checks the view's own current focus rather than the boolean argument.
                if (!view.hasFocus()) {
                    BrokerProfileBinding brokerProfileBinding = brokerBse_ProfileBrokerActivity.binding;
                    if (brokerProfileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence query = brokerProfileBinding.searchView.getQuery();
                    Intrinsics.checkNotNullExpressionValue(query, "getQuery(...)");
                    // A length can't be negative, so this holds only for an empty query. A single
                    // space counts as text and keeps the search box showing.
                    if (query.length() <= 0) {
                        hasQuery = false;
                    }
                    if (!hasQuery) {
                        BrokerProfileBinding brokerProfileBinding2 = brokerBse_ProfileBrokerActivity.binding;
                        if (brokerProfileBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        brokerProfileBinding2.titleView.setVisibility(View.VISIBLE);
                        BrokerProfileBinding brokerProfileBinding3 = brokerBse_ProfileBrokerActivity.binding;
                        if (brokerProfileBinding3 != null) {
                            brokerProfileBinding3.searchView.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // Reached on gaining focus, or on losing it with text still present. The search
                // box's visibility is not touched here, so it stays as it was.
                BrokerProfileBinding brokerProfileBinding4 = brokerBse_ProfileBrokerActivity.binding;
                if (brokerProfileBinding4 != null) {
                    brokerProfileBinding4.titleView.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                // Kind 1 does the same steps, but the title and the search view sit inside
                // searchLayout.
                BseProfileActivity bseProfileActivity = (BseProfileActivity)this.activity;
                int i2 = BseProfileActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(bseProfileActivity, "this$0");
                if (!view.hasFocus()) {
                    BseProfileBinding bseProfileBinding = bseProfileActivity.binding;
                    if (bseProfileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence query = bseProfileBinding.searchLayout.searchView.getQuery();
                    Intrinsics.checkNotNullExpressionValue(query, "getQuery(...)");
                    if (query.length() <= 0) {
                        hasQuery = false;
                    }
                    if (!hasQuery) {
                        BseProfileBinding bseProfileBinding2 = bseProfileActivity.binding;
                        if (bseProfileBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        bseProfileBinding2.searchLayout.titleView.setVisibility(View.VISIBLE);
                        BseProfileBinding bseProfileBinding3 = bseProfileActivity.binding;
                        if (bseProfileBinding3 != null) {
                            bseProfileBinding3.searchLayout.searchView.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                BseProfileBinding bseProfileBinding4 = bseProfileActivity.binding;
                if (bseProfileBinding4 != null) {
                    bseProfileBinding4.searchLayout.titleView.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Default branch. As in kind 0, the views sit directly on the binding.
                VelvoZoActivity velvoZoActivity = (VelvoZoActivity)this.activity;
                int i3 = VelvoZoActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(velvoZoActivity, "this$0");
                if (!view.hasFocus()) {
                    VelvoZoBinding velvoZoBinding = velvoZoActivity.binding;
                    if (velvoZoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence query = velvoZoBinding.searchView.getQuery();
                    Intrinsics.checkNotNullExpressionValue(query, "getQuery(...)");
                    if (query.length() <= 0) {
                        hasQuery = false;
                    }
                    if (!hasQuery) {
                        VelvoZoBinding velvoZoBinding2 = velvoZoActivity.binding;
                        if (velvoZoBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        velvoZoBinding2.titleView.setVisibility(View.VISIBLE);
                        VelvoZoBinding velvoZoBinding3 = velvoZoActivity.binding;
                        if (velvoZoBinding3 != null) {
                            velvoZoBinding3.searchView.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // As in the other branches, this path does not change the search box's visibility.
                VelvoZoBinding velvoZoBinding4 = velvoZoActivity.binding;
                if (velvoZoBinding4 != null) {
                    velvoZoBinding4.titleView.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    /**
     * The constructor takes the activity first and the kind second.
     */
    public SearchFocusChangeListener(AppCompatActivity activityHost, int i) {
        this.kind = i;
        this.activity = activityHost;
    }
}
