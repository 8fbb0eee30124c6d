/*
 * Turns an XmppConfig plus credentials into a Smack TCP connection configuration builder, leaving
 * build and connect to the caller. Each call makes a new resource string and resolves the host
 * name on the spot.
 */
package app.xmpp

import app.common.Logger
import app.xmpp.XmppConfigProvider.XmppConfig
import java.net.InetAddress
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration

class XmppConnectionConfigProvider{

    companion object{}

    /**
     * With the TLS flag the connection must be encrypted; otherwise encryption is used only if the
     * server offers it.
     */
    private fun securityMode(isTls: Boolean): ConnectionConfiguration.SecurityMode {
        return when {
            isTls -> ConnectionConfiguration.SecurityMode.required
            else -> ConnectionConfiguration.SecurityMode.ifpossible
        }
    }

    /**
     * Appends the current time in milliseconds and a random double, e.g. Android becomes
     * Android_<millis>_<random>, so separate sessions get differing resources.
     */
    private fun buildResource(baseResource: String): String {
        val timestamp = System.currentTimeMillis()
        val random = Math.random()
        return "${baseResource}_${timestamp}_${random}"
    }

    fun createConfiguration(
        config: XmppConfig,
        username: String,
        password: String
    ): XMPPTCPConnectionConfiguration.Builder {
        return XMPPTCPConnectionConfiguration.builder().apply {
            val resource =  buildResource(config.resource)
            Logger.error("XmppConnectionConfigProvider:  Resource : ${resource}")
            setXmppDomain(config.domain)
            setHost(config.host)
            setPort(config.port)
            setUsernameAndPassword(username, password)
            setResource(resource)
            setSecurityMode(securityMode(config.isTls))
            setCompressionEnabled(false)
            setSendPresence(true)
            // Blocking DNS lookup that throws UnknownHostException if the host cannot be resolved.
            setHostAddress(InetAddress.getByName(config.host))
            // Value is in milliseconds, so 60 seconds.
            setConnectTimeout( 60000)
        }
    }

}
