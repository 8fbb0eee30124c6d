/*
 * Defines a closed set of two singleton states, Loaded and Empty.
 */
package com.prilaria.courier

sealed class ResponseState {
    object Loaded : ResponseState()
    object Empty : ResponseState()
}
