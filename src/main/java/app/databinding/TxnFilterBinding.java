package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/** Views of a transactions tab's filter, as app.onboarding.OnBoardingClickListener reads them: its apply button. */
public abstract class TxnFilterBinding extends ViewDataBinding {
    public final Button applyButton;

    protected TxnFilterBinding(Object bindingComponent, View root, int localFieldCount, Button applyButton) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
    }
}
