package app.callbacks;

import app.util.ProgressHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the progress indicator on the fragment's requireContext() context, whatever Boolean value it receives.
 */
public final class SwpBooleanCallback extends Lambda implements Function1 {
    public final AdditionalStpFragment fragment;

    public SwpBooleanCallback(AdditionalStpFragment additionalStpFragment) {
        super(1);
        this.fragment = additionalStpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ProgressHelper.show(this.fragment.requireContext());
        return Unit.INSTANCE;
    }
}
