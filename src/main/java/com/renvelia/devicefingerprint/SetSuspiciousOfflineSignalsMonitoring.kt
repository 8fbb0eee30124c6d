/*
 * Starts watching a device's suspicious-signal flows and reports their changes in two ways. When a
 * session id is given, one job merges seven signal flows and four one-time checks into
 * LocalSignals snapshots, encrypts each snapshot and sends it to the remote data source, logging
 * the outcome. Seven more jobs each watch a single flow, pass every value to the matching callback
 * method, and save a flag in PrefsStore when the value is true. Once all jobs are launched, the
 * collector is told to report signals and to start monitoring with the given mode and interval.
 * Analytics events mark the start and the end of this setup.
 */
package com.renvelia.devicefingerprint

import com.renvelia.base.Result
import com.renvelia.devicefingerprint.analytics.AnalyticsLogger
import com.renvelia.devicefingerprint.models.EncryptedLocalSignals
import com.renvelia.devicefingerprint.models.LocalSignals
import com.renvelia.devicefingerprint.models.SuspiciousSignalCallback
import com.renvelia.devicefingerprint.models.SuspiciousSignalCheckMode
import com.renvelia.devicefingerprint.tools.PrefsStore
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

/**
 * Only registerDataMonitoring uses checkMode and intervalMS, and every snapshot carries
 * extraParams unchanged; sessionId decides whether snapshots are uploaded at all.
 */
