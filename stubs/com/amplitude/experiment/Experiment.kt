// Stands in for com.amplitude.experiment.Experiment of Amplitude's experiment-android-client, which
// Maven Central does not serve. There is no experiment server behind it: the client it builds keeps
// the variants it was given (none) and answers every lookup with the caller's fallback.
package com.amplitude.experiment

import android.app.Application

object Experiment {
    @JvmStatic
    fun initializeWithAmplitudeAnalytics(
        application: Application,
        apiKey: String,
        config: ExperimentConfig
    ): ExperimentClient = ExperimentClient(apiKey, config)
}
