package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class AdditionalSipNseBinding extends ViewDataBinding {
    public final android.widget.TextView sipStartDateView;
    public final android.widget.TextView sipEndDateView;

    protected AdditionalSipNseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView sipStartDateView, android.widget.TextView sipEndDateView) {
        super(bindingComponent, root, localFieldCount);
        this.sipStartDateView = sipStartDateView;
        this.sipEndDateView = sipEndDateView;
    }
}
