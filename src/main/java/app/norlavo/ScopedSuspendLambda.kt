package app.norlavo

import kotlinx.coroutines.CoroutineScope

// Wraps a scoped suspend block so that it runs with the receiving scope
internal fun scopedSuspendLambda(
    block: suspend CoroutineScope.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    block(this)
}
