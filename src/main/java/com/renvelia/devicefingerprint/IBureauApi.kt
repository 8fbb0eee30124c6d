package com.renvelia.devicefingerprint

import android.app.Activity

import androidx.annotation.Keep

import com.renvelia.autoclickdetection.AutoClickDetectorCallback
import com.renvelia.base.ModuleFactory
import com.renvelia.base.models.BureauConfig
import com.renvelia.devicefingerprint.callback.BehaviourDataCallback
import com.renvelia.devicefingerprint.models.PayLoadCallback
import com.renvelia.devicefingerprint.models.SuspiciousSignalCallback
import com.renvelia.devicefingerprint.models.SuspiciousSignalCheckMode
import com.renvelia.devicefingerprint.tools.DataCallback

/**
 * Public contract implemented by BureauAPI; all methods except init, isInitialized, addModule and
 * captureBehaviouralAnalytics return silently when the SDK is not initialized.
 */
@Keep
interface IBureauApi {

    /**
     * Provide BureauConfig to the SDK
     *
     * @param config BureauConfig
     * @return BureauAPI Object
     */
    fun init(config: BureauConfig): IBureauApi

    /**
     * Check if the SDK is initialized successfully
     *
     * @return True if initialized, else false
     */
    fun isInitialized(): Boolean

    /**
     * Get userId of any existing or created session
     *
     * @return userId if present
     */
    fun getUserId(): String?

    /**
     * Set flow name for  device session
     */
    fun setFlow(flow: String)

    /**
     * Set tag/userId for device session
     */
    fun setUserId(userId: String)

    /**
     * Generate payload and submit it
     *
     * @param callback DataCallback
     */
    fun submit(callback: DataCallback)

    /**
     * Generate payload and returns payload data with own webhook callback
     *
     */
    fun getPayloadDataAndSubmit(dataCallback: DataCallback, payLoadCallback: PayLoadCallback)

    /**
     * Add Supported Modules
     *
     * @param module ModuleFactory
     * @return BureauAPI
     */
    fun addModule(module: ModuleFactory): BureauAPI

    /**
     * Check for suspicious signals available
     *
     * @param suspiciousSignalCheckMode Periodic or one-time check
     * @param frequency Frequency to collect and send payload
     * @param suspiciousSignalCallback SuspiciousSignalCallback
     */
    fun enableRiskMonitoring(
        suspiciousSignalCheckMode: SuspiciousSignalCheckMode,
        frequency: Long,
        suspiciousSignalCallback: SuspiciousSignalCallback,
        webHookUrl: String?,
        metaInfo: Map<String, String>?,
    )


    /**
     * Stop suspicious signal monitoring
     */
    fun disableRiskMonitoring()

    /**
     * Set Meta Info (at most 50 keys, keys and values at most 500 characters)
     *
     * @param metaInfo Meta Information
     */
    fun setMetaInfo(metaInfo: Map<String, String>)


    /**
     * Register detection of auto clicks
     *
     * @param activity Current Activity
     * @param callback AutoClickDetectorCallback
     */
    fun registerDetectingAutoClick(activity: Activity, callback: AutoClickDetectorCallback)

    /**
     * Unregister auto listeners to call back
     */
    fun unregisterDetectingAutoClick()


    /**
     * Captures behavioural analytics of a user as long as the user interacts with application
     *
     * @param activity Current Activity
     * @param userId User id
     * @param duration Capture duration
     * @param callback BehaviourDataCallback
     */
    fun captureBehaviouralAnalytics(
        activity: Activity,
        userId: String,
        duration: Long,
        callback: BehaviourDataCallback,
    )
}
