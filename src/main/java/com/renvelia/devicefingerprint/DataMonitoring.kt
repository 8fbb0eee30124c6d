/*
 * Tracks device security signals and publishes each as a Boolean on its own shared flow that
 * replays the latest value. registerDataMonitoring stores the check mode, registers a VPN network
 * callback, then starts one coroutine per signal through useCase, cancelling any earlier job of
 * the same kind first. In CONTINUOUS mode the VPN callback stays registered and the ADB loop
 * repeats every intervalMillis; in other modes both stop after their first result. cancelJobs
 * tears down the callback and every job, while reportSuspiciousSignals runs the checks
 * synchronously and reports only positive results.
 */
package com.renvelia.devicefingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.renvelia.devicefingerprint.datacollectors.RuntimeEnvironmentChecker
import com.renvelia.devicefingerprint.datacollectors.SystemInfoHelper
import com.renvelia.devicefingerprint.datacollectors.LocationInfoProvider
import com.renvelia.devicefingerprint.datacollectors.BluetoothCollector
import com.renvelia.devicefingerprint.datacollectors.SensorSource
import com.renvelia.devicefingerprint.models.SuspiciousSignalCallback
import com.renvelia.devicefingerprint.models.SuspiciousSignalCheckMode
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.NDKMappers
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive

/**
 * Monitors suspicious device signals (VPN, root, bootloader, ADB, debuggable package, app cloning)
 * and publishes their states through shared flows, either once or continuously depending on the
 * [SuspiciousSignalCheckMode].
 */
