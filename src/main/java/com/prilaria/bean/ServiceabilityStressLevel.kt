/*
 * Single stress level kept as the raw string from JSON.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class ServiceabilityStressLevel(
        @SerializedName("stress_level")
        val stressLevel: String,
)
