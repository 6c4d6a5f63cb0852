/*
 * Runs for one edit of the KYC search box. It trims the typed text, then blocks for 400 ms. On the
 * UI thread it reloads page 1 only if the box still holds that same text, so a burst of typing
 * ends in a single request. Any exception along the way is written to the log and not rethrown.
 */
package app.kyc.ui;

import android.text.Editable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The search of the KYC list (SearchTextWatcher): waits a moment for more typing, then, if the text
 * is still the same, reloads page 1 with it. A failure is only logged.
 */
public final class ErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterFragment fragment;
    public final Editable editable;

    public ErrorLogger(FilterFragment fragment, Editable editable, Continuation<? super ErrorLogger> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.editable = editable;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure delivered to this coroutine is rethrown before the body runs.
        ResultKt.throwOnFailure(result);
        // A null editable counts as empty text. Trimming makes "abc " and "abc" equal in the later
        // comparison.
        String text = editable == null ? "" : editable.toString().trim();
        try {
            // This blocks the running thread for 400 ms instead of suspending, so it must run on a
            // dispatcher other than the main thread.
            Thread.sleep(400);
            // If the fragment was detached during the wait, the run stops here, because
            // requireActivity below would throw.
            if (fragment.getActivity() == null) {
                return Unit.INSTANCE;
            }
            fragment.requireActivity().runOnUiThread(() -> {
                String current = fragment.binding == null ? "" : fragment.binding.etSearch.getText().toString().trim();
                // Comparing with the box's current text drops stale runs. For example, typing "ab"
                // and then "abc" within 400 ms makes the "ab" run find "abc" and do nothing.
                if (fragment.isAdded() && current.equals(text)) {
                    fragment.currentPage = 1;
                    fragment.fetchPage(1, text, fragment.filterStatus);
                }
            });
        } catch (Exception e) {
            android.util.Log.e("FragKycGenerate", "search failed", e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a new instance that carries the same fragment and text for the given completion.
        return (Continuation<Unit>) (Continuation) new ErrorLogger(fragment, editable, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke makes a fresh copy through create and runs its body at once, with Unit as the
        // result.
        return ((ErrorLogger) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
