package app.sip;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Progress callback of MySipFragment's schedule request (network.ApiRequest): true shows the
 * shimmer while loading, false stops and hides it.
 */
public final class SipLoadHandler implements Function1<Boolean, Object> {
    public final MySipFragment fragment;

    public SipLoadHandler(MySipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Boolean loading) {
        if (!fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        if (Boolean.TRUE.equals(loading)) {
            fragment.getBinding().shimmerLayout.setVisibility(View.VISIBLE);
            fragment.getBinding().shimmerLayout.startShimmer();
        } else {
            fragment.getBinding().shimmerLayout.stopShimmer();
            fragment.getBinding().shimmerLayout.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
