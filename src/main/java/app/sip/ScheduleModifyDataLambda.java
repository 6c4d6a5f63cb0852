package app.sip;

import com.iw.ninestar.R;

import databinding.EditScheduleSipItemBinding;

/**
 * Job that stores the typed text in the shared holder and rewrites tvMessage to match the
 * fragment's current installmentType.
 */
@rd.e(c = "lorvabex.client.fragments.my_sip.FragScheduleSipDetails$scheduleModifyData$2$1", f = "FragScheduleSipDetails.kt", l = {}, m = "invokeSuspend")
public final class ScheduleModifyDataLambda extends rd.h_2 implements wd.p_2 {

    public Object L$0;
    public final xd.r_2<String> $amountHolder;
    public final CharSequence $s;
    public final EditScheduleSipItemBinding $binding;
    public final SipScheduleFragment this$0;

    public ScheduleModifyDataLambda(xd.r_2<String> amountHolder, CharSequence charSequence, EditScheduleSipItemBinding binding, SipScheduleFragment fragment, pd.d_2<? super ScheduleModifyDataLambda> continuation) {
        super(2, (pd.d_2) continuation);
        this.$amountHolder = amountHolder;
        this.$s = charSequence;
        this.$binding = binding;
        this.this$0 = fragment;
    }

    @Override
    public final pd.d_2<ld.m_2> a(Object object, pd.d_2<?> continuation) {
        ScheduleModifyDataLambda lambda = new ScheduleModifyDataLambda(this.$amountHolder, this.$s, this.$binding, this.this$0, (pd.d_2) continuation);
        lambda.L$0 = object;
        return (pd.d_2<ld.m_2>) (pd.d_2) lambda;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ScheduleModifyDataLambda) (Object) a((fe.b0) scope, (pd.d_2) continuation)).m(ld.m_2.a);
    }

    @Override
    public final Object m(Object object) {
        String formatted;
        ld.j_2.b(object);
        // The submit listener gets the same holder, so submit reads the latest typed amount.
        this.$amountHolder.n = String.valueOf(this.$s);
        // Clears any earlier validation error as soon as the user edits.
        this.$binding.etInstallmentType.setError(null);
        final String installmentType = this.this$0.installmentType;
        // "T" top-up, "S" stop, "P" pause
        int hashCode = installmentType.hashCode();
        // A one-character string's hash code is its character code ('P' is 80, 'S' is 83, 'T' is
        // 84). equals() still confirms each branch.
        if (hashCode != 80) {
            if (hashCode != 83) {
                if (hashCode == 84 && installmentType.equals("T")) {
                    // An empty field shows the generic top-up prompt instead of a formatted zero.
                    if (!xd.j_2.a(this.$amountHolder.n, "")) {
                        final SipScheduleFragment fragment = this.this$0;
                        Object[] args = new Object[1];
                        Double parsedAmount = ee.k_2.X(this.$amountHolder.n);
                        // A null parse result is treated as 0.0.
                        double amount = parsedAmount != null ? parsedAmount : 0.0;
                        // en-IN number format; negative amounts are shown without their sign
                        String formattedAmount = android.support.v4.media.a_2.n("en", "in", 0, 0).format(amount);
                        if (amount < 0.0) {
                            // Drops the leading minus sign, so the message never shows a negative
                            // amount.
                            formattedAmount = formattedAmount.substring(1);
                        }
                        args[0] = formattedAmount == null ? "0" : formattedAmount;
                        formatted = fragment.requireContext().getString(R.string.txt_sip_topup, args);
                    } else {
                        formatted = this.this$0.getString(R.string.txt_click_on_submit_to_increase_the_amount_of_installment_for_this_sip);
                    }
                } else {
                    // A code that is none of P, S or T falls back to the increase prompt.
                    formatted = this.this$0.getString(R.string.txt_click_on_submit_to_increase_the_amount_of_installment_for_this_sip);
                }
            } else {
                if (installmentType.equals("S")) {
                    formatted = this.this$0.getString(R.string.txt_stop_sip_message);
                } else {
                    formatted = this.this$0.getString(R.string.txt_click_on_submit_to_increase_the_amount_of_installment_for_this_sip);
                }
            }
        } else {
            if (installmentType.equals("P")) {
                if (!xd.j_2.a(this.$amountHolder.n, "")) {
                    final SipScheduleFragment fragment = this.this$0;
                    Object[] args = new Object[1];
                    // The pause message gets the raw typed text with no number formatting, unlike
                    // top-up.
                    args[0] = this.$amountHolder.n;
                    formatted = fragment.requireContext().getString(R.string.txt_pause_sip, args);
                } else {
                    formatted = this.this$0.getString(R.string.txt_click_on_submit_to_request_pause_of_this_sip_for_xyz_installments);
                }
            } else {
                formatted = this.this$0.getString(R.string.txt_click_on_submit_to_increase_the_amount_of_installment_for_this_sip);
            }
        }
        // Every branch assigns formatted, so the message is replaced on every keystroke.
        this.$binding.tvMessage.setText(formatted);
        return ld.m_2.a;
    }
}
