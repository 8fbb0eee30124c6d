/*
 * Starts the session once: under startMutex, an already started session returns early, otherwise
 * listeners attach and isStarted is set only after that.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2
import kotlinx.coroutines.sync.withLock

suspend fun a_2.startNorlaVo() {
    startMutex.withLock {
        if (isStarted) return
        norlaVoLogger.platformLogger?.debug("starting...")
        attachAllListeners()
        isStarted = true
    }
}
