package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class BseProfileBinding extends ViewDataBinding {
    public final lorvabex.utils.indicator.AVLoadingIndicatorView loader;

    protected BseProfileBinding(Object bindingComponent, View root, int localFieldCount, lorvabex.utils.indicator.AVLoadingIndicatorView loader) {
        super(bindingComponent, root, localFieldCount);
        this.loader = loader;
    }
}
