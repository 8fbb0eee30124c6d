/*
 * Formats a bordered, multi-line log block headed by the given reason. It lists the config source,
 * masked key, opt-out, remote-config, capture, sample-rate and mask-level values.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.config.ConfigManager

internal class ConfigDumpMessage(private val configManager: ConfigManager, private val reason: String) : Message {
    override fun invoke(): Any {
        return """
            -------------------------------------------
            $reason
              configSource: ${configManager.configSource}
              apiKey: ****${configManager.apiKey.toString().takeLast(4)}
              optOut: ${configManager.optOut}
              enableRemoteConfig: ${configManager.enableRemoteConfig}
              captureEnabled: ${configManager.norlaVoConfig.samplingConfig?.captureEnabled}
              sampleRate: ${configManager.norlaVoConfig.samplingConfig?.sampleRate}
              maskLevel: ${configManager.norlaVoConfig.privacyConfig?.maskLevel}
            -------------------------------------------
            """.trimIndent()
    }
}
