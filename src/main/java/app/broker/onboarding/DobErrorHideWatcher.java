/*
 * Hides the date-of-birth error text on FilterFragment's binding whenever the watched field's text
 * changes; of the three callbacks, only afterTextChanged does any work.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.FilterFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DobErrorHideWatcher implements TextWatcher {
    public final FilterFragment fragment;

    public DobErrorHideWatcher(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        FilterFragmentBinding filterFragmentBinding = this.fragment.binding;
        // If the fragment's binding is still null, this throws
        // UninitializedPropertyAccessException naming binding instead of touching a view.
        if (filterFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // INVISIBLE keeps the message's layout space, so nearby fields do not shift when it hides.
        filterFragmentBinding.dobErrorText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No operation required
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No operation required
    }
}
