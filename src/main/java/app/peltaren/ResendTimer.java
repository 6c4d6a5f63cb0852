/*
 * Drives the OTP resend label. Each tick shows the remaining time as mm:ss on the binding's
 * tvTimer in grey and keeps it disabled. On finish it shows "Resend OTP" in the primary colour and
 * re-enables the label so it can be tapped.
 */
package app.peltaren;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.databinding.CasOtpBinding;
import androidx.core.content.ContextCompat;

public final class ResendTimer extends CountDownTimer {
    public final CasOtpFragment owner;

    public ResendTimer(CasOtpFragment owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 125999 ms gives 125 s, that is 2 minutes and 5 seconds,
        // shown as 02:05.
        long seconds = millisUntilFinished / 1000;
        long mins = seconds / 60;
        long secs = seconds % 60;

        TextView tvTimer = ((CasOtpBinding) this.owner.requireBinding()).tvTimer;
        CasOtpFragment fragment = this.owner;

        // Format mm:ss
        String timeLeft = String.format("%02d:%02d", mins, secs);
        tvTimer.setText(timeLeft);
        tvTimer.setTextColor(ContextCompat.getColor(fragment.requireContext(), com.iw.ninestar.R.color.colorGrey_500));
        tvTimer.setTypeface(null, Typeface.BOLD);
        // Reapplied on every tick, so the label stays untappable for the whole countdown.
        tvTimer.setClickable(false);
        tvTimer.setEnabled(false);
    }

    @Override
    public void onFinish() {
        TextView tvTimer = ((CasOtpBinding) this.owner.requireBinding()).tvTimer;
        CasOtpFragment fragment = this.owner;

        tvTimer.setText("Resend OTP");
        tvTimer.setTextColor(ContextCompat.getColor(fragment.requireContext(), com.iw.ninestar.R.color.colorPrimary));
        tvTimer.setTypeface(null, Typeface.BOLD);
        tvTimer.setClickable(true);
        tvTimer.setEnabled(true);
    }
}
