/*
 * Wraps a Kotlin lambda as a LiveData Observer whose onChanged calls it. Equality and hash follow
 * the wrapped function, so two adapters around one lambda count as the same observer.
 */
package com.prilaria.subscription.activities

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<T>(private val function: (T) -> Unit) :
    FunctionAdapter, Observer<T> {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode() = getFunctionDelegate().hashCode()
}
