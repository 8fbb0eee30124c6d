package com.prilaria.utils

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Pair
import app.common.noOp
import app.common.Logger
import com.renvelia.base.Environment
import com.renvelia.base.models.BureauConfig
import com.renvelia.devicefingerprint.BureauAPI
import com.renvelia.devicefingerprint.models.ErrorResponse
import com.renvelia.devicefingerprint.models.SubmitResponse
import com.renvelia.devicefingerprint.tools.DataCallback
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import featureflags.FeatureFlags
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds at most one instance, created only while the Bureau SDK feature flag is on.
 */
class BureauManager private constructor(private val context: Application) {

    companion object {
        @Volatile
        private var instance: BureauManager? = null

        private fun getInstance(): BureauManager? = instance

        private fun setInstance(value: BureauManager?) {
            instance = value
        }

        fun getOrCreate(context: Application): BureauManager? {
            // Double-checked locking: the unlocked read skips the lock once an instance exists,
            // and the second read inside the lock stops two threads from both creating one.
            return getInstance() ?: run {
                noOp()
                // Every caller locks the same shared Unit object, so creation is serialized across
                // the whole process.
                synchronized(Unit) {
                    getInstance() ?: run {
                        val isSdkEnabled = FeatureFlags.bureauSdkEnabled.isEnabled()

                        // No instance is kept while the SDK is disabled
                        if (!isSdkEnabled) return null
                        BureauManager(context).also { setInstance(it) }
                    }
                }
            }
        }
    }

    /**
     * Initialises the SDK again on every call and returns a fresh random event id that callers
     * here ignore.
     */
    private fun initBureauSdk(): String {
        val clientId = Secrets().getBureauProdCredentialId("yeDeD9ydSVEo")
        val eventId = UUID.randomUUID().toString()
        BureauAPI.init(
            BureauConfig(
                clientId,
                Environment.ENV_PRODUCTION,
                context,
            )
        )
        return eventId
    }

    /**
     * Resumes with null when the flag is off or the submission fails, and with the SDK's event id
     * on success. The continuation must be resumed exactly once per call.
     */
    suspend fun requestEventId(userId: String, source: String): String? = suspendCoroutine<String?> { continuation ->
        if (FeatureFlags.bureauSdkEnabled.isEnabled().not()) {
            continuation.resume(null)
            return@suspendCoroutine
        }
        @Suppress("UNUSED_VARIABLE")
        val eventId = initBureauSdk()
        BureauAPI.setFlow("Test Flow 1")
        BureauAPI.setUserId(userId)

        // The submit call is posted to the main thread, so the coroutine stays suspended until a
        // callback fires.
        Handler(Looper.getMainLooper()).post(SubmitTask(source, continuation))
    }

    private class SubmitTask(
        private val source: String,
        private val continuation: Continuation<String?>
    ) : Runnable {

        override fun run() {
            BureauAPI.submit(SubmitCallback(source, continuation))
        }

        class SubmitCallback(
            private val source: String,
            private val continuation: Continuation<String?>
        ) : DataCallback {

            override fun onError(errorMessage: ErrorResponse) {
                Logger.debug(
                    "tlog1 Bureau SDK onError: ${errorMessage.errorCode}/${errorMessage.message}, eventID: ${errorMessage.eventId},"
                )
                // Only error code "409" is reported to Sentry. Every other error is only logged at
                // debug level.
                if (errorMessage.errorCode == "409") {
                    val params = listOf(
                        Pair("event_id", errorMessage.eventId),
                        Pair("source", source),
                        Pair("is_success", "false"),
                        Pair("error_code", errorMessage.errorCode)
                    )
                    SentryErrorReporter().logInfo("Bureau submission", params)
                }
                // Resumes on every error path so the suspended caller never hangs.
                continuation.resume(null)
            }

            override fun onResult(message: SubmitResponse) {
                Logger.debug(
                    "tlog1 Bureau SDK onResult: ${message.message}, eventID:${message.eventId}"
                )
                continuation.resume(message.eventId)
            }
        }
    }
}
