package app.callbacks;

import app.util.ProgressHelper;

/**
 * Shows the progress indicator on the fragment's P0() context, whatever Boolean value it receives.
 */
public final class SwpBooleanCallback extends xd.k_2 implements wd.l_2 {
    public final AdditionalStpFragment fragment;

    public SwpBooleanCallback(AdditionalStpFragment additionalStpFragment) {
        super(1);
        this.fragment = additionalStpFragment;
    }

    @Override
    public final Object k(Object obj) {
        ((Boolean) obj).booleanValue();
        ProgressHelper.show(this.fragment.P0());
        return ld.m_2.a;
    }
}
