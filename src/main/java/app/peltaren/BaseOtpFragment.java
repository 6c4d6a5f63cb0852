package app.peltaren;

import androidx.viewbinding.ViewBinding;

import app.util.HiltFragmentBase;

/**
 * Hilt base of CasOtpFragment (the MF Central OTP screen): the fragment-scoped context wrapper and a one-time injection
 * through ResultListener.
 */
public abstract class BaseOtpFragment extends HiltFragmentBase<ViewBinding> {
    @Override
    protected void injectWith(Object component) {
        ((ResultListener) component).onResult((CasOtpFragment) this);
    }
}
