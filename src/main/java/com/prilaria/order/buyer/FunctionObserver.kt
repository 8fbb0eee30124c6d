package com.prilaria.order.buyer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards changes to [function]; it is equal to any other
 * observer adapting the same function.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter
{
    // Observers adapting the same function compare equal, so removing one by its function removes
    // the one registered.
    override fun onChanged(notification: T) = function.invoke(notification)
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
