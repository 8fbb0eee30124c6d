package com.renvelia.base.coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Lazily holds the Main, Default and IO dispatchers. getScope returns Default, which is resolved
 * on its first call.
 */
class CoroutineScopeProvider {

    private val mainDispatcher = lazy { Dispatchers.Main }

    private val scope = lazy { Dispatchers.Default }

    private val ioDispatcher = lazy { Dispatchers.IO }

    fun getScope() : CoroutineContext
    {
        return scope.value
    }
}
