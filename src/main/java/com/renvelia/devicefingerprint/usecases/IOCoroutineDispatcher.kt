package com.renvelia.devicefingerprint.usecases

import com.renvelia.devicefingerprint.DeviceFingerprint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs work in the given scope and catches every throwable except cancellation inside the coroutine, so failures never
 * reach the scope's exception handler.
 */
class IOCoroutineDispatcher(val coroutineScopeIO: CoroutineScope) {

    fun launch(
        onCatch: (suspend (Throwable) -> Unit)? = null,
        onTry: suspend CoroutineScope.() -> Unit,
    ): Job {
        return coroutineScopeIO.launch {
            try {
                onTry()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                "run: ${t.message}".echoDebug()

                "run: ${t.localizedMessage}".echoDebug()


                "run: ${t.stackTraceToString()}".echoDebug()


                // Analytics may be absent; the error is then only echoed to debug output.
                DeviceFingerprint.helper.sharedAnalytics?.logError("HandledCrash", t)
                // onCatch is optional and runs after logging.
                onCatch?.invoke(t)
            }
        }
    }
}
