package app.sip;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.EditScheduleSipItemBinding;

/**
 * Rebuilds the edit dialog's message on every change to the installment field. Only onTextChanged
 * does any work.
 */
public final class SipAmountTextWatcher implements TextWatcher {
    public final xd.r_2<String> $amountHolder;
    public final EditScheduleSipItemBinding $binding;
    public final SipScheduleFragment this$0;

    public SipAmountTextWatcher(xd.r_2<String> amountHolder, EditScheduleSipItemBinding binding, SipScheduleFragment fragment) {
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
        // Each change launches a new job that carries the text as it stands at this change.
        ScheduleModifyDataLambda lambda = new ScheduleModifyDataLambda(this.$amountHolder, charSequence, this.$binding, this.this$0, null);
        f6.d_2.p(fe.c0_2.a(ke.n_2.a), null, null, lambda, 3);
    }
}
