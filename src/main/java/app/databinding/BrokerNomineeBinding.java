package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The NSE nominee step's binding under the name the nominee dialog's save listener uses: it reads
 * only the list of nominees, which AltOnboardingBinding (the layout's binding) passes up.
 */
public abstract class BrokerNomineeBinding extends ViewDataBinding {
    public final View nomineeListLayout;

    protected BrokerNomineeBinding(Object bindingComponent, View root, int localFieldCount, View nomineeListLayout) {
        super(bindingComponent, root, localFieldCount);
        this.nomineeListLayout = nomineeListLayout;
    }
}
