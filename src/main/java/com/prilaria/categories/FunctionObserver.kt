/*
 * Passes each observed value to the wrapped function. Equality and hash follow the function rather
 * than the wrapper, so a new wrapper matches an earlier one built on the same function.
 */
package com.prilaria.categories

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any) -> Unit,
) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate matches, whatever its
     * concrete class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            (getFunctionDelegate() == other.functionDelegate)

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
