// Stands in for com.amplitude.experiment.ExperimentUser (experiment-android-client, not served):
// the user a fetch is made for, built through builder().userId().deviceId().build().
package com.amplitude.experiment

class ExperimentUser(
    val userId: String?,
    val deviceId: String?,
) {
    class Builder {
        private var userId: String? = null
        private var deviceId: String? = null

        fun userId(userId: String?) = apply { this.userId = userId }
        fun deviceId(deviceId: String?) = apply { this.deviceId = deviceId }
        fun build() = ExperimentUser(userId, deviceId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
