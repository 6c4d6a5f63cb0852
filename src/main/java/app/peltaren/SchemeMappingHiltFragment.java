package app.peltaren;

import androidx.viewbinding.ViewBinding;

import app.util.HiltFragmentBase;

/**
 * Hilt base of SchemeMappingFragment2 (the transaction-type mapping screen): the fragment-scoped context wrapper and a one-time injection
 * through StepCallback.
 */
public abstract class SchemeMappingHiltFragment extends HiltFragmentBase<ViewBinding> {
    @Override
    protected void injectWith(Object component) {
        ((StepCallback) component).onStepChanged((SchemeMappingFragment2) this);
    }
}
