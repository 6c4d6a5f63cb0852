package app.kyc.ui;

import app.databinding.FragmentFormBinding;

/**
 * Start-date picker callback. It shows the chosen text in tvStartDate and stores it in startDate,
 * which the next picker call receives.
 */
public final class SetKycStatusTextFunction extends xd.k_2 implements wd.l_2 {
    public final FragmentFormBinding binding;
    public final FilterFragment fragment;

    @Override
    public final Object k(Object obj) {
        String it = (String) obj;
        xd.j_2.f(it, "it");
        this.binding.tvStartDate.setText(it);
        this.fragment.startDate = it;
        return ld.m_2.a;
    }


    public SetKycStatusTextFunction(FragmentFormBinding fragmentFormBinding, FilterFragment filterFragment) {
        super(1);
        this.binding = fragmentFormBinding;
        this.fragment = filterFragment;
    }
}
