package app.peltaren;

import androidx.viewbinding.ViewBinding;

import app.util.HiltFragmentBase;

/**
 * Hilt base of SchemeMappingFragment (the scheme mapping screen): the fragment-scoped context wrapper and a one-time injection
 * through SchemeMappingListener.
 */
public abstract class HiltFragment extends HiltFragmentBase<ViewBinding> {
    /** Sets the screen up once its view exists. */
    public abstract void setupView(android.view.View view);

    @Override
    public void onViewCreated(android.view.View view) {
        setupView(view);
    }

    @Override
    protected void injectWith(Object component) {
        ((SchemeMappingListener) component).onChanged((SchemeMappingFragment) this);
    }
}
