/*
 * Receives the collected behaviour data as a map of nullable values.
 */
package com.renvelia.devicefingerprint.callback

import androidx.annotation.Keep

@Keep
interface BehaviourDataCallback {

    fun onComplete(analyticsData: Map<String, Any?>)
}
