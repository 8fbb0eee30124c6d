/*
 * Holds a shared coroutine scope and single-thread dispatchers, so network work and storage work
 * each run on their own thread. launchOnStorage starts a block in that scope on the storage
 * thread, and the SupervisorJob keeps one failed job from cancelling the others.
 */
package app.norlavo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

internal class UploadDispatchers {
    val scope = CoroutineScope(SupervisorJob())
    val networkIODispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    val storageIODispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val retryDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    fun launchOnStorage(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(storageIODispatcher) { block() }
    }
}