@SuppressLint("StaticFieldLeak")
internal class DataMonitoring(
    private val context: Context,
    private val useCase: IOCoroutineDispatcher,
    private val deviceInfo: BluetoothCollector,
    internal val sensorSource: SensorSource,
    private val appSecurity: RuntimeEnvironmentChecker,
    private val ndkMappers: NDKMappers,
    internal val signalCollector: DataMapper,
    internal val stateMonitor: LocationInfoProvider
) {

    /**
     * Handles of the running monitor coroutines, kept so that a new registration or a cancel call
     * can stop the previous run.
     */
    private var rootJob: Job? = null
    private var bootloaderJob: Job? = null
    private var adbJob: Job? = null
    private var debuggableJob: Job? = null
    private var vpnJob: Job? = null
    /**
     * Non-null only while a VPN callback is registered; unregisterVpnCallback resets it to null.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private val connectivityManager: ConnectivityManager = context.getSystemService(
        `Deobfuscator$devicefingerprint$Release`.getString(-2438431670389844979L)
    ) as ConnectivityManager

    /**
     * Read by every coroutine and callback through isContinuousMode, so a later
     * registerDataMonitoring call changes how already-running jobs behave.
     */
    private var checkMode: SuspiciousSignalCheckMode = SuspiciousSignalCheckMode.INSTANT

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent state.
     */
    val vpnFlow = MutableSharedFlow<Boolean>(replay = 1)
    val cloningFlow =  MutableSharedFlow<Boolean>(replay = 1)
    val rootFlow = MutableSharedFlow<Boolean>(replay = 1)
    val bootloaderFlow = MutableSharedFlow<Boolean>(replay = 1)
    val devOptionsFlow = MutableSharedFlow<Boolean>(replay = 1)
    val adbFlow = MutableSharedFlow<Boolean>(replay = 1)
    val debuggableFlow = MutableSharedFlow<Boolean>(replay = 1)

    internal fun cancelRootJob() {
        rootJob?.cancel()
    }

    internal fun cancelBootloaderJob() {
        bootloaderJob?.cancel()
    }

    internal fun cancelDebuggableJob() {
        debuggableJob?.cancel()
    }

    internal fun cancelVpnJob() {
        vpnJob?.cancel()

        // Location updates are removed only in continuous mode.
        if (isContinuousMode()) {
            stateMonitor.removeLocationUpdates()
        }
    }

    private fun stopVpnMonitoring() {
        unregisterVpnCallback()
    }

    private fun cancelAdbJob() {
        adbJob?.cancel()
    }

    internal fun isRooted(): Boolean {
        return appSecurity.isRooted()
    }

    /**
     * Unregisters the VPN callback and cancels all active monitoring coroutines.
     */
    fun cancelJobs() {
        // Unregistering the callback first stops it from starting new vpnFlow emissions while the
        // jobs are being cancelled.
        unregisterVpnCallback()
        vpnJob?.cancel()
        if (isContinuousMode()) {
            stateMonitor.removeLocationUpdates()
        }
        rootJob?.cancel()
        bootloaderJob?.cancel()
        adbJob?.cancel()
        debuggableJob?.cancel()
    }

    @Suppress("NestedBlockDepth")
    private fun unregisterVpnCallback() {
        try {
            networkCallback?.let {
                connectivityManager.unregisterNetworkCallback(it)
            }
            // If unregistering throws, this assignment is skipped, so the field keeps the old
            // callback and a later call retries with it.
            networkCallback = null
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
    }

    /**
     * Initiates monitoring tasks based on checkMode.
     */
    suspend fun registerDataMonitoring(
        checkMode: SuspiciousSignalCheckMode,
        intervalMillis: Long
    ) {
        // Set before anything is launched, because the VPN callback and the ADB loop read the mode
        // to decide whether to stop after one result.
        this.checkMode = checkMode

        registerRealTimeVpnCallback()

        // Cancelling first keeps at most one vpnJob alive across repeated registrations.
        vpnJob?.cancel()
        if (isContinuousMode()) {
            stateMonitor.removeLocationUpdates()
        }
        vpnJob = useCase.launch({ realTimeMockGPSErrorCallback(it) }) { this@DataMonitoring.realTimeMockGPSCallback(this, intervalMillis) }

        rootJob?.cancel()
        rootJob = useCase.launch(null) { this@DataMonitoring.realTimeDebuggerCallback(this, intervalMillis) }

        bootloaderJob?.cancel()
        bootloaderJob = useCase.launch(null) { this@DataMonitoring.realTimeDevelopmentSettingsCallback(this, intervalMillis) }


        adbJob?.cancel()
        adbJob = useCase.launch(null) {
            // Outside continuous mode the loop runs once: cancelAdbJob cancels this coroutine, and
            // the following delay, which checks for cancellation, ends it.
            while (isActive) {
                // devOptionsFlow is derived by comparing the ADB state string with a fixed value.
                // adbFlow carries the separate boolean from isBroadcastStatusWithMatchingSetting.
                devOptionsFlow.emit(
                    sensorSource.getGlobalPrimarySetting() ==
                        `Deobfuscator$devicefingerprint$Release`.getString(-2438482883579882483L)
                )
                adbFlow.emit(sensorSource.isBroadcastStatusWithMatchingSetting())

                if (!isContinuousMode()) {
                    cancelAdbJob()
                }

                delay(intervalMillis)
            }
        }

        debuggableJob?.cancel()
        debuggableJob = useCase.launch(null) { this@DataMonitoring.realTimeHookingDetectedCallback(this, intervalMillis) }

    }

    /**
     * Registers a callback that emits VPN availability changes to [vpnFlow] and emits the
     * current VPN state once. Outside continuous mode the callback is unregistered afterwards.
     */
    @SuppressLint("MissingPermission")
    private suspend fun registerRealTimeVpnCallback() {

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {

                // onAvailable is not a suspend function, so the suspending emit runs in a
                // coroutine launched through useCase.
                useCase.launch {
                    vpnFlow.emit(true)
                    if (!isContinuousMode()) {
                        stopVpnMonitoring()
                    }
                }
            }

            override fun onLost(network: Network) {

                useCase.launch {
                    vpnFlow.emit(false)
                    if (!isContinuousMode()) {
                        stopVpnMonitoring()
                    }
                }
            }
        }

        // The field is stored before registration so that unregisterVpnCallback can find it. A
        // previously registered callback is unregistered before it is overwritten.
        unregisterVpnCallback()
        this.networkCallback = networkCallback

        // NET_CAPABILITY_NOT_VPN is in a NetworkRequest.Builder's default capabilities, so it is
        // removed; otherwise a VPN transport could never match the request.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .build(),
            networkCallback
        )

        // The first state comes from deviceInfo.isConnected() and not from the callback, so
        // collectors receive a value even if no network event ever arrives.
        if (!deviceInfo.isConnected()) {
            vpnFlow.emit(false)
        } else {
            vpnFlow.emit(true)
        }

        // Outside continuous mode the callback stays registered only for the short time between
        // registration and this point, so the emission above is normally the only one.
        if (!isContinuousMode()) {
            unregisterVpnCallback()
        }

    }

    /**
     * Reports each currently detected suspicious signal to [callback].
     */
    fun reportSuspiciousSignals(callback: SuspiciousSignalCallback) {
        // Each check runs on the calling thread, and the callback is invoked only for true
        // results; nothing is reported for a negative result.
        if (isRooted()) {
            callback.onDeviceRooted(true)
        }
        if (isBootloaderUnlocked()) {
            callback.onBootLoaderUnlocked(true)
        }
        if (isDebuggable()) {
            callback.onPackageDebuggable(true)
        }
        if (isAppCloned()) {
            callback.onAppCloningDetected(true)
        }
    }

    fun isAppCloned(): Boolean {
        val filesDirPath = context.getFilesDir().absolutePath

        // An empty files directory path skips both checks and yields false.
        if (!filesDirPath.isNullOrEmpty()) {
            val cloneIndicators = arrayOf(
                `Deobfuscator$devicefingerprint$Release`.getString(-2438432434894023667L),
                `Deobfuscator$devicefingerprint$Release`.getString(-2438432460663827443L),
                `Deobfuscator$devicefingerprint$Release`.getString(-2438432499318533107L),
                `Deobfuscator$devicefingerprint$Release`.getString(-2438432520793369587L),
                `Deobfuscator$devicefingerprint$Release`.getString(-2438432546563173363L)
            )

            // condition to detect cloning
            for (indicator in cloneIndicators) {
                // The first indicator found anywhere in the path decides the result, without the
                // expected-path comparison below.
                if (filesDirPath.contains(indicator)) {
                    return true
                }
            }

            // condition to check that files dir equal to expected path
            var appId = `Deobfuscator$devicefingerprint$Release`.getString(-2438432628167551987L)
            // If the native lookup throws, appId keeps the fixed default, and the comparison below
            // uses that value.
            try {
                appId = ndkMappers.getApplicationId()
            } catch (e: Throwable) {
                CrashReporter.logCrash(e)
            }
            var isClonedApp : Boolean
            // Example: with appId "com.example", the path must be exactly
            // "/data/user/0/com.example/files" or "/data/data/com.example/files"; any other user
            // directory counts as cloned.
            val uriDataUserApp = "/data/user/0/$appId/files"
            val uriDataApp = "/data/data/$appId/files"
            val packageMap = mapOf(
                uriDataUserApp to true,
                uriDataApp to true
            )
            // The map is used as a set: only its keys are checked, and their true values are never
            // read.
            isClonedApp = !packageMap.containsKey(filesDirPath)
            if (isClonedApp) return true
        }
        return false
    }

    internal fun isBootloaderUnlocked(): Boolean {
        return SystemInfoHelper.commandOutputMatches()
    }

    internal fun isDebuggable(): Boolean {
        return appSecurity.isDebuggable()
    }

    internal fun isContinuousMode(): Boolean {
        // Any other mode counts as one-shot checking.
        return checkMode == SuspiciousSignalCheckMode.CONTINUOUS
    }
}
