/*
 * Wraps a root view as a binding with no view fields and no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {
    public ViewOnlyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
