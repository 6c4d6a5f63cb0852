package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of a screen with a scrip field (scrip.DateRangeFragment), as its callers read them: the
 * scrip input layout whose error app.peltaren.ClickDispatcher (kind 18) clears.
 */
public abstract class ScripBinding extends ViewDataBinding {
    public final TextInputLayout tilScrip;

    protected ScripBinding(Object bindingComponent, View root, int localFieldCount, TextInputLayout tilScrip) {
        super(bindingComponent, root, localFieldCount);
        this.tilScrip = tilScrip;
    }
}
