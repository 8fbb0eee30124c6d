/*
 * Wraps one Gson instance so it can be passed around and shared.
 */
package com.renvelia.devicefingerprint.usecases

import com.google.gson.Gson

class GsonHolder(
    val gson: Gson,
)
