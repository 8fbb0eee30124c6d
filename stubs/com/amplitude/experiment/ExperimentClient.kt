// Stands in for com.amplitude.experiment.ExperimentClient (experiment-android-client, not served).
// No experiment server is reached: fetch completes at once for the user and stores no variants, so
// variant() always returns the fallback it is given.
package com.amplitude.experiment

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class ExperimentClient internal constructor(
    private val apiKey: String,
    private val config: ExperimentConfig,
) {
    private val variants = HashMap<String, Variant>()

    fun fetch(user: ExperimentUser?): Future<ExperimentClient> = CompletableFuture.completedFuture(this)

    fun variant(key: String, fallback: Variant?): Variant =
        variants[key] ?: fallback ?: Variant()
}
