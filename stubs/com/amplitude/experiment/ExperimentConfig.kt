// Stands in for com.amplitude.experiment.ExperimentConfig (experiment-android-client, not served):
// the default configuration, no settings used by the tree.
package com.amplitude.experiment

class ExperimentConfig
