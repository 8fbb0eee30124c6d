/*
 * Chooses the API host: the debug flag wins over the environment, and only production reaches the
 * production host.
 */
@file:JvmName("ApiEndpoints")

package com.renvelia.base

fun getBaseUrl(environment: Environment): String =
    when {
        // Checked first, so debug builds use this host even when production is requested.
        DebugState.debug -> "https://api-dev.service.example"
        environment == Environment.ENV_PRODUCTION -> "https://api.service.example"
        else -> "https://api-stg.service.example"
    }
