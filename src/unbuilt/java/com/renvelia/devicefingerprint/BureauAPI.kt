package com.renvelia.devicefingerprint

import android.app.Activity

import androidx.annotation.Keep

import com.renvelia.autoclickdetection.AutoClickDetectorCallback
import com.renvelia.base.ModuleFactory
import com.renvelia.base.models.BureauConfig
import com.renvelia.behavioural.BehaviouralDataMetrics
import com.renvelia.devicefingerprint.analytics.AnalyticsLogger.LoggerHelper
import com.renvelia.devicefingerprint.callback.BehaviourDataCallback
import com.renvelia.devicefingerprint.models.PayLoadCallback
import com.renvelia.devicefingerprint.models.SuspiciousSignalCallback
import com.renvelia.devicefingerprint.models.SuspiciousSignalCheckMode
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.DataCallback

import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

@Keep
object BureauAPI : IBureauApi {

    // Logging
    private val TAG = `Deobfuscator$devicefingerprint$Release`.getString(-2438424347470605299L)

    override fun captureBehaviouralAnalytics(
        activity: Activity,
        userId: String,
        duration: Long,
        callback: BehaviourDataCallback
    ) {
        // Runs without an initialization check, unlike the other entry points; it delegates
        // straight to the behavioural singleton.
        BehaviouralDataMetrics.getInstance()
            .captureBehaviouralAnalytics(
                activity,
                userId,
                duration,
                callback
            )
    }

    /**
     * Returns this so addModule and init can be chained in one expression.
     */
    override fun addModule(module: ModuleFactory): BureauAPI {
        DeviceFingerprint.helper.addModule(module)
        return this
    }

    override fun init(config: BureauConfig): BureauAPI {
        // Uninstall tracking stays off on this path; BureauApiWithBB.initWithBB is the variant
        // that turns it on.
        DeviceFingerprint.helper.initialize(config = config, enabled = false)
        return this
    }

    override fun isInitialized(): Boolean {
        // Initialization is judged solely by a non-null instance, so every guarded method depends
        // on init having set it.
        return DeviceFingerprint.getInstance() != null
    }

    override fun getUserId(): String? {
        // Not initialized returns a decoded string rather than null, so callers cannot use null
        // alone to detect a missing session.
        if (!isInitialized()) {
            // SDK not initialized: messages are decoded but not reported
            `Deobfuscator$devicefingerprint$Release`.getString(-2438422749742771187L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438422792692444147L)
            return `Deobfuscator$devicefingerprint$Release`.getString(-2438422895771659251L)
        }

        // Falls back to the final decoded string only if instance became null after the
        // isInitialized check; a null credentialId instead yields null.
        return DeviceFingerprint.getInstance()?.let { helper ->
            var userId: String? = `Deobfuscator$devicefingerprint$Release`.getString(-2438470247786097651L)
            try {
                LoggerHelper.logEvent(
                    helper.analytics,
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438470252081064947L)
                )
                // Reads from helper.sessionInfo, not the let-bound instance; any throwable is
                // reported and userId keeps its decoded default.
                userId = DeviceFingerprint.helper.sessionInfo.credentialId
            } catch (throwable: Throwable) {
                CrashReporter.logCrash(throwable)
                helper.analytics.logError(
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438470320800541683L),
                    throwable
                )
            }

