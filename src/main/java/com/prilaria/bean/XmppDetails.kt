/*
 * Holds XMPP connection settings read by Gson, with support_tls mapped to isTls, and resolves
 * host, domain and port to the XmppConfigProvider.defaultConfig values when the read ones are
 * missing or unusable.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import app.xmpp.XmppConfigProvider

data class XmppDetails(
    var host: String? = null,
    var domain: String? = null,
    var port: String? = null,

    @SerializedName("support_tls")
    var isTls: Boolean = false
) {
    /**
     * An empty host counts as missing, the same as null.
     */
    fun getHostOrDefault(): String {
        return host.takeIf { !it.isNullOrEmpty() }
            ?: XmppConfigProvider.defaultConfig.host
    }

    fun getDomainOrDefault(): String {
        return domain.takeIf { !it.isNullOrEmpty() }
            ?: XmppConfigProvider.defaultConfig.domain
    }

    /**
     * A port of "5222" gives 5222, while null or "abc" falls back to the default port.
     */
    fun getPortOrDefault(): Int {
        return port?.toIntOrNull()
            ?: XmppConfigProvider.defaultConfig.port
    }

}
