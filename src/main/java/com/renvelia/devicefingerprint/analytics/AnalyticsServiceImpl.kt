/*
 * Enriches analytics events with SDK configuration, session, app and device fields and hands them
 * to the remote data source for sending. logEvent reads the configuration and session on the
 * caller's thread, then a launched block fills the payload and calls sendLog. logError builds an
 * error JsonObject and sends it through logEvent. All three lateinit properties must be assigned
 * before the first logEvent or logError call, or access throws
 * UninitializedPropertyAccessException.
 */
package com.renvelia.devicefingerprint.analytics

import android.os.Build
import com.renvelia.base.AppInfoReader
import com.renvelia.devicefingerprint.DeviceFingerprint
import com.renvelia.devicefingerprint.data.remote.RemoteDataSource
import com.renvelia.devicefingerprint.datacollectors.ClockInfoCollector
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher
import com.google.gson.JsonObject
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release` as Deobfuscator

class AnalyticsServiceImpl(collector: ClockInfoCollector) : AnalyticsLogger {
    /**
     * Read on the caller's thread at each logEvent call, while appInfo and remoteDataSource are
     * only read inside the launched block.
     */
    lateinit var useCase: IOCoroutineDispatcher
    lateinit var appInfo: AppInfoReader
    lateinit var remoteDataSource: RemoteDataSource
    /**
     * The app's framework, detected once at construction (it scans the APK), so every event from
     * this instance carries the same value.
     */
    private val sessionId = collector.detectFramework()

    // Adds configuration, session, app and device details to the payload before sending it.
    override fun logEvent(eventName: String, payload: JsonObject) {

        // getInstance() can return null, and then the credential and environment fields are left
        // out of the payload.
        val initConfig = DeviceFingerprint.getInstance()?.toBureauConfig()
        // Only the reference is taken here; its properties are read inside the coroutine, so they
        // reflect its state when the block runs.
        val session = DeviceFingerprint.sessionInfo
        useCase.launch {

            // The initializing flag is checked when the coroutine runs, not when logEvent was
            // called, so an event logged during initialization may still get these fields if setup
            // finishes first.
            if (initConfig != null && !DeviceFingerprint.initializing) {
                payload.addProperty(Deobfuscator.getString(-2438495820021378035L), initConfig.credentialId)
                payload.addProperty(Deobfuscator.getString(-2438495858676083699L), initConfig.environment.name)
            }

            payload.addProperty(Deobfuscator.getString(-2438495910215691251L), session.deviceId())
            payload.addProperty(Deobfuscator.getString(-2438495953165364211L), session.ipAddress)
            payload.addProperty(Deobfuscator.getString(-2438495983230135283L), session.locale)
            payload.addProperty(Deobfuscator.getString(-2438496013294906355L), session.isEmulator)
            payload.addProperty(Deobfuscator.getString(-2438496034769742835L), session.timeZone)
            // The same framework value goes on every event, whatever the session.
            payload.addProperty(Deobfuscator.getString(-2438496056244579315L), sessionId)
            // Timestamp is taken inside the coroutine, so it marks when the payload was built,
            // which can be later than the logEvent call.
            payload.addProperty(Deobfuscator.getString(-2438496094899284979L), System.currentTimeMillis())
            payload.addProperty(Deobfuscator.getString(-2438496137848957939L), eventName)
            payload.addProperty(Deobfuscator.getString(-2438496180798630899L), appInfo.getPackageName2())

            payload.addProperty(Deobfuscator.getString(-2438496245223140339L), appInfo.getVersionName())
            payload.addProperty(Deobfuscator.getString(-2438496292467780595L), appInfo.getAppLabel())
            payload.addProperty(Deobfuscator.getString(-2438496326827518963L), Build.MODEL)
            payload.addProperty(Deobfuscator.getString(-2438496378367126515L), Build.MANUFACTURER)
            payload.addProperty(Deobfuscator.getString(-2438496459971505139L), Build.DEVICE)
            // Sent as text, so an SDK level of 34 becomes "34" rather than a JSON number.
            payload.addProperty(Deobfuscator.getString(-2438496507216145395L), Build.VERSION.SDK_INT.toString())
            payload.addProperty(Deobfuscator.getString(-2438496567345687539L), Build.VERSION.RELEASE)
            // Both key and value are fixed constants, so this field is identical on every event.
            payload.addProperty(Deobfuscator.getString(-2438496606000393203L), Deobfuscator.getString(-2438496670424902643L))

            // The caller's JsonObject is changed in place, so a reused object keeps these fields,
            // and later calls overwrite the same keys.
            remoteDataSource.sendLog(eventName, payload)
        }
    }
    /**
     * Gson stores a null message or localizedMessage as JsonNull, so the error payload still has
     * those keys.
     */
    override fun logError(eventName: String, throwable: Throwable) {
        val extras = JsonObject().apply {
            addProperty(Deobfuscator.getString(-2438497409159277555L), 1432)
            addProperty(Deobfuscator.getString(-2438497452108950515L), throwable.message)
            addProperty(Deobfuscator.getString(-2438497507943525363L), throwable.localizedMessage)
            addProperty(Deobfuscator.getString(-2438497563778100211L), throwable.stackTraceToString())
        }

        // Going through logEvent gives error events the same enrichment and background sending as
        // other events.
        logEvent(eventName, extras)
    }
}
