package app.registration

/**
 * Account side of the XMPP login: XmppAuthenticationManager asks whether the user already has an
 * account on the chat server and registers one when not.
 */
interface XmppRegistrationHelper {

    fun isRegistered(): Boolean

    /**
     * Returns whether the account exists afterwards.
     */
    fun register(username: String): Boolean
}
