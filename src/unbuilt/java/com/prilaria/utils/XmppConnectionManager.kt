package com.prilaria.utils

import android.content.Context
import com.prilaria.HomeActivity
import app.common.Logger
import featureflags.FeatureFlags
import java.io.IOException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.tcp.XMPPTCPConnection

/**
 * Manages Smack XMPPTCPConnection lifecycle: connect and disconnect.
 *
 */
object XmppConnectionManager {

    /**
     * A SupervisorJob is not used, so a failing child would cancel this scope; the catch blocks
     * below keep failures from reaching it.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    private fun logConnectionError(t: Throwable) {
        val isKnownError = t is IOException || t is SmackException || 
                          t is NoSuchAlgorithmException || t is KeyManagementException
        if (isKnownError) {
            Logger.errorWithThrowable("XMPP Connection Error", t)
        } else {
            Logger.errorWithThrowable("Unexpected XMPP Connection Error", t)
        }
    }

    /**
     * Check if HomeActivity is visible
     * @return true if HomeActivity is visible
     */
    private fun isHomeActivityVisible(): Boolean = HomeActivity.isVisible == true

    private suspend fun safeConnectToXmpp(context: Context) {
        withContext(Dispatchers.IO) {
            try {
                // Connecting only happens while HomeActivity is visible, checked on the IO thread
                // at run time, not at launch time.
                if (!isHomeActivityVisible()) return@withContext 
                
                val userId = PrilariaApp.getInstance().sessionManager.getString("user_id") ?: ""
                // The user id serves as both login name and password, so an empty id skips the
                // connect.
                if (userId.isEmpty()) return@withContext 
                PrilariaApp.getInstance().messageManager.connect(context, userId , userId)
            } catch (t: Throwable) {
                logConnectionError(t)
            }
        }
    }

    private fun disconnectInternal() {
        try {
            PrilariaApp.getInstance().messageManager.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Connects to XMPP server.
     */
    fun connectXmpp(context: Context) {
        // Skips the launch when XMPP is disabled remotely or already connected and authenticated.
        if (!shouldConnect()) return
        
        scope.launch {
            safeConnectToXmpp(context)
        }
    }

    /**
     * Disconnects from XMPP server.
     */
    fun disconnectXmpp() {
        scope.launch {
            disconnectInternal()
        }
    }

    /**
     * Get current XMPP connection.
     */
    fun getConnection(): XMPPTCPConnection? {
        return PrilariaApp.getInstance().messageManager.getConnection()
    }

    /**
     * Check if XMPP is connected.
     */
    fun isConnected(): Boolean {
        return PrilariaApp.getInstance().messageManager.isConnected()
    }

    /**
     * Check if XMPP is authenticated.
     */
    fun isAuthenticated(): Boolean {
        return PrilariaApp.getInstance().messageManager.isAuthenticated()
    }

    fun shouldConnect(): Boolean {
        // Connecting is needed when the link is down or not authenticated, and only when the
        // remote config enables XMPP.
        return FeatureFlags.xmppEnabled.isEnabled() &&
                (!PrilariaApp.getInstance().messageManager.isAuthenticated() || !PrilariaApp.getInstance().messageManager.isConnected())
    }
}
