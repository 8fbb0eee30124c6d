package app.places

import app.common.AppConstants
import app.common.Utils as AppUtils
import app.common.SessionManager
import app.push.PushProvider
import app.search.MissingUserIdException
import com.prilaria.utils.PrilariaApp
import dispatcher.AssigningStateHolder
import app.service.ShiftRequestRepository
import sessionstate.PenaltyPopupState
import t30.map
import t30.onEach

class ChangeCourierOnlineOfflineModeUseCase(
    private val repoImp: ShiftRequestRepository,
    private val sessionManager: SessionManager
) {
    fun changeOnlineMode(isItOnline: Boolean, callerName: String) = run {
        // Without a stored user id nothing is sent; the exception carries the caller name so the
        // failing entry point can be identified.
        val userId = sessionManager.getString("user_id") ?: throw MissingUserIdException(callerName)
        val deviceToken = sessionManager.getString("device_token")
        // An unrecognised or missing stored token value falls back to FIREBASE instead of failing
        // the request.
        val pushProvider = deviceToken?.let {
            runCatching { PushProvider.valueOf(it) }.getOrDefault(PushProvider.FIREBASE)
        } ?: PushProvider.FIREBASE
        val tokenProvider = sessionManager.getStringOrDefault("device_token_provider", PushProvider.FIREBASE.value)
        
        repoImp.updateOnlineStatus(userId, pushProvider, tokenProvider, isItOnline)
            .onEach { res ->
                if (res.isSuccess) {
                    val me = res.raw.me
                    // Auto-assign is on only when a non-null settings node named "auto_accept"
                    // (any case) holds "true" (any case); a missing node or value gives false.
                    val isAutoAssignEnabled = me?.courier?.settings?.nodes?.filterNotNull()?.firstOrNull { it.identifier.equals("auto_accept", ignoreCase = true) }?.value.equals("true", ignoreCase = true)
                    applyOnlineState(isItOnline, callerName, isAutoAssignEnabled)
                }
            }.map { it.map {} }
    }

    /**
     * A null auto-assign flag makes the assigning state refresh itself instead of being forced to
     * a value.
     */
    fun applyOnlineState(isItOnline: Boolean, callerName: String, isAutoAssignEnabled: Boolean? = null) {
        val context = PrilariaApp.getInstance()
        AppConstants.getUserDetail()?.user?.bNotification = isItOnline
        sessionManager.saveBoolean("pref_is_courier_online", isItOnline)

        // Location tracking starts before the online log line and stops after the offline one.
        if (isItOnline) {
            context.locationService().start()
            context.logger().log("$callerName - go online")
        } else {
            context.logger().log("$callerName - go offline")
            context.locationService().stop()
        }
        AppUtils(context).broadcast("broadcast_courier_online_offline")

        PenaltyPopupState.postPenaltyEvent()

        if (isAutoAssignEnabled != null) {
            AssigningStateHolder.obtain(context, sessionManager).setForeground(isAutoAssignEnabled)
        } else {
            AssigningStateHolder.obtain(context, sessionManager).updateState()
        }
    }
}
