package com.renvelia.devicefingerprint

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.renvelia.autoclickdetection.AutoClickDetector
import com.renvelia.base.DebugState
import com.renvelia.base.Environment
import com.renvelia.base.ModuleFactory
import com.renvelia.base.Result
import com.renvelia.base.models.BureauConfig
import com.renvelia.devicefingerprint.analytics.AnalyticsLogger
import com.renvelia.devicefingerprint.data.remote.RemoteDataSource
import com.renvelia.devicefingerprint.di.DeviceFingerprintComponent
import com.renvelia.devicefingerprint.models.DeviceInfo
import com.renvelia.devicefingerprint.models.ErrorResponse
import com.renvelia.devicefingerprint.models.PayLoadCallback
import com.renvelia.devicefingerprint.models.SendDataCallback
import com.renvelia.devicefingerprint.models.SubmitResponse
import com.renvelia.devicefingerprint.models.SuspiciousSignalCallback
import com.renvelia.devicefingerprint.models.SuspiciousSignalCheckMode
import com.renvelia.devicefingerprint.models.devicedataholder.Insights
import com.renvelia.devicefingerprint.models.devicedataholder.MaxDeviceDataHolder
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.DataCallback
import com.renvelia.devicefingerprint.tools.PrefsStore
import com.renvelia.devicefingerprint.usecases.EncryptedDeviceDataUseCase
import com.renvelia.devicefingerprint.usecases.EncryptedLocalSignalsUseCase
import com.renvelia.devicefingerprint.usecases.GsonHolder
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher
import com.renvelia.devicefingerprint.usecases.PayloadDecryptor
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release` as Deobfuscator

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Job

class DeviceFingerprint(
    internal val application: Application,
    private val environment: Environment,
    private val credentialId: String,
    private val debugMode: Boolean
) {

    constructor(
        application: Application,
        credentialId: String,
        environment: Environment,
        debugMode: Boolean
    ) : this(application, environment, credentialId, debugMode)

    internal lateinit var fingerprintRepository: DataMapper
    lateinit var remoteDataSource: RemoteDataSource
    lateinit var taskRunner: IOCoroutineDispatcher
    internal lateinit var collector: DataMonitoring
    lateinit var gson: Gson
    lateinit var analytics: AnalyticsLogger
    lateinit var autoClickDetector: AutoClickDetector
    /**
     * This stays null until something assigns it; checkSuspiciousSignals receives its callback as
     * a parameter.
     */
    internal var suspiciousSignalCallback: SuspiciousSignalCallback? = null
    internal var loadDurationMs: Long = 0
    internal var parseDurationMs: Long = 0
    internal var encryptDurationMs: Long = 0
    internal var initDurationMs: Long = 0
    internal var networkDurationMs: Long = 0
    internal var totalDurationMs: Long = 0
    internal lateinit var deviceDataUseCase: EncryptedDeviceDataUseCase
    lateinit var insightsUseCase: GsonHolder
    internal lateinit var configUseCase: EncryptedLocalSignalsUseCase
    internal val deviceDataHolder = MaxDeviceDataHolder()

    internal var encryptJob: Job? = null
    internal var submitJob: Job? = null
    internal var insightsJob: Job? = null

    internal var sessionJob: Job? = null
    internal var refreshJob: Job? = null
    internal var timerJob: Job? = null
    internal var retryJob: Job? = null
    internal var pollJob: Job? = null

    init {
        try {
            // Injection must come first: analytics and autoClickDetector used just below are
            // lateinit and filled by the component.
            initializeComponent()

            with(analytics) {
                // These are exposed on the companion so code without an instance can reach them;
                // they are replaced each time an instance is constructed.
                sharedAnalytics = this
                sharedAutoClickDetector = autoClickDetector
                logEvent(Deobfuscator.getString(-2438467997223234547L), JsonObject().apply {
                    addProperty(Deobfuscator.getString(-2438468061647743987L), credentialId)
                    addProperty(Deobfuscator.getString(-2438468100302449651L), environment.name)
                })
            }

            // The blank-credential check runs after the first analytics event, so that event is
            // still logged; the thrown Error is caught below and only logged, so the instance is
            // still constructed with an empty credential.
            if (credentialId.isEmpty()) {
                throw Error(Deobfuscator.getString(-2438468151842057203L))
            }
            analytics.logEvent(Deobfuscator.getString(-2438468297870945267L), JsonObject().apply {
                addProperty(Deobfuscator.getString(-2438468413835062259L), credentialId)
                addProperty(Deobfuscator.getString(-2438468452489767923L), environment.name)
            })

            // A random UUID is stored only when the stored value reads back empty, so it survives
            // later constructions until PrefsStore is cleared.
            if (PrefsStore.getVerifiedValue(
                    application,
                    Deobfuscator.getString(-2438468504029375475L),
                    Deobfuscator.getString(-2438468641468328947L)
                ).isEmpty()
            ) {
                PrefsStore.saveVerifiedValue(
                    application,
                    Deobfuscator.getString(-2438468645763296243L),
                    UUID.randomUUID().toString()
                )
            }
        } catch (t: Throwable) {
            // Every failure during construction, including injection, is swallowed here, so
            // lateinit fields may be uninitialized and later calls that touch them can throw.
            CrashReporter.logCrash(t)
        }
    }

    private fun initializeComponent() {
        DeviceFingerprintComponent.builder()
            .build(application, environment, credentialId, debugMode)
            .injectMembers(this)
    }

    companion object helper {
        init {
            Deobfuscator.getString(-2438474199156009971L)
        }

        @Volatile
        private var instance: DeviceFingerprint? = null
        private val lock = Any()

        var initializing = false
            private set
        internal val modules =
            ConcurrentHashMap<Class<out ModuleFactory>, ModuleFactory>()
        lateinit var sessionInfo: DeviceInfo

        var sharedAnalytics: AnalyticsLogger? = null
            private set
        var sharedAutoClickDetector: AutoClickDetector? = null
            private set

        /**
         * putIfAbsent is keyed by the module's runtime class, so a second instance of the same
         * class is ignored and the first one stays registered.
         */
        fun addModule(module: ModuleFactory) {
            val moduleClass = module.javaClass
            if (modules.putIfAbsent(moduleClass, module) != null) {
                Deobfuscator.getString(-2438488660310895603L)
                "Module ${moduleClass.simpleName} is already added. Skipping."
            } else {
                Deobfuscator.getString(-2438488737620306931L)
                "Module ${moduleClass.simpleName} added and initialized"
            }
        }

        /**
         * The session state and modules are reset under the lock, so two concurrent calls cannot
         * interleave. sessionInfo is replaced before the new instance is built, and initializing
         * is true only while that happens. If the constructor throws it is not caught here, and
         * initializing stays true.
         */
        fun initialize(config: BureauConfig, enabled: Boolean) {
            synchronized(lock) {
                sessionInfo = DeviceInfo()
                sessionInfo.saveInstanceId(UUID.randomUUID().toString())
                sessionInfo.setEnabled(enabled)
                initializing = true
                // Clearing modules means any addModule call made before initialize is discarded.
                modules.clear()
                val credentialId = config.credentialId
                val environment = config.environment
                val debugMode = DebugState.debug
                val application = config.application
                instance = DeviceFingerprint(application, credentialId, environment, debugMode)
                initializing = false
            }
        }

        fun hasRequiredPermissions(context: Context): Boolean {
            return hasPermissions(context, listOf(Deobfuscator.getString(-2438489029678083059L)))
        }

        /**
         * Any exception from the permission check is logged and treated as not granted.
         */
        fun hasPermission(context: Context, permission: String): Boolean {
            var granted = false
            try {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted = true
                }
            } catch (t: Throwable) {
                CrashReporter.logCrash(t)
            }
            return granted
        }

        /**
         * An empty list returns true. Unlike hasPermission, exceptions here propagate to the
         * caller.
         */
        fun hasPermissions(context: Context, permissions: List<String>): Boolean {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun getInstance(): DeviceFingerprint? {
            return instance
        }

        /**
         * Returns (true, id) when a new id was created and (false, id) when one already existed.
         * On failure it returns false with a fixed default string. This throws internally and
         * falls back to the default if initialize has not yet set sessionInfo.
         */
        fun getOrCreateDeviceId(): Pair<Boolean, String> {
            var result = Pair(false, Deobfuscator.getString(-2438470393814985715L))
            try {
                if (sessionInfo.deviceId().isEmpty()) {
                    val id = UUID.randomUUID().toString()
                    sessionInfo.saveEventId(id)
                    sessionInfo.saveDeviceId(id)
                    result = Pair(true, id)
                } else {
                    result = Pair(false, sessionInfo.deviceId())
                }
            } catch (t: Throwable) {
                CrashReporter.logCrash(t)
            }
            return result
        }

        internal suspend fun submitFingerprintSuspend(
            instance: DeviceFingerprint,
            callback: DataCallback?,
            payLoadCallback: PayLoadCallback?
        ) {
            instance.submitFingerprint(callback, payLoadCallback)
        }
    }

    /**
     * Cancels all ongoing jobs in the DeviceFingerprint SDK.
     * This method stops all running coroutines and jobs.
     */
    fun cancelJobs() {
        // collector's jobs are cancelled first; if any step throws, the remaining jobs are left
        // running and the failure is only logged.
        try {
            analytics.logEvent(Deobfuscator.getString(-2438473834083789811L))
            collector.cancelJobs()
            sessionJob?.cancel()
            refreshJob?.cancel()
            timerJob?.cancel()
            retryJob?.cancel()
            encryptJob?.cancel()
            submitJob?.cancel()
            insightsJob?.cancel()
            pollJob?.cancel()
            analytics.logEvent(Deobfuscator.getString(-2438473950047906803L))
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            analytics.logError(Deobfuscator.getString(-2438474083191892979L), t)
        }
    }

    /**
     * Collects and submits device fingerprint data.
     *
     * This is the main data submission method that encrypts the collected device signals
     * and sends them to the server for analysis.
     *
     * @param callback The callback to handle the result of the data collection and submission.
     * @param payloadCallback Optional callback to receive the encrypted payload.
     */
    internal suspend fun submitFingerprint(
        callback: DataCallback?,
        payloadCallback: PayLoadCallback?
    ) {
        // encryptDuration measures only this encryption call; the other durations are fields
        // filled elsewhere and are logged as they currently stand.
        val totalStart = System.currentTimeMillis()
        val encryptionResult = deviceDataUseCase.encryptDeviceData(deviceDataHolder)
        val encryptDuration = System.currentTimeMillis() - totalStart
        analytics.logEvent(Deobfuscator.getString(-2438472300780465139L), JsonObject().apply {
            addProperty(Deobfuscator.getString(-2438472395269745651L), initDurationMs)
            addProperty(Deobfuscator.getString(-2438472485464058867L), networkDurationMs)
            addProperty(Deobfuscator.getString(-2438472618608045043L), parseDurationMs)
            addProperty(Deobfuscator.getString(-2438472730277194739L), loadDurationMs)
            addProperty(Deobfuscator.getString(-2438472846241311731L), encryptDurationMs)
            addProperty(Deobfuscator.getString(-2438472966500396019L), encryptDuration)
            addProperty(Deobfuscator.getString(-2438473116824251379L), totalDurationMs)
        })

        when (encryptionResult) {
            is Result.Success -> {
                val encryptedDeviceData = encryptionResult.data
                val encryptedIV = encryptedDeviceData.eaIV
                val encryptedKey = encryptedDeviceData.eaKey

                // An empty IV or key is treated as a failed encryption even though the result was
                // Success, so the payload is never handed out or sent.
                if (encryptedIV.isEmpty() || encryptedKey.isEmpty()) {
                    analytics.logEvent(
                        Deobfuscator.getString(-2438473224198433779L), JsonObject().apply {
                            addProperty(Deobfuscator.getString(-2438473327277648883L), 1434)
                            addProperty(
                                Deobfuscator.getString(-2438473370227321843L),
                                Deobfuscator.getString(-2438473426061896691L)
                            )
                        })
                    callback?.onError(
                        ErrorResponse(
                            eventContent = Deobfuscator.getString(-2438473524846144499L),
                            eventType = Deobfuscator.getString(-2438473580680719347L),
                            eventId = sessionInfo.eventId.also {
                                sessionInfo.saveEventId(Deobfuscator.getString(-2438470389520018419L))
                            }
                        )
                    )
                    return
                }

                // Invoke the payload callback if provided
                payloadCallback?.onResult(encryptedDeviceData.payload)
                analytics.logEvent(Deobfuscator.getString(-2438473602155555827L))

                remoteDataSource.submitDeviceData(encryptedDeviceData, object : SendDataCallback {
                    override fun onSuccess(payload: String?) {
                        // Stored prefs are cleared on both success and error, so the UUID saved in
                        // the constructor is regenerated by the next construction.
                        PrefsStore.clearAll(application)
                        if (payload != null) {
                            val gsonHolder = insightsUseCase
                            // The IV and key come from the use case, not from the encrypted data,
                            // so they must still match the ones used for this request when the
                            // response arrives.
                            val encryptedIV = deviceDataUseCase.getDeviceDataIv()
                            val encryptionKey = deviceDataUseCase.getDeviceDataKey()

                            // A decryption or parse failure yields null insights rather than an
                            // error, so the caller still gets onResult.
                            val decryptedJwt = try {
                                PayloadDecryptor.decryptPayload(
                                    encryptedHex = payload,
                                    ivString = encryptedIV,
                                    keyString = encryptionKey
                                )?.let { payloadMap ->
                                    // Convert map back to JSON string
                                    val jsonString = gsonHolder.gson.toJson(payloadMap)
                                    // Parse the JSON string into an Insights object
                                    gsonHolder.gson.fromJson(
                                        jsonString,
                                        Insights::class.java
                                    )
                                }
                            } catch (t: Throwable) {
                                CrashReporter.logCrash(t)
                                null
                            }

                            // consumeDeviceId is called inside the callback, so every result
                            // carries the event id and resets it.
                            callback?.onResult(
                                SubmitResponse(
                                    Deobfuscator.getString(-2438480229290093555L),
                                    consumeDeviceId(),
                                    decryptedJwt
                                )
                            )
                        }
                        else {
                            callback?.onResult(
                                SubmitResponse(
                                    Deobfuscator.getString(-2438480263649831923L),
                                    consumeDeviceId()
                                )
                            )
                        }
                        analytics.logEvent(Deobfuscator.getString(-2438480298009570291L), JsonObject().apply {
                            addProperty(Deobfuscator.getString(-2438480379613948915L), initDurationMs)
                            addProperty(Deobfuscator.getString(-2438480469808262131L), networkDurationMs)
                            addProperty(Deobfuscator.getString(-2438480602952248307L), parseDurationMs)
                            addProperty(Deobfuscator.getString(-2438480714621398003L), loadDurationMs)
                            addProperty(Deobfuscator.getString(-2438480830585514995L), encryptDurationMs)
                            addProperty(Deobfuscator.getString(-2438480950844599283L), totalDurationMs)
                        })
                    }

                    override fun onError(errorContent: String?, eventType: String, t: Exception?) {
                        PrefsStore.clearAll(application)
                        callback?.onError(
                            ErrorResponse(
                                eventContent = errorContent
                                    ?: Deobfuscator.getString(-2438481101168454643L),
                                eventType = eventType,
                                eventId = consumeDeviceId()
                            )
                        )
                        val gson = Gson()
                        analytics.logEvent(Deobfuscator.getString(-2438481126938258419L), JsonObject().apply {
                            addProperty(Deobfuscator.getString(-2438481208542637043L), initDurationMs)
                            addProperty(Deobfuscator.getString(-2438481298736950259L), networkDurationMs)
                            addProperty(Deobfuscator.getString(-2438481431880936435L), parseDurationMs)
                            addProperty(Deobfuscator.getString(-2438481543550086131L), loadDurationMs)
                            addProperty(Deobfuscator.getString(-2438481659514203123L), encryptDurationMs)
                            addProperty(Deobfuscator.getString(-2438481779773287411L), totalDurationMs)
                            addProperty(Deobfuscator.getString(-2438481887147469811L), eventType)
                            addProperty(Deobfuscator.getString(-2438481930097142771L), errorContent)
                            addProperty(Deobfuscator.getString(-2438482011701521395L), t?.message)
                            addProperty(
                                Deobfuscator.getString(-2438482067536096243L),
                                t?.cause?.let { it.stackTraceToString() }
                            )
                            addProperty(Deobfuscator.getString(-2438482114780736499L), t?.localizedMessage)
                        })
                        // On error the whole encrypted request object is serialized into an
                        // analytics event.
                        analytics.logEvent(
                            Deobfuscator.getString(-2438482209270017011L),
                            JsonParser.parseString(
                                gson.toJson(encryptedDeviceData)
                            ).asJsonObject
                        )
                    }
                }, credentialId)
            }

            is Result.Failure -> {
                // With no callback, an encryption failure is only logged and the event id is not
                // reset.
                if (callback != null) {
                    callback.onError(
                        ErrorResponse(
                            eventContent = "Error in encryption: ${encryptionResult.error.message}",
                            eventType = Deobfuscator.getString(-2438473709529738227L),
                            eventId = sessionInfo.eventId.also {
                                sessionInfo.saveEventId(Deobfuscator.getString(-2438470389520018419L))
                            }
                        )
                    )
                }
                analytics.logError(Deobfuscator.getString(-2438473731004574707L), encryptionResult.error)
            }
        }
    }

    fun toBureauConfig() : BureauConfig {
        return BureauConfig(
            credentialId = credentialId,
            environment = environment,
            application = application
        )
    }

    /**
     * Sets a tag for the current session.
     *
     * @param tag The tag to associate with the session.
     */
    fun setTag(tag: String) {
        try {
            analytics.logEvent(Deobfuscator.getString(-2438470110347144179L))
            sessionInfo.saveTag(tag)
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            analytics.logError(Deobfuscator.getString(-2438470179066620915L), t)
        }
    }

    /**
     * Sets the session data for the current session.
     *
     * @param data A string containing session-related information.
     */
    fun setSessionData(data: String) {
        try {
            analytics.logEvent(Deobfuscator.getString(-2438470522664004595L))
            sessionInfo.saveSessionData(data)
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            analytics.logError(Deobfuscator.getString(-2438470582793546739L), t)
        }
    }

    /**
     * Updates client metadata with the provided key-value pairs.
     *
     * This can be used to attach custom metadata to the device fingerprint.
     *
     * @param metaInfo A map of metadata keys and values to be updated.
     */
    fun updateClientMetaInfo(
        metaInfo: Map<String, String>
    ) {
        try {
            analytics.logEvent(Deobfuscator.getString(-2438470681577794547L))
            deviceDataHolder.clientMetaInfo = metaInfo
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            analytics.logError(Deobfuscator.getString(-2438470758887205875L), t)
        }
    }

    /**
     * Collects device data for analysis and returns the result via a callback.
     *
     * @param callback The callback to handle errors or success.
     */
    fun collectDeviceData(callback: DataCallback) {
        startCollection(callback, null)
    }

    /**
     * Collects device data and provides an encrypted payload string via a callback.
     *
     * @param callback The callback to handle errors.
     * @param payloadCallback The callback to handle the encrypted payload.
     */
    fun collectDeviceDataWithPayload(
        callback: DataCallback,
        payloadCallback: PayLoadCallback
    ) {
        startCollection(callback, payloadCallback)
    }

    private fun startCollection(
        callback: DataCallback,
        payloadCallback: PayLoadCallback?
    ) {
        // A device id is minted only when none exists; the same UUID is also stored as the event
        // id, so the first submission after a reset reports that id.
        if (sessionInfo.deviceId().isEmpty()) {
            val id = UUID.randomUUID().toString()
            sessionInfo.saveEventId(id)
            sessionInfo.saveDeviceId(id)
        }

        analytics.logEvent(
            Deobfuscator.getString(
                if (payloadCallback != null) -2438471321527921651L else -2438471433197071347L
            )
        )

        try {
            // A session id shorter than 3 characters is rejected the same as an empty one: the
            // caller gets onError, the event id is consumed, and no collection job is launched.
            if (sessionInfo.sessionId()
                    .isEmpty() || sessionInfo.sessionId().length < 3
            ) {
                callback.onError(
                    ErrorResponse(
                        eventType = Deobfuscator.getString(-2438471712369945587L),
                        eventContent = Deobfuscator.getString(-2438471501916548083L),
                        eventId = sessionInfo.eventId.also {
                            sessionInfo.saveEventId(Deobfuscator.getString(-2438470389520018419L))
                        }
                    )
                )
                analytics.logEvent(
                    Deobfuscator.getString(-2438471733844782067L), JsonObject().apply {
                        addProperty(Deobfuscator.getString(-2438471798269291507L), 1435)
                        addProperty(
                            Deobfuscator.getString(-2438471841218964467L),
                            Deobfuscator.getString(-2438471897053539315L)
                        )
                    }
                )
            } else {
                // Trigger location collection
                fingerprintRepository.locationCollector.requestLocationUpdates2(true)
                // The handler is null here, so failures inside SubmitDataContinuation are not
                // reported through this catch block; this try/catch only covers the launch itself
                // and the checks above it.
                taskRunner.launch(null) {
                    this@DeviceFingerprint.submitFingerprintSuspend(callback, payloadCallback)
                }
            }
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            callback.onError(
                ErrorResponse(
                    eventType = Deobfuscator.getString(-2438472107506936819L),
                    eventContent = "error -> ${t.message}, message -> ${t.localizedMessage}, stacktrace -> ${
                        t.stackTraceToString()
                    } ",
                    eventId = sessionInfo.eventId.also {
                        sessionInfo.saveEventId(Deobfuscator.getString(-2438470389520018419L))
                    }
                )
            )
            analytics.logError(
                Deobfuscator.getString(
                    if (payloadCallback == null) -2438472128981773299L else -2438472193406282739L
                ),
                t
            )
        }
    }

    fun checkSuspiciousSignals(
        checkMode: SuspiciousSignalCheckMode,
        timeout: Long,
        callback: SuspiciousSignalCallback,
        uuid: String?,
        riskTags: Map<String, String>?
    ) {
        taskRunner.launch(
            onCatch = { CrashReporter.logCrash(it) },
            onTry = {
                setSuspiciousOfflineSignalsMonitoring(
                    callback,
                    uuid,
                    checkMode,
                    timeout,
                    riskTags.orEmpty()
                )
            }
        )
    }

    /**
     * Returns the current event id and then overwrites it with a fixed reset value, so each id is
     * reported at most once. Every success and error path below calls this (or the same inline
     * also-block), which means the next submission needs a fresh id from startCollection.
     */
    private fun consumeDeviceId(): String {
        val sessionDeviceId = sessionInfo.eventId
        sessionInfo.saveEventId(Deobfuscator.getString(-2438470389520018419L))
        return sessionDeviceId
    }
}
