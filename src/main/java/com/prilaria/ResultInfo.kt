/*
 * ResultInfo holds a single raw value, and the runtime type of that value decides its state. A
 * Failure, Progress or None instance marks those states, and any other value counts as success.
 * The companion factories build each state and set the mutable tag. map and onSuccess act only on
 * success, and onFailure acts only on failure. The accessors check the type of raw and return null
 * when the state does not match, so callers can test isSuccess and friends or read value directly.
 */
package com.prilaria

import java.io.Serializable

class ResultInfo<out T>(val raw: Any) {
    var tag: Any? = null

    inline fun <R> map(block: (T) -> R): ResultInfo<R> = when {
        // A null block result becomes None(null) rather than a success, since raw is non-null Any.
        // Non-success states pass through unchanged via retype, and the new instance starts with a
        // null tag.
        isSuccess -> block(raw as T)?.let { ResultInfo<R>(it) } ?: ResultInfo<R>(None(null))
        else -> retype<R>()
    }

    val value: T?
        get() = if (!isNone && !isFailure && !isProgress)
            raw as? T
        else null

    val failure: Failure?
        get() = raw as? Failure

    val errorMessage: String?
        get() = (raw as? Failure)?.message

    val exception: Throwable?
        get() = ((raw as? Failure)?.let { it.exception ?: it.message?.let(::Throwable) })

    val progressTag: Any?
        get() = (raw as? Progress)?.tag

    val isFailure: Boolean
        get() = raw is Failure

    val isProgress: Boolean
        get() = raw is Progress

    val isNone: Boolean
        get() = raw is None

    /**
     * Success is defined by exclusion, so any raw value that is not one of the three marker
     * classes qualifies.
     */
    val isSuccess: Boolean
        get() = !isProgress && !isNone && !isFailure

    inline fun onFailure(block: Failure.() -> Unit): ResultInfo<T> {
        if (isFailure) block(raw as Failure)
        return this
    }

    inline fun onSuccess(block: T.() -> Unit): ResultInfo<T> {
        if (isSuccess) block(raw as T)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> retype(): ResultInfo<R> =
        ResultInfo<R>(raw)

    override fun toString(): String = when {
        isProgress -> "Result.progress"
        isSuccess -> "Result.success"
        isFailure -> "Result.error"
        isNone -> "Result.none"
        else -> raw.toString()
    }

    class Failure(
        @JvmField val exception: Throwable? = null,
        val message: String? = null,
        val code: Int? = null,
        val payload: Any? = null
    ) : Serializable {
        @Suppress("UNCHECKED_CAST")
        override fun equals(other: Any?) = other is Failure && exception == other.exception
        override fun hashCode() = exception?.hashCode() ?: 0
        override fun toString(): String = "Failure($exception)"
    }

    class Progress(val tag: Any? = null)

    class None(private val tag: Any?)

    companion object {
        fun <T : Any> success(value: T, tag: Any? = null): ResultInfo<T> =
            ResultInfo<T>(value).also { it.tag = tag }

        /**
         * The message defaults to the exception's message, and any is stored both as the Failure
         * payload and as the wrapper's tag.
         */
        fun <T : Any> failure(
            exception: Throwable? = null,
            message: String? = null,
            code: Int? = null,
            any: Any? = null
        ): ResultInfo<T> =
            ResultInfo<T>(Failure(exception, message ?: exception?.message, code, any)).also { it.tag = any }

        fun <T : Any> progress(tag: Any? = null): ResultInfo<T> =
            ResultInfo<T>(Progress(tag)).also { it.tag = tag }

        fun <T : Any> none(tag: Any? = null): ResultInfo<T> =
            ResultInfo<T>(None(tag)).also { it.tag = tag }
    }
}
