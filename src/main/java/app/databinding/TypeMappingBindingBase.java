/*
 * Base type for one CAS mapping row, holding its search container, search text and label views.
 * DataBindingUtil inflates the layout and builds whichever concrete binding is registered for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout cas_mapping_item_list: one row of a CAS mapping list (TypeMappingBinding binds it). */
public abstract class TypeMappingBindingBase extends ViewDataBinding {
    public final LinearLayout llSearch;
    public final TextView tvSearch;
    public final TextView tvTypeMappingLabel;

    protected TypeMappingBindingBase(DataBindingComponent bindingComponent, View root, LinearLayout llSearch, TextView tvSearch, TextView tvTypeMappingLabel) {
        // A local field count of zero means the row observes no bound variables.
        super(bindingComponent, root, 0);
        this.llSearch = llSearch;
        this.tvSearch = tvSearch;
        this.tvTypeMappingLabel = tvTypeMappingLabel;
    }

    public static TypeMappingBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The return type is inferred from this method, so the binding registered for
        // cas_mapping_item_list must be a TypeMappingBindingBase or the caller fails with a cast
        // error.
        return DataBindingUtil.inflate(inflater, R.layout.cas_mapping_item_list, parent, attachToParent);
    }
}
