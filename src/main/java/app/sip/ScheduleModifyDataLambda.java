/*
 * Coroutine body run on each edit of the installment field in the modify-SIP dialog. It stores the
 * typed text in the shared amount holder, which the submit listener also reads, clears any field
 * error, and rewrites the dialog's message line according to the fragment's current
 * installmentType. There are no suspension points, so one run sets the text and finishes.
 */
package app.sip;

import com.iw.ninestar.R;

import databinding.EditScheduleSipItemBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import java.text.NumberFormat;
import java.util.Locale;

@DebugMetadata(c = "lorvabex.client.fragments.my_sip.FragScheduleSipDetails$scheduleModifyData$2$1", f = "FragScheduleSipDetails.kt", l = {}, m = "invokeSuspend")
public final class ScheduleModifyDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object L$0;
    public final Ref.ObjectRef<String> $amountHolder;
    public final CharSequence $s;
    public final EditScheduleSipItemBinding $binding;
    public final SipScheduleFragment this$0;

    public ScheduleModifyDataLambda(Ref.ObjectRef<String> amountHolder, CharSequence charSequence, EditScheduleSipItemBinding binding, SipScheduleFragment fragment, Continuation<? super ScheduleModifyDataLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$amountHolder = amountHolder;
        this.$s = charSequence;
        this.$binding = binding;
        this.this$0 = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each start builds a fresh instance with the same captured holder, text, binding and
        // fragment, keeping the scope argument in L$0.
        ScheduleModifyDataLambda lambda = new ScheduleModifyDataLambda(this.$amountHolder, this.$s, this.$binding, this.this$0, (Continuation) continuation);
        lambda.L$0 = object;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds the instance and runs its body at once, with Unit as the resumed value.
        return ((ScheduleModifyDataLambda) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        String formatted;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(object);
        // String.valueOf keeps the typed text as is, so an empty field stores "" and selects the
        // empty-amount messages below.
        this.$amountHolder.element = String.valueOf(this.$s);
        this.$binding.etInstallmentType.setError(null);
        final String installmentType = this.this$0.installmentType;
        // "T" top-up, "S" stop, "P" pause
        int hashCode = installmentType.hashCode();
        // A single-letter string's hashCode is its character code, so 80, 83 and 84 match "P", "S"
        // and "T"; the equals calls confirm the match, and any other value falls back to the
        // increase-installment message.
        if (hashCode != 80) {
            if (hashCode != 83) {
                // Top-up with text formats it as a currency amount; empty text shows the generic
                // increase message.
                if (hashCode == 84 && installmentType.equals("T")) {
                    if (!Intrinsics.areEqual(this.$amountHolder.element, "")) {
                        final SipScheduleFragment fragment = this.this$0;
                        Object[] args = new Object[1];
                        // Text that is not a number, such as "1,2", parses as null and is shown as
                        // 0.
                        Double parsedAmount = StringsKt.toDoubleOrNull(this.$amountHolder.element);
                        double amount = parsedAmount != null ? parsedAmount : 0.0;
                        // en-IN number format; negative amounts are shown without their sign
                        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                        numberFormat.setMinimumFractionDigits(0);
                        // With no fraction digits the amount is rounded to whole units, so 2500.75
                        // shows as 2501.
                        numberFormat.setMaximumFractionDigits(0);
                        String formattedAmount = numberFormat.format(amount);
                        if (amount < 0.0) {
                            formattedAmount = formattedAmount.substring(1);
                        }
                        args[0] = formattedAmount == null ? "0" : formattedAmount;
                        formatted = fragment.requireContext().getString(R.string.txt_sip_topup, args);
                    } else {
                        formatted = this.this$0.getString(R.string.txt_click_on_submit_to_increase_the_amount_of_installment_for_this_sip);
                    }
                } else {
                    formatted = this.this$0.getString(R.string.txt_click_on_submit_to_increase_the_amount_of_installment_for_this_sip);
                }
            } else {
                if (installmentType.equals("S")) {
                    // Stop ignores the typed amount and always shows the same message.
                    formatted = this.this$0.getString(R.string.txt_stop_sip_message);
                } else {
                    formatted = this.this$0.getString(R.string.txt_click_on_submit_to_increase_the_amount_of_installment_for_this_sip);
                }
            }
        } else {
            if (installmentType.equals("P")) {
                if (!Intrinsics.areEqual(this.$amountHolder.element, "")) {
                    final SipScheduleFragment fragment = this.this$0;
                    Object[] args = new Object[1];
                    // Pause inserts the raw typed text, unformatted, unlike top-up.
                    args[0] = this.$amountHolder.element;
                    formatted = fragment.requireContext().getString(R.string.txt_pause_sip, args);
                } else {
                    formatted = this.this$0.getString(R.string.txt_click_on_submit_to_request_pause_of_this_sip_for_xyz_installments);
                }
            } else {
                formatted = this.this$0.getString(R.string.txt_click_on_submit_to_increase_the_amount_of_installment_for_this_sip);
            }
        }
        this.$binding.tvMessage.setText(formatted);
        return Unit.INSTANCE;
    }
}
