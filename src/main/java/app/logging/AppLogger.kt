package app.logging

import android.util.Log

/** The app's log: one tag, a method per level. */
object AppLogger {
    private const val TAG = "NineStar"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun d(message: String) = debug(message)

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
