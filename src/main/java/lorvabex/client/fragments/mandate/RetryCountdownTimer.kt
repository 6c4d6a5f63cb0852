/*
 * Drives the countdown part of the retry dialog that showRetryDialog builds. Ticking every 100 ms,
 * it fills the progress ring, shows the whole seconds left and checks the activity's
 * isVerificationDone flag. When the flag is true it shows the success state and cancels itself, so
 * onFinish never runs. If time runs out first, onFinish shows the failure state with an Ok button.
 */
package lorvabex.client.fragments.mandate

class RetryCountdownTimer(
    private val circleProgress: lorvabex.utils.CircleProgressBar,
    private val activity: BseMandateFormActivity, 
    private val time: android.widget.TextView,
    private val tvNotDone: android.widget.TextView,
    private val failed: android.widget.ImageView,
    private val tvText: android.widget.TextView,
    private val btContinue: android.widget.TextView,
    timeoutMillis: Long
) : android.os.CountDownTimer(timeoutMillis, 100) {

    override fun onTick(millis: Long) {
        // Progress is measured against activity.retryTimeout, which showRetryDialog also passes as
        // timeoutMillis. With 90000 and 45000 ms left, this gives 0.5 and shows 45.
        val percentCompleted: Float =
            (activity.retryTimeout - millis) / activity.retryTimeout.toFloat()
        circleProgress.setProgress(percentCompleted)
        time.setText("" + (millis / 1000).toInt())
        if (activity.isVerificationDone) {
            tvNotDone.setVisibility(android.view.View.GONE)
            circleProgress.visibility = android.view.View.GONE
            failed.visibility = android.view.View.VISIBLE
            time.visibility = android.view.View.GONE
            failed.setImageResource(com.iw.ninestar.R.mipmap.success)
            tvText.setText("Verification link generated ")
            btContinue.setVisibility(android.view.View.VISIBLE)
            btContinue.setText("Continue")
            this.cancel()
        }
    }

    override fun onFinish() {
        tvText.setVisibility(android.view.View.GONE)
        tvNotDone.setVisibility(android.view.View.VISIBLE)
        btContinue.setVisibility(android.view.View.VISIBLE)
        time.visibility = android.view.View.GONE
        circleProgress.visibility = android.view.View.GONE
        failed.visibility = android.view.View.VISIBLE
        failed.setImageResource(com.iw.ninestar.R.mipmap.failed)
        btContinue.setText("Ok")
    }
}
