package app.kyc.ui;

import android.app.Dialog;
import android.view.View;

import app.databinding.FragKycGenerateBinding;
import app.util.BaseFragment2;
import app.util.ProgressHelper;

import fe.b0;

@rd.e(c = "lorvabex.broker.kyc.FragKycGenerate$showLoading$1", f = "FragKycGenerate.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends rd.h_2 implements wd.p_2 {
    public final boolean value;
    public final FilterFragment fragment;

    @Override
    public final Object m(Object obj) {
        qd.a_2 coroutineState = qd.a_2.COROUTINE_SUSPENDED;
        ld.j_2.b(obj);
        // True shows the loader and hides the generate button. False hides the loader only if it
        // is showing, then shows the button again.
        if (this.value) {
            ProgressHelper.showLoader(this.fragment.brokerActivity);
        } else {
            Dialog dialog = ProgressHelper.dialog;
            // A null shared dialog counts as not showing.
            if (dialog != null ? dialog.isShowing() : false) {
                ProgressHelper.hideLoader();
            }
        }
        BaseFragment2 baseFragment = this.fragment;
        int i = FilterFragment.CLASS_MARKER;
        View view = ((FragKycGenerateBinding) baseFragment.getBinding()).btGenerateKyc;
        xd.j_2.e(view, "btGenerateKyc");
        view.setVisibility(this.value ? 8 : 0);
        return ld.m_2.a;
    }


    public ShowLoadingCoroutine(boolean z, FilterFragment filterFragment, pd.d_2<? super ShowLoadingCoroutine> pos) {
        super(2, (pd.d_2) pos);
        this.value = z;
        this.fragment = filterFragment;
    }

    @Override
    public final pd.d_2<ld.m_2> a(Object obj, pd.d_2<?> position) {
        // Builds a fresh instance carrying the same flag and fragment, with the given
        // continuation.
        return (pd.d_2<ld.m_2>) (pd.d_2) new ShowLoadingCoroutine(this.value, this.fragment, (pd.d_2) position);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Builds the fresh instance through a() and runs its body at once.
        return ((ShowLoadingCoroutine) (Object) a((b0) obj, (pd.d_2) obj2)).m(ld.m_2.a);
    }
}
