package app.sip;

import androidx.viewbinding.ViewBinding;

import app.util.HiltFragmentBase;

/**
 * Hilt base of SipScheduleFragment (the SIP schedule details): it wraps the context, builds the fragment component lazily and has the
 * component inject the fragment once, on attach.
 */
public abstract class SipScheduleBaseFragment<T extends ViewBinding> extends HiltFragmentBase<T> {
    @Override
    protected void injectWith(Object component) {
        ((SipScheduleCallback) component).onScheduleReady((SipScheduleFragment) this);
    }

    /** The binding made by createBinding. */
    public T getBinding() {
        return binding;
    }
}
