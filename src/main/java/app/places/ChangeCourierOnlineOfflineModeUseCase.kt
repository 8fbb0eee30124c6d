/*
 * Switches the courier between online and offline and applies the local effects of that switch.
 * changeOnlineMode reads the user id, device token and push provider from the session and sends
 * the request through the repository. On each successful response it works out the auto-accept
 * setting and calls applyOnlineState. applyOnlineState can also be called on its own. It updates
 * the cached user detail and the stored preference, starts or stops location updates, broadcasts
 * the change, posts a penalty event and refreshes the assigning state.
 */
package app.places

import app.common.AppConstants
import app.common.Utils
import app.common.SessionManager
import app.push.PushProvider
import app.search.MissingUserIdException
import com.prilaria.utils.PrilariaApp
import dispatcher.AssigningStateHolder
import app.service.ShiftRequestRepository
import sessionstate.PenaltyPopupState
import app.common.Logger
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ChangeCourierOnlineOfflineModeUseCase(
    private val repoImp: ShiftRequestRepository,
    private val sessionManager: SessionManager
) {
    fun changeOnlineMode(isItOnline: Boolean, callerName: String) = run {
        // Without a stored user id, this throws MissingUserIdException carrying callerName before
        // any request is made.
        val userId = sessionManager.getString("user_id") ?: throw MissingUserIdException(callerName)
        val deviceToken = sessionManager.getString("device_token")
        val tokenProvider = sessionManager.getStringOrDefault("device_token_provider", PushProvider.FIREBASE.value)
        // An unrecognised or missing stored provider value falls back to FIREBASE instead of
        // failing the request.
        val pushProvider = PushProvider.values().firstOrNull { it.value == tokenProvider } ?: PushProvider.FIREBASE

        // A missing device token is sent as an empty string.
        repoImp.changeCourierOnlineOfflineMode(userId, pushProvider, deviceToken.orEmpty(), isItOnline)
            .onEach { res ->
                if (res.isSuccess) {
                    val me = res.value?.me
                    // This is true only if a non-null settings node named "auto_accept"
                    // (case-insensitive) has the value "true" in any case. Any missing link makes
                    // the left side null, and the nullable equals then gives false, never null. So
                    // after a successful response, applyOnlineState always receives a non-null
                    // flag.
                    val isAutoAssignEnabled = me?.courier?.settings?.nodes?.filterNotNull()?.firstOrNull { it.identifier.equals("auto_accept", ignoreCase = true) }?.value.equals("true", ignoreCase = true)
                    applyOnlineState(isItOnline, callerName, isAutoAssignEnabled)
                }
            }.map { it.map {} }
    }

    /**
     * Callers that pass no auto-assign flag get the default null, which makes the last step call
     * updateState instead of setForeground.
     */
    fun applyOnlineState(isItOnline: Boolean, callerName: String, isAutoAssignEnabled: Boolean? = null) {
        val context = PrilariaApp.getInstance()
        AppConstants.getUserDetail()?.user?.bNotification = isItOnline
        sessionManager.saveBoolean("pref_is_courier_online", isItOnline)

        if (isItOnline) {
            context.getLocationUpdatesManager().startCourierIfAllowed()
            Logger.debug("$callerName - go online")
        } else {
            Logger.debug("$callerName - go offline")
            context.getLocationUpdatesManager().stopCourierService()
        }
        Utils(context).broadcast("broadcast_courier_online_offline")

        PenaltyPopupState.postPenaltyEvent()

        // A known flag forces the foreground state directly, while null leaves
        // AssigningStateHolder to recompute its state itself.
        if (isAutoAssignEnabled != null) {
            AssigningStateHolder.getOrCreate(context, sessionManager).setForeground(isAutoAssignEnabled)
        } else {
            AssigningStateHolder.getOrCreate(context, sessionManager).updateState()
        }
    }
}
