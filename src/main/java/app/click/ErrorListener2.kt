package app.click

/**
 * A screen with a retry action: [ViewClickDispatcher] kind 0 calls [onRetry] when its retry view is clicked.
 */
interface ErrorListener2 {
    fun onRetry()
}
