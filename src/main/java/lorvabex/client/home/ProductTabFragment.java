package lorvabex.client.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The product page (tab0) of the home's portfolio breakdown: mutual funds, shares, deposits, ... */
public class ProductTabFragment extends DashboardFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (!"tab0".equals(type)) {
            type = "tab0";
            showBreakdown();
        }
        return root;
    }
}
