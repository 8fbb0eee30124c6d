/*
 * Adapts a lambda to a LiveData Observer, forwarding each value unchanged.
 */
package com.prilaria.shopmenu

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }
}
