package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Starts the screens' small coroutine bodies (suspend lambdas written as classes) on the main thread. */
object CoroutineHelper {
    private val scope: CoroutineScope = MainScope()

    /** Runs block on the main thread, at once when already there. */
    @JvmStatic
    fun launch(block: Function2<*, *, *>): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return scope.launch(Dispatchers.Main.immediate, block = body)
    }
}
