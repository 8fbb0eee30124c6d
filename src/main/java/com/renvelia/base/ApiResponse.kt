/*
 * A module build either succeeds, possibly with no Response, or fails with a named module error.
 */
package com.renvelia.base

sealed class ApiResponse {

    data class Success<T> protected constructor(val response: Response<T>?) : ApiResponse()

    data class Error(val error: ErrorModuleResponse) : ApiResponse()
}
