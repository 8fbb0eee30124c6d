/*
 * Wraps a suspend block so it can be invoked as an operator on a coroutine scope.
 */
package app.norlavo

import kotlinx.coroutines.CoroutineScope

internal class ForwardingCoroutine(private val block: suspend CoroutineScope.() -> Unit) {

    suspend operator fun CoroutineScope.invoke() = block()
}
