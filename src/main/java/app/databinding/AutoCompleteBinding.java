/*
 * Holds references to a title TextView, a RecyclerView and two AutoCompleteTextViews from one
 * layout, so callers reach these views through fields instead of looking them up; a subclass must
 * pass the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AutoCompleteBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView recyclerList;
    public final AutoCompleteTextView firstAutoComplete;
    public final AutoCompleteTextView secondAutoComplete;

    public AutoCompleteBinding(Object bindingComponent, View root, TextView titleText, RecyclerView recyclerList, AutoCompleteTextView firstAutoComplete, AutoCompleteTextView secondAutoComplete) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        this.firstAutoComplete = firstAutoComplete;
        this.secondAutoComplete = secondAutoComplete;
    }
}
