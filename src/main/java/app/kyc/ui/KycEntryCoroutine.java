/*
 * A coroutine body that saves the text typed in the comment dialog against one KYC application by
 * calling FilterFragment.saveComment. create builds a fresh instance carrying the same fragment,
 * entry, binding and position each time the block is started. invoke starts it by running
 * invokeSuspend with Unit. The body has no suspension point, so it reads the field and saves in a
 * single step.
 */
package app.kyc.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.databinding.CommentsBindingBase;
import app.kyc.model.KycEntry;

/** Saves the comment typed in the comment dialog for one KYC application (the row at position). */
public final class KycEntryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterFragment fragment;
    public final KycEntry entry;
    public final CommentsBindingBase binding;
    public final Integer position;

    public KycEntryCoroutine(FilterFragment fragment, KycEntry entry, CommentsBindingBase binding, Integer position,
                             Continuation<? super KycEntryCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.entry = entry;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result handed in is rethrown here, before any text is read.
        ResultKt.throwOnFailure(result);
        String comment = binding.etComment.getText().toString().trim();
        // A null entry, or a comment that trims to nothing (only spaces), saves nothing. A null
        // position is passed on as -1.
        if (entry != null && !comment.isEmpty()) {
            fragment.saveComment(entry, comment, position == null ? -1 : position);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new KycEntryCoroutine(fragment, entry, binding, position, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KycEntryCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
