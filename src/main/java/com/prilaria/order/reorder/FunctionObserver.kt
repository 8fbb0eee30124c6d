package com.prilaria.order.reorder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An adapter that wraps a plain Kotlin lambda (function)
 * into an Android [Observer].
 *
 * Implements:
 * - [Observer] → to react to LiveData emissions
 * - [FunctionAdapter] → exposes the wrapped lambda as its function delegate
 *
 * @param T The type of data emitted by LiveData.
 * @property function The lambda to be executed when data changes.
 */
class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    /**
     * Returns the wrapped lambda (function delegate).
     *
     * @return The original lambda function (T?) -> Unit
     */
    override fun getFunctionDelegate() = function

    /**
     * Compares this instance with another [Observer] that is also a
     * [FunctionAdapter] by their function delegates.
     *
     * @param other The object to compare.
     * @return true if both wrap the same function delegate, false otherwise.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * Returns the hash code of the wrapped function delegate.
     *
     * Consistent with [equals] to satisfy Java's `equals/hashCode` contract.
     *
     * @return The hash code of the underlying lambda.
     */
    override fun hashCode() = function.hashCode()

    /**
     * Called when the observed LiveData emits a new value.
     *
     * Forwards the emitted value to the wrapped lambda function.
     *
     * @param t The new value emitted by LiveData (nullable).
     */
    override fun onChanged(t: T?) = function(t)
}
