/*
 * Logs a user in on an already configured XMPP connection, registering the account first when the
 * registration helper reports it is not registered, and reports the outcome through
 * LoginListener.onLoginResult. configure must run before login; until then hasCredentials finds
 * uninitialized fields and login reports false instead of throwing. loginOrRegister switches to
 * the supplied coroutine context, so registration and the blocking Smack login run there.
 * Exceptions from that path are logged, recorded in Crashlytics and turned into a false result,
 * while tryLogin absorbs its own failures and only returns a boolean.
 */
package app.xmpp

import app.common.Logger
import app.registration.XmppRegistrationHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnection

class XmppAuthenticationManager(
    private val xmppRegistrationHelper: XmppRegistrationHelper,
    private val loginListener: LoginListener
) {

    /**
     * These lateinit fields are set only by configure, which lets hasCredentials test whether
     * configure has run.
     */
    private lateinit var connection: XMPPTCPConnection
    private lateinit var username: String
    private lateinit var password: String
    private lateinit var coroutineContext: CoroutineContext

    /**
     * Calling it again replaces every stored value; later logins use the latest ones.
     */
    fun configure(
        connection: XMPPTCPConnection,
        username: String,
        password: String,
        coroutineContext: CoroutineContext
    ) {
        this.connection = connection
        this.username = username
        this.password = password
        this.coroutineContext = coroutineContext
    }

    suspend fun login() {
        // Missing configuration or an empty username or password gives a false result without any
        // network work.
        if (!hasCredentials()) {
            loginListener.onLoginResult(false)
            return
        }

        if (isAuthenticated()) {
            loginListener.onLoginResult(true)
            return
        }

        loginOrRegister()
    }

    private suspend fun loginOrRegister() = withContext(coroutineContext) {
        try {
            // Repeats the check from login after the context switch, so a session that became
            // authenticated meanwhile is reported as success.
            if (isAuthenticated()) {
                Logger.debug("XmppAuthenticationManager  User is already authenticated, skipping login.")
                loginListener.onLoginResult(true)
                return@withContext
            }

            val isRegistered = xmppRegistrationHelper.isRegistered()
            if (isRegistered) {
                Logger.debug("XmppAuthenticationManager  User $username is already registered. Proceeding with login.")
            } else {
                Logger.debug("XmppAuthenticationManager  User $username is NOT registered. Proceeding with registration.")
                // Registration takes only the username; a false response ends with a failed result
                // and no login attempt.
                val isRegisteredResponse = xmppRegistrationHelper.register(username)
                if (!isRegisteredResponse) {
                    Logger.error("XmppAuthenticationManager  Registration failed for $username. Aborting login attempt.")
                    loginListener.onLoginResult(false)
                    return@withContext
                }
            }

            val loginSuccess = tryLogin()
            if (loginSuccess) {
                Logger.debug("XmppAuthenticationManager  Login successful!")
                loginListener.onLoginResult(true)
            } else {
                Logger.error("XmppAuthenticationManager  Login failed after registration.")
                loginListener.onLoginResult(false)
            }

        } catch (e: Exception) {
            // Covers exceptions from isRegistered, register and the listener calls alike.
            handleAuthError(e)
            loginListener.onLoginResult(false)
        }
    }

    private fun hasCredentials(): Boolean {
        return ::connection.isInitialized &&
                ::username.isInitialized &&
                ::password.isInitialized &&
                areCredentialsValid()
    }

    private fun areCredentialsValid(): Boolean {
        return !username.isNullOrEmpty() && !password.isNullOrEmpty()
    }


    /**
     * Logs in on the open connection if needed; returns whether it ends up authenticated.
     */
    private fun tryLogin(): Boolean {
        return try {
            // A disconnected connection yields false; this method never connects, so the
            // connection must already be open.
            if (!isConnected()) return false

            // Calls inside this block resolve on the connection first, so login(username,
            // password) is Smack's login, not this class's suspend login.
            with(connection) {
                if (!isAuthenticated()) {
                    try {
                        if (isConnected() && areCredentialsValid()) {
                            // Smack's login throws when the server rejects it, which the catch
                            // below turns into false.
                            login(username, password)
                        }
                    } catch (e: Exception) { 
                        // Login failures here are only logged, not recorded in Crashlytics, unlike
                        // errors caught in loginOrRegister.
                        logError("XMPP login error",e)
                        return false 
                    }
                }

                // Success depends only on the connection's final state, since login may have been
                // skipped above.
                if (isAuthenticated()){
                    logLogin(this)
                    return true
                }

                return false
            }

        } catch (e: Throwable) {
            // Errors as well as exceptions become false, so loginOrRegister reports a plain
            // failure.
            false
        }

    }

    private fun isConnected(): Boolean = connection.isConnected

    private fun isAuthenticated(): Boolean = connection.isAuthenticated

    private fun handleAuthError(e: Exception) {
        logError("Authentication error", e)
        reportCrash(e)
    }

    private fun logError(message: String, e: Throwable) {
        Logger.errorWithThrowable("XmppAuthenticationManager $message", e)
    }

    private fun logLogin(user: XMPPConnection){
        Logger.debug("XmppAuthenticationManager Logged in as: user=${user.user}, port=${user.port}")
    }

    private fun reportCrash(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * true is sent only when the connection reports it is authenticated.
     */
    interface LoginListener{
        fun onLoginResult(isSuccess: Boolean)
    }

    companion object
}
