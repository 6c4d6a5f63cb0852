package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Another name the code uses for the binding of layout/activity_manage_fund_pick.xml (see app.databinding.ManageFundPickBinding). */
public abstract class CasOtpFragment extends app.databinding.FavFundBinding {
    protected CasOtpFragment(DataBindingComponent bindingComponent, View root, int localFieldCount, app.databinding.SearchItemBinding toolbar, app.databinding.ContentManageFundPicksBinding content) {
        super(bindingComponent, root, localFieldCount, toolbar, content);
    }
}
