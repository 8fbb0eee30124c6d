/*
 * Wraps a lambda as a LiveData Observer that passes each value to it; equality and hash follow the
 * lambda, so separate wrappers of one lambda count as one observer for removal.
 */
package com.prilaria.chat

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        when {
            other is Observer<*> && other is FunctionAdapter ->
                getFunctionDelegate() == other.functionDelegate
            else -> false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
