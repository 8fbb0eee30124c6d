// Stands in for com.amplitude.android.sessionreplay.SessionReplay of Amplitude's
// session-replay-android, which Maven Central does not serve. It builds the core (`a_2`), starts it
// through the tree's startNorlaVo when autoStart is set, stops it through stopSession, and gives
// events the replay id property while the session is recorded.
package com.amplitude.android.sessionreplay

import android.content.Context
import app.norlavo.startNorlaVo
import app.norlavo.stopSession
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.common.Logger
import com.amplitude.core.ServerZone
import kotlinx.coroutines.runBlocking

class SessionReplay(
    apiKey: String,
    context: Context,
    deviceId: String,
    sessionId: Long,
    optOut: Boolean,
    sampleRate: Number,
    logger: Logger?,
    remoteConfigEnabled: Boolean,
    serverZone: ServerZone,
    serverUrl: String?,
    bandwidthLimitBytes: Int?,
    storageLimitMB: Int?,
    privacyConfig: PrivacyConfig,
    libraryVersion: String,
    autoStart: Boolean,
    private val onSessionStart: (() -> Unit)?,
) {
    val core = a_2(context, deviceId, sessionId, optOut, sampleRate, a_2.NorlaVoLogger(logger))

    init {
        if (autoStart) start()
    }

    fun start() {
        runBlocking { core.startNorlaVo() }
        onSessionStart?.invoke()
    }

    fun stop() {
        runBlocking { stopSession(core) }
    }

    fun flush() = core.flush()

    fun shouldRecord(): Boolean = core.isStarted && core.shouldRecord()

    fun setSessionAndDeviceId(sessionId: Long?, deviceId: String?) {
        sessionId?.let { core.sessionId = it }
        deviceId?.let { core.deviceId = it }
    }

    fun getNorlaVoProperties(): Map<String, Any> =
        if (shouldRecord()) mapOf("[Amplitude] Session Replay ID" to "${core.deviceId}/${core.sessionId}") else emptyMap()
}
