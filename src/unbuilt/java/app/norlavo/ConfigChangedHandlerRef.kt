/*
 * Adapts a two-argument function type into a config-change callback that passes the old and new
 * SessionReplayConfig, in that order, to onConfigChangedHandler on the wrapped object.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2
import com.amplitude.android.sessionreplay.config.SessionReplayConfig

class ConfigChangedHandlerRef(private val replayManager: a_2) :
    (SessionReplayConfig, SessionReplayConfig) -> Unit {
    override fun invoke(oldConfig: SessionReplayConfig, newConfig: SessionReplayConfig) {
        replayManager.onConfigChangedHandler(oldConfig, newConfig)
    }
}
