/*
 * Text watcher for the installment field of the modify-SIP dialog. Only onTextChanged acts: each
 * keystroke launches a new ScheduleModifyDataLambda with the changed text, sharing one amount
 * holder and binding across launches so the latest text ends up stored.
 */
package app.sip;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.EditScheduleSipItemBinding;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class SipAmountTextWatcher implements TextWatcher {
    public final Ref.ObjectRef<String> $amountHolder;
    public final EditScheduleSipItemBinding $binding;
    public final SipScheduleFragment this$0;

    public SipAmountTextWatcher(Ref.ObjectRef<String> amountHolder, EditScheduleSipItemBinding binding, SipScheduleFragment fragment) {
        super();
        this.$amountHolder = amountHolder;
        this.$binding = binding;
        this.this$0 = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ScheduleModifyDataLambda lambda = new ScheduleModifyDataLambda(this.$amountHolder, charSequence, this.$binding, this.this$0, null);
        // Launches with default start in a new scope on the main dispatcher, so the message update
        // runs on the UI thread; that scope has no link to the fragment's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lambda);
    }
}
