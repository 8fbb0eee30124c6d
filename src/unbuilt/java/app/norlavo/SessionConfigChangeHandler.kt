/*
 * Adapts the session to the two-config callback shape that onComplete in fetchRemoteConfig
 * expects, passing the old and new config unchanged to the session's a method.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2
import com.amplitude.android.sessionreplay.config.SessionReplayConfig

class SessionConfigChangeHandler(
    private val session: a_2,
) : (SessionReplayConfig, SessionReplayConfig) -> Unit {
    override fun invoke(
        config: SessionReplayConfig,
        newConfig: SessionReplayConfig,
    ) {
        session.a(config, newConfig)
    }
}
