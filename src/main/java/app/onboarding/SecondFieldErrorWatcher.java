/*
 * Hides the second field's error message whenever the watched text changes, so an error shown
 * after a failed check disappears once the user edits the field. INVISIBLE, not GONE, keeps the
 * message's space in the layout, so the form does not shift.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import app.databinding.FormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SecondFieldErrorWatcher implements TextWatcher {
    public final ClientFormFragment fragment;

    public SecondFieldErrorWatcher(ClientFormFragment clientFormFragment) {
        this.fragment = clientFormFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        FormBinding formBinding = this.fragment.binding;
        // An unset binding throws UninitializedPropertyAccessException instead of skipping the
        // update.
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        formBinding.secondFieldError.setVisibility(View.INVISIBLE);
    }
}
