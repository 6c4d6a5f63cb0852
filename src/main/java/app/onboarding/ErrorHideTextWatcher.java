/*
 * Text watcher that hides the owning client form's error view whenever the watched text has
 * changed, so a stale validation message disappears while the user edits.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import app.databinding.FormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHideTextWatcher implements TextWatcher {
    public final ClientFormFragment owner;

    public ErrorHideTextWatcher(ClientFormFragment clientFormFragment) {
        this.owner = clientFormFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        FormBinding formBinding = this.owner.binding;
        // INVISIBLE rather than GONE keeps the error view's space, so the form doesn't shift.
        // Editing before the fragment's binding is set throws an uninitialized-property exception.
        if (formBinding != null) {
            formBinding.errorView.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
