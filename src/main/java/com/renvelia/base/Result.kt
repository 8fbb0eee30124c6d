/*
 * Two-way outcome: Success holds data and Failure holds error, with both types covariant and
 * allowed to be null.
 */
package com.renvelia.base

sealed class Result<out SUCCESS : Any?, out FAILURE : Any?> {
    data class Success<out SUCCESS, out FAILURE>(val data: SUCCESS) : Result<SUCCESS, FAILURE>()

    data class Failure<out SUCCESS, out FAILURE>(val error: FAILURE) : Result<SUCCESS, FAILURE>()
}
