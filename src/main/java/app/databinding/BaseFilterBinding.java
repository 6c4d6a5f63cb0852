/*
 * Declares the filter dialog's views as public final fields, plus static factories that inflate or
 * bind the order filter layout through the data binding library. The factories return whatever
 * binding the library's mapper builds for that layout, cast to this type, so the concrete class
 * must extend this one. The fields are set once, by the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.iw.ninestar.R;

/**
 * Base of the binding of layout/order_filter.xml (FilterDialogBinding, which DataBinderMapperImpl builds):
 * the order filter: client and user-type pickers, the custom duration dates, reset and apply. The
 * constructor takes the views in the order FilterDialogBinding hands them over.
 */
// mapper-generated
public abstract class BaseFilterBinding extends ViewDataBinding {
    public final AutoCompleteTextView atClients;
    public final AutoCompleteTextView atUserType;
    public final TextView btApply;
    public final TextView btReset;
    public final ImageView ivClose;
    public final TextInputLayout tiSearch;
    public final TextInputLayout tiUserType;
    public final TextView tvEnd;
    public final TextView tvFilterTitle;
    public final TextView tvSTart;

    /**
     * Takes ten views in declared order. Several share a type: two AutoCompleteTextViews, two
     * TextInputLayouts and five TextViews. A swapped argument therefore compiles and silently
     * binds the wrong view.
     */
    protected BaseFilterBinding(Object bindingComponent, View root, AutoCompleteTextView atClients, AutoCompleteTextView atUserType, TextView btApply, TextView btReset, ImageView ivClose, TextInputLayout tiSearch, TextInputLayout tiUserType, TextView tvEnd, TextView tvFilterTitle, TextView tvSTart) {
        // Passes 0 as the local field count, so the binding registers no observable variables.
        super(bindingComponent, root, 0);
        this.atClients = atClients;
        this.atUserType = atUserType;
        this.btApply = btApply;
        this.btReset = btReset;
        this.ivClose = ivClose;
        this.tiSearch = tiSearch;
        this.tiUserType = tiUserType;
        this.tvEnd = tvEnd;
        this.tvFilterTitle = tvFilterTitle;
        this.tvSTart = tvSTart;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static BaseFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The final null argument means no DataBindingComponent is supplied, and attachToRoot is
        // handed straight to the library.
        return ViewDataBinding.<BaseFilterBinding>inflateInternal(inflater, R.layout.order_filter, root, attachToRoot, null);
    }

    public static BaseFilterBinding bind(View view) {
        // Throws ClassCastException if the mapper's binding for this layout id does not extend
        // this class.
        return (BaseFilterBinding) bind(null, view, R.layout.order_filter);
    }
}
