/*
 * Wraps the Intercom messenger SDK in one process-wide helper. Building the helper initializes the
 * SDK with keys from Secrets and sets in-app message visibility to GONE. Login state lives in two
 * boolean flags in the app's SessionManager, one for identified users and one for guests. While a
 * flag is set, a repeated login skips the SDK and only pushes profile attributes. Both login paths
 * set the user hash and then call loginIdentifiedUser; the guest path suspends until the callback
 * answers, and logOut clears both flags. Other members open messenger screens, expose unread
 * counts and recognize push intents.
 */
package com.prilaria.support

import android.app.Application
import android.content.Context
import android.content.Intent
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.Secrets
import app.common.AppConstants
import app.common.Logger
import app.common.SessionManager
import featureflags.FeatureFlags
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IntercomHelper private constructor(application: Application) {

    /**
     * Applied with String.format to a guest's user id, so userId "42" registers as "GUEST_42".
     */
    private val guestIdFormat = "GUEST_%s"

    /**
     * Runs at construction, so Intercom.initialize has already happened before any method of this
     * instance calls Intercom.client().
     */
    init {
        initialize(application)
    }

    /**
     * Lazy, so the session manager is fetched from the app singleton on the first flag read or
     * write, not during construction.
     */
    private val preferences: SessionManager by lazy {
        PrilariaApp.Companion.getInstance().sessionManager
    }

    companion object {
        @Volatile
        private var instance: IntercomHelper? = null

        /**
         * Double-checked locking: the volatile read returns an existing helper without locking,
         * and only early callers synchronize and re-check. The application argument is used only
         * when the helper is first built; later calls ignore it.
         */
        fun getInstance(application: Application): IntercomHelper {
            return instance ?: synchronized(this) {
                instance ?: IntercomHelper(application).also {
                    instance = it
                }
            }
        }
    }

    data class UserAttribute(
        val userId: String? = null,
        val name: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val languageCode: String? = null
    )

    /**
     * Set after an identified login succeeds or reports code 3002, and cleared only by logOut.
     */
    private fun isLoggedIn(): Boolean {
        return preferences.getBoolean("inter_mes_login")
    }

    /**
     * Set after a guest login succeeds or reports code 3002, and cleared only by logOut.
     */
    private fun isGuestLoggedIn(): Boolean {
        return preferences.getBoolean("inter_mes_guest_login")
    }

    private fun saveLoginFlag(isLoggedIn: Boolean) {
        preferences.saveBoolean("inter_mes_login", isLoggedIn)
    }

    private fun saveGuestLoginFlag(isLoggedIn: Boolean) {
        preferences.saveBoolean("inter_mes_guest_login", isLoggedIn)
    }

    private fun initialize(application: Application) {
        Intercom.initialize(
            application,
            Secrets().getIntercomApiProductionKey("yeDeD9ydSVEo"),
            Secrets().getIntercomAppIdProductionKey("yeDeD9ydSVEo")
        )
        Intercom.client().setInAppMessageVisibility(Intercom.GONE)
    }

    fun addUnreadListener(listener: UnreadConversationCountListener) {
        Intercom.client().addUnreadConversationCountListener(listener)
    }

    /**
     * Read from the SDK on each access; nothing is cached here.
     */
    val unreadCount: Int
        get() = Intercom.client().unreadConversationCount

    /**
     * Does nothing for a null intent or a missing or empty extra; otherwise the extra's value goes
     * to openConversation.
     */
    fun handleNotificationIntent(context: Application, intercomIntent: Intent?) {
        val idExt = intercomIntent?.getStringExtra(AppConstants.extIdKey)
        if (!idExt.isNullOrEmpty()) {
            val intercom = IntercomHelper(context)
            intercom.openConversation(idExt)
        }
    }

    val isSupportEnabled: Boolean
        get() = FeatureFlags.enableSupportForGuests.isEnabled()

    /**
     * A null intent gives false, because a null call_from never equals the label. Otherwise both
     * the case-insensitive call_from match and the exact push type "intercom_conversation" are
     * needed.
     */
    fun isIntercomPush(context: Context, intent: Intent?): Boolean {
        return if (intent?.getStringExtra("call_from").equals(
                context.getString(R.string.lbl_push_notification), true
            )
        ) {
            val pushType = intent?.getStringExtra(AppConstants.pushTypeKey)
            pushType == "intercom_conversation"
        } else {
            false
        }
    }

    /**
     * Returns before the SDK answers; the login flag is written only inside the callback.
     */
    fun logIn(userId: String, identityHash: String, user: UserAttribute?) {
        // Once logged in, the id and hash arguments are ignored, even when empty, and only the
        // profile is updated.
        if (isLoggedIn()) {
            Logger.debug("tlog1, skip  Intercom login, it is already loggedIn.")
            if (user != null) updateUser(user)
            return
        }

        Logger.debug("tlog1 Intercom logInIntercom")

        // Empty input returns silently with no flag change, unlike logInAsGuest, which reports a
        // failure.
        if (userId.isEmpty() || identityHash.isEmpty()) {
            return
        }

        // Ends the guest session first; logOut also clears both flags.
        if (isGuestLoggedIn()) {
            logOut()
        }

        // The hash is set on the client before the call, since the registration itself carries
        // only the user id.
        Intercom.client().setUserHash(identityHash)
        val registrationInfo = Registration.create().withUserId(userId)

        Intercom.client().loginIdentifiedUser(
            registrationInfo,
            object : IntercomStatusCallback {
                override fun onSuccess() {
                    Logger.debug("tlog1 Intercom logInIntercom isLoggedIn onSuccess")
                    saveLoginFlag(true)
                    // Attributes are sent only after the SDK confirms the login.
                    user?.let { updateUser(it) }
                }

                override fun onFailure(intercomError: IntercomError) {
                    Logger.debug("tlog1 Intercom logInIntercom isLoggedIn onFailure${intercomError.errorCode},${intercomError.errorMessage}")
                    // 3002 is treated as an already logged-in user
                    if (intercomError.errorCode == 3002) {
                        saveLoginFlag(true)
                    } else {
                        // Any other error runs logOut, which clears the guest flag too.
                        logOut()
                    }
                }
            }
        )
    }

    /**
     * Suspends until the SDK answers. It returns success when the guest flag is already set or on
     * code 3002. Empty input gives a failure with a message, and other SDK errors give a failure
     * with the SDK's code and message. The identified-user flag is not checked.
     */
    suspend fun logInAsGuest(
        userId: String,
        identityHash: String,
        user: UserAttribute?
    ): ResultInfo<Unit> {
        if (isGuestLoggedIn()) {
            Logger.debug("tlog1, skip  Intercom Guest login, it is already loggedIn.")
            if (user != null) updateUser(user)
            return ResultInfo.success(Unit)
        }

        Logger.debug("tlog1 Intercom Guest logInIntercom")

        if (userId.isEmpty()) {
            return ResultInfo.failure(message = "userId can not be empty")
        }
        if (identityHash.isEmpty()) {
            return ResultInfo.failure(message = "identityHash can not be empty")
        }
        val guestId = guestIdFormat.format(userId)
        Intercom.client().setUserHash(identityHash)
        val registrationInfo = Registration.create().withUserId(guestId)

        // Each callback branch resumes the continuation once; if the SDK never calls back, the
        // caller stays suspended.
        return suspendCoroutine { continuation ->
            Intercom.client().loginIdentifiedUser(
                registrationInfo,
                object : IntercomStatusCallback {
                    override fun onSuccess() {
                        Logger.debug("tlog1 Intercom logInIntercom isLoggedIn onSuccess")
                        saveGuestLoginFlag(true)
                        user?.let { updateUser(it) }
                        continuation.resume(ResultInfo.success(Unit))
                    }

                    override fun onFailure(intercomError: IntercomError) {
                        Logger.debug("tlog1 Intercom logInIntercom isLoggedIn onFailure${intercomError.errorCode},${intercomError.errorMessage}")
                        // Handles 3002 as logIn does, and also resumes with success.
                        if (intercomError.errorCode == 3002) {
                            saveGuestLoginFlag(true)
                            continuation.resume(ResultInfo.success(Unit))
                        } else {
                            continuation.resume(
                                ResultInfo.failure(
                                    code = intercomError.errorCode,
                                    message = intercomError.errorMessage
                                )
                            )
                            // Flags are cleared only after the failure result has been handed to
                            // the continuation.
                            logOut()
                        }
                    }
                }
            )
        }
    }

    /**
     * After this, the next logIn or logInAsGuest passes the flag checks and goes to the SDK again.
     */
    fun logOut() {
        Intercom.client().logout()
        saveLoginFlag(false)
        saveGuestLoginFlag(false)
    }

    /**
     * Any open messenger UI is hidden first, then the conversation list is presented.
     */
    fun openConversation(id: String) {
        Intercom.client().hideIntercom()
        // Intercom 14.0.0 (the served version whose POM resolves) opens no conversation by id: the
        // user's conversation list is shown instead.
        Intercom.client().displayConversationsList()
    }

    /**
     * Wraps the single id in a one-element list of help center collections.
     */
    fun openHelpCollection(id: String) {
        Intercom.client().presentContent(
            IntercomContent.HelpCenterCollections(listOf(id))
        )
    }

    fun openHome() {
        Intercom.client().present(IntercomSpace.Home)
    }

    fun removeUnreadListener(listener: UnreadConversationCountListener?) {
        Intercom.client()
            .removeUnreadConversationCountListener(listener)
    }

    /**
     * Sends only fields that are non-null and non-empty. For example, with only name set to a
     * non-empty value, just withName is applied and the other attributes are not sent. The outcome
     * is only logged through UpdateUserCallback and never reaches the caller.
     */
    fun updateUser(user: UserAttribute) {
        var userAttributes: UserAttributes.Builder = UserAttributes.Builder()

        if (user.userId?.isNotEmpty() == true) {
            userAttributes = userAttributes.withUserId(user.userId)
        }
        if (user.email?.isNotEmpty() == true) {
            userAttributes = userAttributes.withEmail(user.email)
        }
        if (user.name?.isNotEmpty() == true) {
            userAttributes = userAttributes.withName(user.name)
        }
        if (user.phone?.isNotEmpty() == true) {
            userAttributes = userAttributes.withPhone(user.phone)
        }

        if (user.languageCode?.isNotEmpty() == true) {
            userAttributes = userAttributes.withLanguageOverride(user.languageCode)
        }

        Intercom.client().updateUser(userAttributes.build(), UpdateUserCallback())
    }

    /**
     * Shared by every updateUser call; both outcomes are only logged.
     */
    private class UpdateUserCallback : IntercomStatusCallback {
        override fun onSuccess() {
            Logger.debug("tlog1 Intercom updateUser onSuccess")
        }

        override fun onFailure(intercomError: IntercomError) {
            Logger.debug("tlog1 Intercom updateUser  onFailure${intercomError.errorCode},${intercomError.errorMessage}")
        }
    }
}
