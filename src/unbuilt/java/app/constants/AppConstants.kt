package app.constants

import app.network.api.NetworkConstants
import butler.ButlerApi

/**
 * Both values are read once, when the object is first accessed.
 */
object AppConstants {
    val prefsKey: String = NetworkConstants.PREFS_KEY
    val tokenKey: String = ButlerApi.getOrchestratorUrl()
}
