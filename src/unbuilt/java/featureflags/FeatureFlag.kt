package featureflags

import app.common.Logger
import features.FeatureHubHelper

/**
 * Keeps a flag name and its default value. Each subclass asks FeatureHubHelper for the live value
 * and passes the default as the fallback.
 */
abstract class FeatureFlag<T>(
    private val name: String,
    private val default: T,
) {
    protected val getValue: T get() = default
    protected val getName: String get() = name

    abstract fun resolveValue(): T

    /** The live value, as callers read it. */
    val value: T get() = resolveValue()

    class BooleanFlag(
        name: String,
        value: Boolean = false,
    ) : FeatureFlag<Boolean>(name, value) {
        override fun resolveValue() = FeatureHubHelper.getBooleanFlag(getName, getValue)

        fun isEnabled(): Boolean = resolveValue()
    }

    class StringFlag(
        name: String,
        default: String,
    ) : FeatureFlag<String>(name, default) {
        override fun resolveValue() = FeatureHubHelper.getStringFlag(getName, getValue)
    }

    class LoggedStringFlag(
        name: String,
        default: String,
    ) : FeatureFlag<String>(name, default) {
        /**
         * An empty remote string falls back to the default, so this never returns empty unless the
         * default is empty.
         */
        override fun resolveValue(): String {
            val value = FeatureHubHelper.getStringFlag(getName, getValue)
            // Logs only whether a value is set, never the value itself.
            Logger.debug("FeatureFlags_apiEncryptionKey: getVariant - valueSet=${value.isNotEmpty()}")
            return if (value.isEmpty()) getValue else value
        }
    }

    class IntFlag(
        name: String,
        value: Int,
    ) : FeatureFlag<Int>(name, value) {
        override fun resolveValue() = FeatureHubHelper.getIntFlag(getName, getValue)
    }

    class ObjectFlag<T : Any>(
        name: String,
        default: T,
    ) : FeatureFlag<T>(name, default) {
        override fun resolveValue() = FeatureHubHelper.getJsonFlag(getName, getValue)
    }
}
