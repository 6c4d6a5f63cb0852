package threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    val dispatcher: HandlerDispatcher?

    init {
        // Null when the main-thread handler cannot be created
        dispatcher = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun createMainHandler(looper: Looper): Handler {
        return when {
            // From API 28, Handler.createAsync builds a handler whose messages are asynchronous.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }

            else -> {
                try {
                    val ctor = Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    // The (Looper, Callback, boolean) constructor with TRUE requests asynchronous
                    // messages on older releases.
                    ctor.newInstance(looper, null, java.lang.Boolean.TRUE)
                } catch (_: NoSuchMethodException) {
                    // Without that constructor, an ordinary synchronous handler is returned.
                    Handler(looper)
                }
            }
        }
    }
}
