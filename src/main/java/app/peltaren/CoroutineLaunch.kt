package app.peltaren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coroutineLaunch

/**
 * Starts on this scope one of the CAS screens' coroutine blocks that are written out as
 * SuspendLambda classes (a Function2 of the scope and the continuation; the body is invokeSuspend).
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(block: Function2<Any?, Any?, Any?>): Job =
    coroutineLaunch(block = block as suspend CoroutineScope.() -> Unit)
