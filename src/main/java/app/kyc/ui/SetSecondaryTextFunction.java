/*
 * Callback passed to the date picker by ActionClickListener action 0; it shows the picked string
 * in tvEndDate and stores it as the fragment's endDate.
 */
package app.kyc.ui;

import app.databinding.FragmentFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetSecondaryTextFunction extends Lambda implements Function1 {
    public final FragmentFormBinding binding;
    public final FilterFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // A null string throws NullPointerException before either the label or endDate is updated.
        Intrinsics.checkNotNullParameter(it, "it");
        this.binding.tvEndDate.setText(it);
        this.fragment.endDate = it;
        return Unit.INSTANCE;
    }


    public SetSecondaryTextFunction(FragmentFormBinding fragmentFormBinding, FilterFragment filterFragment) {
        super(1);
        this.binding = fragmentFormBinding;
        this.fragment = filterFragment;
    }
}
