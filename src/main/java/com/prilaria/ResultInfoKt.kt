/*
 * Converts a Kotlin Result into a success holding its value, or into a failure carrying its
 * exception.
 */
package com.prilaria

fun <T : Any> Result<T>.toResultInfo(): ResultInfo<T> =
    getOrNull()?.let { ResultInfo.success(it) }
        ?: ResultInfo.failure(exception = exceptionOrNull())
