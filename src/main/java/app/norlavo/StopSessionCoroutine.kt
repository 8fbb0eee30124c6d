/*
 * Under the start mutex, stops a started session by logging, calling c(), and flushing, and only
 * then clears isStarted; otherwise it does nothing.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2
import kotlinx.coroutines.sync.withLock

internal suspend fun stopSession(norlaVo: a_2) {
    norlaVo.startMutex.withLock {
        if (norlaVo.isStarted) {
            norlaVo.norlaVoLogger.debug("stopping...")
            norlaVo.c()
            norlaVo.flush()
            norlaVo.isStarted = false
        }
    }
}
