/*
 * Fetches remote config for this app package and session; on success it marks the source as remote
 * and applies the config through onComplete. Any Exception is logged, and logConfig runs after
 * both success and a caught failure.
 */
package app.norlavo

import android.content.Context
import com.amplitude.android.sessionreplay.config.ConfigManager
import com.amplitude.android.sessionreplay.config.SessionReplayConfig

suspend fun ConfigManager.fetchRemoteConfig(
    context: Context,
    sessionId: String,
    onComplete: (SessionReplayConfig, SessionReplayConfig) -> Unit,
) {
    try {
        val remoteConfig =
            remoteConfigServer.fetch(apiKey, context.packageName, sessionId, storage)
        // A null result logs a warning and returns from the whole function, so logConfig below is
        // skipped.
        remoteConfig ?: run {
            norlaVoLogger.warn(MissingRemoteConfigMessage(this))
            return
        }

        norlaVoLogger.info(RemoteConfigReceivedMessage)

        configSource = "remote"
        updateConfigWithRemoteConfig(remoteConfig, onComplete)
    } catch (e: Exception) {
        norlaVoLogger.error(e, ConfigErrorMessage(e))
    }
    logConfig()
}
