package app.bridge2

import featureflags.FeatureFlags
import io.sentry.Sentry

object AppLogger {

    private var loggingEnabled: Boolean? = null

    fun isLoggingEnabled(): Boolean {
        if (loggingEnabled == null) {
            // Flags are read once and cached for the lifetime of the object, so toggling them
            // later has no effect until the process restarts.
            loggingEnabled = FeatureFlags.debugLogs.resolveValue() || FeatureFlags.debugUser.resolveValue()
        }
        return loggingEnabled ?: false
    }

    private enum class LogLevel {
        WARN,
        DEBUG,
        ERROR,
        INFO,
        VERBOSE
    }

    fun debug(msg: String) {
        log(msg, LogLevel.DEBUG, null)
    }

    fun error(msg: String) {
        log(msg, LogLevel.ERROR, null)
    }

    fun errorWithThrowable(msg: String, throwable: Throwable) {
        log(msg, LogLevel.ERROR, throwable)
    }

    fun info(msg: String) {
        log(msg, LogLevel.INFO, null)
    }

    fun warn(msg: String) {
        log(msg, LogLevel.WARN, null)
    }

    private fun log(msg: String, level: LogLevel, throwable: Throwable?) {
        // Level and throwable are accepted but not used; every level goes to the same sink.
        logToSentry(msg)
    }

    private fun logToSentry(msg: String) {
        if (isLoggingEnabled()) {
            // Failures while sending are swallowed so logging can never crash the caller.
            try {
                Sentry.addBreadcrumb(msg)
            } catch (ex: Exception) {
                // ignore
            }
        }
    }
}