internal suspend fun DeviceFingerprint.setSuspiciousOfflineSignalsMonitoring(
    callBack: SuspiciousSignalCallback,
    sessionId: String?,
    checkMode: SuspiciousSignalCheckMode,
    intervalMS: Long,
    extraParams: Map<String, String>,
) = coroutineScope {

    // This start event is logged before any state changes, and the event at the end of the
    // function is its pair.
    analytics.logEvent(`Deobfuscator$devicefingerprint$Release`.getString(-2438466949251214323L))
    // The callback is saved on the instance as well as captured by the per-signal jobs below.
    suspiciousSignalCallback = callBack

    // When sessionId is null, the upload job is not launched and sessionJob is not assigned, but
    // the callbacks and flags below still work.
    sessionId?.let { id ->
        sessionJob = taskRunner.launch {
            // These four checks run once, when the job starts, so every snapshot in this session
            // carries the same four values and later changes reach the upload only through the
            // flows.
            val rooted = collector.isRooted()
            val bootloaderUnlocked = collector.isBootloaderUnlocked()
            val debuggable = collector.isDebuggable()
            // Debounce and distinctUntilChanged limit uploads. For example, if vpnFlow and
            // rootFlow both emit true within 250 ms, only the one snapshot with both values true
            // is encrypted and sent. A snapshot equal to the last one is dropped.
            val appCloned = collector.isAppCloned()

            // every flow starts with false so the combined signals are emitted before all monitors have reported
            combine(
                collector.vpnFlow.onStart { emit(false) },
                collector.cloningFlow.onStart { emit(false) },
                collector.rootFlow.onStart { emit(false) },
                collector.bootloaderFlow.onStart { emit(false) },
                collector.devOptionsFlow.onStart { emit(false) },
                collector.debuggableFlow.onStart { emit(false) },
                collector.adbFlow.onStart { emit(false) },
            ) { arr ->
                LocalSignals(
                    arr[0],
                    arr[1],
                    arr[2],
                    arr[3],
                    arr[4],
                    arr[5],
                    arr[6],
                    rooted,
                    bootloaderUnlocked,
                    debuggable,
                    appCloned,
                    extraParams,
                )
            }.debounce(250L).distinctUntilChanged().collect {
                // perform encryption
                when (
                    val resultConfig = configUseCase.encryptLocalSignals(it)
                ) {
                    is Result.Success -> {
                        // The encrypted data is turned into JSON with gson and parsed back into a
                        // JsonObject, because this analytics call takes that type; the send below
                        // assumes the data is EncryptedLocalSignals, and the cast throws if it is
                        // not.
                        val requestJson = JsonParser.parseString(gson.toJson(resultConfig.data)).asJsonObject
                        analytics.logEvent(
                            `Deobfuscator$devicefingerprint$Release`.getString(-2438475358797179891L),
                            requestJson,
                        )

                        // send repository local signals
                        when (
                            val resultSendLocalSignals = remoteDataSource.sendLocalSignals(
                                resultConfig.data as EncryptedLocalSignals,
                                id,
                            )
                        ) {
                            is Result.Success -> {
                                // A successful send only logs an event, and the job goes on
                                // collecting the next snapshots.
                                analytics.logEvent(
                                    `Deobfuscator$devicefingerprint$Release`.getString(-2438475698099596275L),
                                )
                            }
                            is Result.Failure -> {
                                // A failed send logs the error text as a single property, and that
                                // snapshot is not sent again by this code.
                                analytics.logEvent(
                                    `Deobfuscator$devicefingerprint$Release`.getString(-2438475779703974899L),
                                    JsonObject().apply {
                                        addProperty(
                                            `Deobfuscator$devicefingerprint$Release`.getString(-2438475857013386227L),
                                            resultSendLocalSignals.error,
                                        )
                                    },
                                )
                            }
                        }
                    }
                    is Result.Failure -> {
                        // If encryption fails, nothing is sent for this snapshot; the error is
                        // logged and collection continues.
                        analytics.logEvent(
                            `Deobfuscator$devicefingerprint$Release`.getString(-2438475912847961075L),
                            JsonObject().apply {
                                addProperty(
                                    `Deobfuscator$devicefingerprint$Release`.getString(-2438476028812078067L),
                                    resultConfig.error,
                                )
                            },
                        )
                    }
                }
            }
        }
    }

    // Each per-signal job works the same way: every value reaches the callback, true also marks a
    // flag, and false never clears a flag that is already set.
    refreshJob = taskRunner.launch {
        collector.vpnFlow.collect { hookingDetected ->
            callBack.onVPNStatusChanged(hookingDetected)

            if (hookingDetected) {
                PrefsStore.markFlag(
                    application,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438475298667637747L),
                )
            }
        }
    }

    timerJob = taskRunner.launch {
        collector.cloningFlow.collect { simDetected ->
            callBack.onMockGpsStatusChanged(simDetected)

            if (simDetected) {
                PrefsStore.markFlag(
                    application,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438503598207151091L),
                )
            }
        }
    }

    retryJob = taskRunner.launch {
        collector.rootFlow.collect { timeZoneSpoofed ->
            callBack.onDebuggerStatusChanged(timeZoneSpoofed)

            if (timeZoneSpoofed) {
                PrefsStore.markFlag(
                    application,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438483381796088819L),
                )
            }
        }
    }

    encryptJob = taskRunner.launch {
        collector.bootloaderFlow.collect { suspiciousGPS ->
            callBack.onDeveloperModeStatusChanged(suspiciousGPS)

            if (suspiciousGPS) {
                PrefsStore.markFlag(
                    application,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438474894940711923L),
                )
            }
        }
    }

    submitJob = taskRunner.launch {
        collector.devOptionsFlow.collect { timeZoneSpoofed ->
            callBack.onADBEnabledStatusChanged(timeZoneSpoofed)
            if (timeZoneSpoofed) {
                PrefsStore.markFlag(
                    application,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438498319692344307L),
                )
            }
        }
    }

    insightsJob = taskRunner.launch {
        collector.adbFlow.collect { obfuscateddeviceTimeDateFlag ->
            callBack.onADBConnectedStatusChanged(obfuscateddeviceTimeDateFlag)

            if (obfuscateddeviceTimeDateFlag) {
                PrefsStore.markFlag(
                    application,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438503752825973747L),
                )
            }
        }
    }

    pollJob = taskRunner.launch {
        collector.debuggableFlow.collect { timeZoneSpoofed ->
            callBack.onHookingStatusChanged(timeZoneSpoofed)
            if (timeZoneSpoofed) {
                PrefsStore.markFlag(
                    application,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438483304486677491L),
                )
            }
        }
    }

    // This call and the monitoring registration come only after every job has been launched.
    collector.reportSuspiciousSignals(callBack)
    // Here the monitoring mode and the interval in milliseconds are handed to the collector; they
    // are not used anywhere else in this function.
    collector.registerDataMonitoring(checkMode, intervalMS)

    // The end event is logged once setup returns, while the launched jobs keep collecting.
    analytics.logEvent(`Deobfuscator$devicefingerprint$Release`.getString(-2438467052330429427L))
}