            if (userId != null)
                return@let userId
            else
                return@let null
        } ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438422900066626547L)

    }

    override fun setFlow(flow: String) {
        if (!isInitialized()) {
            // SDK not initialized: messages are decoded but not reported
            `Deobfuscator$devicefingerprint$Release`.getString(-2438422427620223987L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438422470569896947L)
            return
        }
        // Every setter after the init guard goes through getInstance() with a safe call, so a null
        // instance there is ignored without error.
        DeviceFingerprint.helper.getInstance()?.setSessionData(flow)
    }

    override fun setUserId(userId: String) {
        if (!isInitialized()) {
            // SDK not initialized: messages are decoded but not reported
            `Deobfuscator$devicefingerprint$Release`.getString(-2438422603713883123L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438422646663556083L)
            return
        }

        DeviceFingerprint.helper.getInstance()?.setTag(userId)

    }

    override fun submit(callback: DataCallback) {
        if (!isInitialized()) {
            // SDK not initialized: messages are decoded but not reported
            `Deobfuscator$devicefingerprint$Release`.getString(-2438422943016299507L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438422985965972467L)
            return
        }
        DeviceFingerprint.helper.getInstance()?.collectDeviceData(callback)
    }

    override fun getPayloadDataAndSubmit(dataCallback: DataCallback, payLoadCallback: PayLoadCallback) {
        if (!isInitialized()) {
            // SDK not initialized: messages are decoded but not reported
            `Deobfuscator$devicefingerprint$Release`.getString(-2438423213599239155L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438423256548912115L)
            return
        }
        DeviceFingerprint.helper.getInstance()?.collectDeviceDataWithPayload(dataCallback, payLoadCallback)
    }

    override fun enableRiskMonitoring(
        suspiciousSignalCheckMode: SuspiciousSignalCheckMode,
        frequency: Long,
        suspiciousSignalCallback: SuspiciousSignalCallback,
        webHookUrl: String?,
        metaInfo: Map<String, String>?,
    ) {
        if (!isInitialized()) {
            // SDK not initialized: messages are decoded but not reported
            `Deobfuscator$devicefingerprint$Release`.getString(-2438423578671459315L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438423621621132275L)
            return
        }

        DeviceFingerprint.helper.getInstance()?.checkSuspiciousSignals(
            suspiciousSignalCheckMode,
            frequency,
            suspiciousSignalCallback,
            webHookUrl,
            metaInfo
        )

    }

    override fun disableRiskMonitoring() {
        if (!isInitialized()) {
            // SDK not initialized: messages are decoded but not reported
            `Deobfuscator$devicefingerprint$Release`.getString(-2438423724700347379L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438423767650020339L)
            return
        }
        // Cancels jobs on the instance; a later enableRiskMonitoring call is needed to resume
        // checks.
        DeviceFingerprint.getInstance()?.cancelJobs()
    }

    override fun setMetaInfo(metaInfo: Map<String, String>) {
        if (!isInitialized()) {
            // SDK not initialized: messages are decoded but not reported
            `Deobfuscator$devicefingerprint$Release`.getString(-2438421727540554739L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438421770490227699L)
            return
        }
        // Rejects the whole map with more than 50 keys; nothing is applied, so a map of 51 entries
        // leaves earlier meta info untouched.
        if (metaInfo.keys.size > 50) {
            `Deobfuscator$devicefingerprint$Release`.getString(-2438421873569442803L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438421916519115763L)
            return
        }
        for ((key, value) in metaInfo) {
            // Any single key or value over 500 characters rejects the entire map, not just that
            // entry; a 501-character value drops all other pairs too.
            if (key.length > 500 || value.length > 500) {
                `Deobfuscator$devicefingerprint$Release`.getString(-2438422122677545971L)
                `Deobfuscator$devicefingerprint$Release`.getString(-2438422165627218931L)
                return
            }
        }

        DeviceFingerprint.helper.getInstance()?.updateClientMetaInfo(metaInfo)

    }

    override fun registerDetectingAutoClick(activity: Activity, callback: AutoClickDetectorCallback) {
        val autoClickDetector = DeviceFingerprint.helper.sharedAutoClickDetector
        // Requires both initialization and an existing shared detector; either missing turns
        // registration into a silent no-op.
        if (!isInitialized() || autoClickDetector == null) {
            // Setup error: messages are decoded but not reported
            `Deobfuscator$devicefingerprint$Release`.getString(-2438423948038646771L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438423990988319731L)
            return
        }
        autoClickDetector.register(activity, callback)
    }

    override fun unregisterDetectingAutoClick() {
        // Reads sharedAutoClickDetector from DeviceFingerprint directly, while register reads it
        // through helper.
        val autoClickDetector = DeviceFingerprint.sharedAutoClickDetector
        if (!isInitialized() || autoClickDetector == null) {
            // Setup error: messages are decoded but not reported
            `Deobfuscator$devicefingerprint$Release`.getString(-2438424094067534835L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438424137017207795L)
            return
        }

        // Unregister takes no activity, so it acts on whatever the detector last registered.
        autoClickDetector.unregister()
    }
}
