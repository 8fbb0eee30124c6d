/*
 * Receives deep-link outcomes: an in-app link, raw referring parameters, or an error.
 */
package app.deeplink

import org.json.JSONObject

interface DeepLinkListener {
    fun onInAppRouting(deepLink: String)
    fun onDeepLinkSuccess(referringParams: JSONObject?)
    fun onDeepLinkError(errorMessage: String)
}
