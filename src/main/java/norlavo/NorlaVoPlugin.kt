/*
 * An Amplitude enrichment plugin that builds a SessionReplay recorder from the host Amplitude
 * instance's settings during setup and keeps the recorder's session and device IDs in step with
 * that instance. setup must run first, because flush and execute use the lateinit norlaVo and
 * throw if it is unassigned. Each event passing through execute updates the recorder's IDs and
 * gets the recorder's properties merged into its event properties. When frustration-interaction
 * autocapture is on, the recorder's session-start callback tracks a SessionStartEvent back through
 * Amplitude.
 */
package norlavo

import com.amplitude.android.AutocaptureOption
import com.amplitude.android.ExperimentalAmplitudeFeature
import com.amplitude.android.Amplitude as AppSettings
import com.amplitude.android.Configuration
import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.SessionStartEvent
import com.amplitude.core.platform.EventPlugin
import com.amplitude.core.platform.Plugin
import java.util.Date

class NorlaVoPlugin(
    private var sampleRate: Number = 0.0,
    private var remoteConfigEnabled: Boolean = true,
    private val serverUrl: String? = null,
    private val bandwidthLimitBytes: Int? = null,
    private val storageLimitMB: Int? = null,
    private val privacyConfig: PrivacyConfig = PrivacyConfig(),
    private val autoStart: Boolean = true,
) : EventPlugin {
    override val type = Plugin.Type.Enrichment
    override lateinit var amplitude: Amplitude
    /**
     * Set to true only as the last step of setup; nothing in this class reads it.
     */
    var isEnabled = false
    private lateinit var norlaVo: SessionReplay

    @OptIn(ExperimentalAmplitudeFeature::class)
    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)

        // Both casts throw ClassCastException if the plugin is added to an Amplitude that is not
        // the Android one or whose configuration is not the Android Configuration.
        val amplitudeDelegate = amplitude as AppSettings
        val androidConfiguration = amplitudeDelegate.configuration as Configuration
        val onSessionStart = { trackSessionStart() }
        // Session start tracking is only wired up when frustration interactions are enabled
        val norlaVoOnSessionStart: (() -> Unit)? =
            if (androidConfiguration.autocapture.contains(
                    AutocaptureOption.FRUSTRATION_INTERACTIONS,
                )
            ) {
                onSessionStart
            } else {
                null
            }
        // The device ID may still be null at this point, so a placeholder is passed; the real IDs
        // are pushed to the recorder once isBuilt completes.
        norlaVo =
            SessionReplay(
                androidConfiguration.apiKey,
                androidConfiguration.context,
                amplitudeDelegate.getDeviceId() ?: "unknown-device-id",
                amplitudeDelegate.sessionId,
                androidConfiguration.optOut,
                sampleRate,
                amplitudeDelegate.logger,
                remoteConfigEnabled,
                androidConfiguration.serverZone,
                serverUrl,
                bandwidthLimitBytes,
                storageLimitMB,
                privacyConfig,
                "plugin-session-replay-android/0.20.15",
                autoStart,
                norlaVoOnSessionStart,
            )

        // The handler runs when the build job finishes, or at once if it has already finished.
        amplitude.isBuilt.invokeOnCompletion {
            amplitude.logger.debug(
                "NorlaVoPlugin Amplitude.isBuilt deviceId=${amplitude.getDeviceId()} sessionId=${amplitudeDelegate.sessionId}",
            )
            norlaVo.setSessionAndDeviceId(
                amplitudeDelegate.sessionId,
                amplitudeDelegate.getDeviceId() ?: "unknown-device-id",
            )
        }
        isEnabled = true
    }

    override fun flush() {
        norlaVo.flush()
    }

    override fun execute(event: BaseEvent): BaseEvent {
        norlaVo.setSessionAndDeviceId(event.sessionId, event.deviceId)

        // An event with no properties starts from an empty map.
        val eventProperties = event.eventProperties ?: mutableMapOf()

        // Map plus lets right-hand entries win, so a key present in both keeps the recorder's
        // value, e.g. {a=1} + {a=2} gives {a=2}.
        event.eventProperties = (eventProperties + norlaVo.getNorlaVoProperties()).toMutableMap()

        return event
    }

    fun isRecording(): Boolean {
        // Returns false before setup assigns norlaVo, so calling it early cannot throw.
        return if (::norlaVo.isInitialized) norlaVo.shouldRecord() else false
    }

    private fun trackSessionStart() {
        // A start that arrives while not recording, or before amplitude is assigned and built, is
        // dropped without tracking; the isInitialized check stops the lateinit access from
        // throwing.
        if (isRecording() && ::amplitude.isInitialized && amplitude.isBuilt.isCompleted) {
            amplitude.track(
                SessionStartEvent(
                    Date(),
                ),
            )
        }
    }

    companion object
}
