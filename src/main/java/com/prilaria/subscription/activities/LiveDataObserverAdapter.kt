package com.prilaria.subscription.activities

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality follows the wrapped function, so two adapters around one lambda compare equal.
 */
class LiveDataObserverAdapter<T>(private val function: (T) -> Unit) :
    FunctionAdapter, Observer<T> {
    override val functionDelegate = function

    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
