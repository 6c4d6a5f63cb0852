package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import lorvabex.utils.customView.CustomButton;

/**
 * The top-schemes filter sheet (layout/layout_top_scheme_filter.xml, filled by FilterBinding): the
 * filter-type dropdown (Category or Fund), the category and fund fields with their dropdowns, and
 * the reset and apply buttons. The reset and apply handlers read the dropdowns under other names
 * too (schemeInput / minInput = the category dropdown, scripInput / maxInput = the fund dropdown,
 * memberInput / searchInput = the filter-type dropdown).
 */
public abstract class CategoryFilterBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final TextInputLayout categoryLayout;
    public final TextInputLayout otherLayout;
    public final CustomButton applyButton;
    public final CustomButton resetButton;
    public final AutoCompleteTextView filterTypeDropdown;
    public final AutoCompleteTextView categoryDropdown;
    public final AutoCompleteTextView fundDropdown;
    public final AutoCompleteTextView schemeInput;
    public final AutoCompleteTextView scripInput;
    public final AutoCompleteTextView memberInput;
    public final AutoCompleteTextView minInput;
    public final AutoCompleteTextView maxInput;
    public final AutoCompleteTextView searchInput;

    protected CategoryFilterBinding(DataBindingComponent bindingComponent, View root, ImageView closeButton,
            TextInputLayout categoryLayout, TextInputLayout otherLayout, CustomButton applyButton, CustomButton resetButton,
            AutoCompleteTextView filterTypeDropdown, AutoCompleteTextView categoryDropdown, AutoCompleteTextView fundDropdown) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.categoryLayout = categoryLayout;
        this.otherLayout = otherLayout;
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.filterTypeDropdown = filterTypeDropdown;
        this.categoryDropdown = categoryDropdown;
        this.fundDropdown = fundDropdown;
        this.schemeInput = categoryDropdown;
        this.minInput = categoryDropdown;
        this.scripInput = fundDropdown;
        this.maxInput = fundDropdown;
        this.memberInput = filterTypeDropdown;
        this.searchInput = filterTypeDropdown;
    }
}
