package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Base of the binding of layout/search_fund_adapter.xml (FundNameBinding, which DataBinderMapperImpl
 * builds): one fund name of the fund search list (no view is handed over). The constructor takes the views
 * in the order FundNameBinding hands them over.
 */
// mapper-generated
public abstract class FundNameBindingBase extends ViewDataBinding {
    protected FundNameBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static FundNameBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FundNameBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FundNameBindingBase>inflateInternal(inflater, R.layout.search_fund_adapter, root, attachToRoot, null);
    }

    public static FundNameBindingBase bind(View view) {
        return (FundNameBindingBase) bind(null, view, R.layout.search_fund_adapter);
    }
}
