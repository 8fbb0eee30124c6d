/*
 * Pairs the failing module's name with its error message for ApiResponse.Error.
 */
package com.renvelia.base

data class ErrorModuleResponse(val moduleName: String, val errorMessage: String)
