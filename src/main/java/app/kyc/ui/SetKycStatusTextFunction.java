/*
 * Callback that takes a picked date string, shows it in tvStartDate and stores it as the
 * fragment's startDate.
 */
package app.kyc.ui;

import app.databinding.FragmentFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetKycStatusTextFunction extends Lambda implements Function1 {
    public final FragmentFormBinding binding;
    public final FilterFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // A null string throws NullPointerException before either the label or the fragment field
        // changes.
        Intrinsics.checkNotNullParameter(it, "it");
        this.binding.tvStartDate.setText(it);
        this.fragment.startDate = it;
        return Unit.INSTANCE;
    }


    public SetKycStatusTextFunction(FragmentFormBinding fragmentFormBinding, FilterFragment filterFragment) {
        super(1);
        this.binding = fragmentFormBinding;
        this.fragment = filterFragment;
    }
}
