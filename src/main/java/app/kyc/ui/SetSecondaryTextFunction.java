package app.kyc.ui;

import app.databinding.FragmentFormBinding;

/**
 * End-date picker callback, used by ActionClickListener case 0. It writes tvEndDate and endDate,
 * which the next picker call receives.
 */
public final class SetSecondaryTextFunction extends xd.k_2 implements wd.l_2 {
    public final FragmentFormBinding binding;
    public final FilterFragment fragment;

    @Override
    public final Object k(Object obj) {
        String it = (String) obj;
        xd.j_2.f(it, "it");
        this.binding.tvEndDate.setText(it);
        this.fragment.endDate = it;
        return ld.m_2.a;
    }


    public SetSecondaryTextFunction(FragmentFormBinding fragmentFormBinding, FilterFragment filterFragment) {
        super(1);
        this.binding = fragmentFormBinding;
        this.fragment = filterFragment;
    }
}
