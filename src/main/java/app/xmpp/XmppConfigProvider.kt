/*
 * Holds the process-wide XMPP server settings: currentConfig starts as defaultConfig and only
 * updateConfig, inside this object, replaces it as a whole.
 */
package app.xmpp

import com.prilaria.bean.XmppDetails

object XmppConfigProvider{

    val defaultConfig = XmppConfig(
        host = "xmpp.chat-service.example",
        domain = "chat-server.example",
        port = 5222,
        isTls = false
    )

    var currentConfig: XmppConfig = defaultConfig
        private set

    fun updateConfig(xmppDetails: XmppDetails){
        this.currentConfig = XmppConfig(
            host = xmppDetails.getHostOrDefault(),
            domain = xmppDetails.getDomainOrDefault(),
            port = xmppDetails.getPortOrDefault(),
            isTls = xmppDetails.isTls
        )
    }

    data class XmppConfig(
        val host: String,
        val domain: String,
        val port: Int,
        val isTls: Boolean,
        val resource: String = "Android",
        ){

        /**
         * Nothing here enforces this; updateConfig stores whatever XmppDetails returns.
         */
        val isValid: Boolean get() = !host.isNullOrBlank() && !domain.isNullOrBlank() && port > 0
    }

}
