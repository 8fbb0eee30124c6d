package app.chat

import android.content.SharedPreferences
import app.common.Logger
import app.registration.XmppRegistrationHelper
import app.xmpp.XmppConfigProvider
import app.xmpp.XmppConnectionConfigProvider
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.iqregister.AccountManager
import org.jxmpp.jid.parts.Localpart

/**
 * Chat-server account of the user: remembers in [preferences] that the account was registered and
 * registers it in-band (XEP-0077) on the configured server when not. The user id is both the
 * account name and its password, as XmppConnectionManager logs in with it.
 */
class MessageRepository(
    private val preferences: SharedPreferences,
    private val configProvider: XmppConnectionConfigProvider,
    private val xmppConfigProvider: XmppConfigProvider
) : XmppRegistrationHelper {

    override fun isRegistered(): Boolean = preferences.getBoolean(KEY_REGISTERED, false)

    override fun register(username: String): Boolean {
        val config = configProvider.createConfiguration(xmppConfigProvider.currentConfig, username, username).build()
        val connection = XMPPTCPConnection(config)
        return try {
            connection.connect()
            val accountManager = AccountManager.getInstance(connection)
            accountManager.sensitiveOperationOverInsecureConnection(!xmppConfigProvider.currentConfig.isTls)
            accountManager.createAccount(Localpart.from(username), username)
            preferences.edit().putBoolean(KEY_REGISTERED, true).apply()
            true
        } catch (e: Exception) {
            Logger.errorWithThrowable("MessageRepository: registration failed", e)
            false
        } finally {
            if (connection.isConnected) connection.disconnect()
        }
    }

    private companion object {
        const val KEY_REGISTERED = "xmpp_registered"
    }
}
