// Stands in for com.amplitude.experiment.Variant (experiment-android-client, not served): a flag's
// variant value.
package com.amplitude.experiment

data class Variant @JvmOverloads constructor(
    @JvmField val value: String? = null,
)
