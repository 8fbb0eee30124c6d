/*
 * Lazily builds a missing-remote-config message that names the ConfigManager's configSource
 * currently in use.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.config.ConfigManager

internal class MissingRemoteConfigMessage(
    private val configManager: ConfigManager
) : () -> Any {
    override fun invoke(): Any {
        return "Missing remote config, using ${configManager.configSource} config"
    }
}
