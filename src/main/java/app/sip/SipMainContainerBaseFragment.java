package app.sip;

import androidx.viewbinding.ViewBinding;

import app.util.HiltFragmentBase;

/**
 * Hilt base of SipMainContainerFragment (the SIP schedule and transaction tabs): it wraps the context, builds the fragment component lazily and has the
 * component inject the fragment once, on attach.
 */
public abstract class SipMainContainerBaseFragment<T extends ViewBinding> extends HiltFragmentBase<T> {
    @Override
    protected void injectWith(Object component) {
        ((SipMainContainerCallback) component).onSipListReady((SipMainContainerFragment) this);
    }

    /** The binding made by createBinding. */
    public T getBinding() {
        return binding;
    }
}
