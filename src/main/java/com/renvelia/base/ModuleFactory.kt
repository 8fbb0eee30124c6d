/*
 * Builds a module from an application context and reports the outcome as an ApiResponse.
 */
package com.renvelia.base

import android.content.Context

interface ModuleFactory {

    fun createModule(applicationContext: Context): ApiResponse
}
