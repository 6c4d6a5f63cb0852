/*
 * Drives the countdown on the email-verification screen's resend-OTP text. Each tick writes the
 * remaining time as mm:ss in the primary colour and keeps the text disabled. When the countdown
 * finishes, the text shows "Resend OTP" in black_light and can be tapped again. It writes to the
 * activity's binding directly, so it must only run while that binding exists.
 */
package app.callback;

import android.graphics.Typeface;
import android.os.CountDownTimer;

import com.iw.ninestar.R;

import lorvabex.activity.EmailVerificationActivity;

public final class EmailOtpCountDownTimer extends CountDownTimer {

    private final EmailVerificationActivity activity;

    public EmailOtpCountDownTimer(
            EmailVerificationActivity activity,
            long millisInFuture,
            long countDownInterval
    ) {

        super(
                millisInFuture,
                countDownInterval
        );

        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division truncates. For example, 125400 ms gives 125 s, which splits into 2
        // minutes and 5 seconds and displays as "02:05".
        long totalSeconds = millisUntilFinished / 1000;

        long minutes = totalSeconds / 60;

        long seconds = totalSeconds % 60;

        activity.binding.resendOtpText.setText(
                String.format(
                        "%02d:%02d",
                        minutes,
                        seconds
                )
        );

        activity.binding.resendOtpText.setTextColor(
                activity.getColor(
                        R.color.colorPrimary
                )
        );

        activity.binding.resendOtpText.setTypeface(
                null,
                Typeface.BOLD
        );

        // Both flags are set again on every tick, so the text cannot be tapped at any point before
        // the countdown ends.
        activity.binding.resendOtpText.setClickable(false);
        activity.binding.resendOtpText.setEnabled(false);
    }

    @Override
    public void onFinish() {

        activity.binding.resendOtpText.setText(
                "Resend OTP"
        );

        activity.binding.resendOtpText.setTextColor(
                activity.getColor(
                        R.color.black_light
                )
        );

        activity.binding.resendOtpText.setTypeface(
                null,
                Typeface.BOLD
        );

        // The text is re-enabled only here. CountDownTimer.cancel does not call onFinish, so a
        // cancelled timer leaves the text disabled.
        activity.binding.resendOtpText.setClickable(true);
        activity.binding.resendOtpText.setEnabled(true);
    }
}
