package com.prilaria.service

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer backed by a function; two instances are equal when they wrap the same function.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality by wrapped function lets removeObserver find an observer wrapping the same lambda
     * even from a new wrapper.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            (this.getFunctionDelegate() == other.getFunctionDelegate())
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Kept consistent with equals by hashing the same delegate.
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
