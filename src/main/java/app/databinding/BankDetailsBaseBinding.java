/*
 * Declares the four bank text views and static factories that inflate or bind the bank detail
 * layout through the data binding library. The factories go through ViewDataBinding, so the
 * library's mapper for that layout picks the concrete object they return. The cast to this type
 * holds only because that object extends this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;
import lorvabex.utils.customView.CustomTextViewRegular;

/**
 * Base of the binding of layout/content_bank_detail.xml (BankDetailsBinding2, which DataBinderMapperImpl
 * builds): a bank's address, name, city and branch. The constructor takes the views in the order
 * BankDetailsBinding2 hands them over.
 */
// mapper-generated
public abstract class BankDetailsBaseBinding extends ViewDataBinding {
    public final CustomTextViewRegular tvAddress;
    public final CustomTextViewRegular tvBank;
    public final CustomTextViewRegular tvBankCity;
    public final CustomTextViewRegular tvBranch;

    protected BankDetailsBaseBinding(Object bindingComponent, View root, CustomTextViewRegular tvAddress, CustomTextViewRegular tvBank, CustomTextViewRegular tvBankCity, CustomTextViewRegular tvBranch) {
        // Passes 0 as the local field count, so the binding registers no observable variables.
        super(bindingComponent, root, 0);
        this.tvAddress = tvAddress;
        this.tvBank = tvBank;
        this.tvBankCity = tvBankCity;
        this.tvBranch = tvBranch;
    }

    public static BankDetailsBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BankDetailsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The final null argument means no DataBindingComponent is supplied, and attachToRoot is
        // handed straight to the library.
        return ViewDataBinding.<BankDetailsBaseBinding>inflateInternal(inflater, R.layout.content_bank_detail, root, attachToRoot, null);
    }

    public static BankDetailsBaseBinding bind(View view) {
        // Throws ClassCastException if the binding the mapper builds for this layout id does not
        // extend this class.
        return (BankDetailsBaseBinding) bind(null, view, R.layout.content_bank_detail);
    }
}
