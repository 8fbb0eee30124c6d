/*
 * Sealed outcome of a Butler call: Success carries data, and three failure cases extend
 * ButlerResult<Nothing>, which the out variance lets stand for any T.
 */
package com.prilaria.butler.data.api.model

// ================================================================
//  Generic wrapper
// ================================================================

/**
 * Simple wrapper for op results from Butler service.
 */
sealed class ButlerResult<out T> {
    data class Success<T>(val data: T) : ButlerResult<T>()

    /**
     * Both fields have defaults, so Error() may carry no detail.
     */
    data class Error(val message: String = "", val exception: Exception? = null) : ButlerResult<Nothing>()

    data object UserUnauthenticated : ButlerResult<Nothing>()

    data object SessionExpired : ButlerResult<Nothing>()
}
