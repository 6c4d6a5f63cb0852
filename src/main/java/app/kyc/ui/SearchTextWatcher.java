/*
 * Restarts a search each time the filter text changes: it cancels the fragment's running
 * searchJob, shows or hides the clear icon, and launches a new ErrorLogger coroutine on the IO
 * dispatcher with the edited text, storing that job back on the fragment.
 */
package app.kyc.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.FragKycGenerateBinding;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchTextWatcher implements TextWatcher {
    public final FilterFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }


    @Override
    public final void afterTextChanged(Editable editable) {
        // Cancel the previous search before starting a new one
        Job f1Var = this.fragment.searchJob;
        if (f1Var != null) {
            // Only the job stored in searchJob is cancelled, so a rapid second edit stops the
            // first search before a new one starts.
            f1Var.cancel(null);
        }
        View imageView = ((FragKycGenerateBinding) this.fragment.getBinding()).ivcancel;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivcancel");
        // Visible (0) unless the text is non-null and empty, when it becomes GONE (8); a null
        // editable keeps the icon visible.
        imageView.setVisibility((!(editable != null && editable.length() == 0)) ? 0 : 8);
        // Each search runs in a fresh SupervisorJob scope not tied to the fragment's lifecycle, so
        // the searchJob reference is the only handle for cancelling it.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.fragment.searchJob = BuildersKt.launch(new ContextScope(job.plus(MainDispatcherLoader.dispatcher)), this.fragment.getDispatchers().io(), CoroutineStart.DEFAULT, new ErrorLogger(this.fragment, editable, null));
    }


    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }


    public SearchTextWatcher(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }
}
