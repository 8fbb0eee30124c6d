package app.places

import app.common.AppConstants
import app.common.SessionManager
import app.location4.AppLocationManager
import com.prilaria.GetUserDetailsQuery
import com.prilaria.ResultInfo
import com.prilaria.bean.User
import com.prilaria.bean.UserDetail
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.service.ShiftRequestRepository
import dispatcher.AssigningStateHolder
import sessionstate.PenaltyPopupState
import shiftstate.ShiftManagement

/**
 * Fetches the current user and persists it to the session.
 */
class GetCurrentUserUseCase(
    private val repo: ShiftRequestRepository,
    private val sessionManager: SessionManager,
    private val appLocationManager: AppLocationManager
) {
    /**
     * Side effects run in onEach, so nothing is saved unless the returned flow is collected; every
     * emission still passes through to the caller unchanged.
     */
    operator fun invoke(): Flow<ResultInfo<GetUserDetailsQuery.Data?>> {
        return repo.fetchUserProfile()
            .onEach { resultInfo ->
                if (resultInfo.isSuccess) {
                    val data = resultInfo.value as GetUserDetailsQuery.Data
                    // Throws if the success payload has no "me" user, which also skips every save
                    // that follows.
                    val user = User(data.me!!)
                    // Read before setUserDetail below, so it reflects whether a user model existed
                    // before this fetch, not after.
                    val isExpired = AppConstants.hasUserModel

                    sessionManager.saveBoolean("pref_is_courier_online", user.bNotification)
                    val userDetail = UserDetail(user)
                    // The stored user_model and the AppConstants copy are separate UserDetail
                    // objects built from the same User.
                    sessionManager.saveObject("user_model", userDetail, false)

                    sessionManager.saveString("user_profile", user.vProfilePic)
                    sessionManager.saveString("user_name", user.vFullName)
                    sessionManager.saveString("user_rating", user.fAverageRating.toString())
                    sessionManager.saveString("gender", user.vGender)
                    sessionManager.saveString("birthyear", user.vBirthYear)
                    sessionManager.saveBoolean("show_pending_tab", user.showOrderWaitingTab)
                    sessionManager.saveString("user_email", user.vEmail)
                    sessionManager.saveBoolean("id_announcement", user.bAnnouncement)
                    sessionManager.saveBoolean("show_user_last_order", user.showMyLastOrders)
                    sessionManager.saveBoolean("is_courier", user.isCourier)
                    sessionManager.saveBoolean("is_verified", user.verified)

                    AppConstants.setUserDetail(UserDetail(user))
                    AppConstants.orderCountH = user.activeDeliveryCount

                    AppConstants.pendingMessage = data.links.meemRegistration
                    // Penalty and shift management state and GPS monitoring are updated only when
                    // no user model was held before this fetch.
                    if (!isExpired) {
                        // Penalty and shift management are active when a shift management typename
                        // is present and non-empty; null dradeLin means inactive.
                        PenaltyPopupState.penaltyActive = !data.dradeLin?.__typename.isNullOrEmpty()
                        ShiftManagement.enabled = PenaltyPopupState.penaltyActive
                        // A courier tab made before this answer fetches its shift now.
                        if (ShiftManagement.enabled) ShiftManagement.INSTANCE.requestRefresh()
                    }
                    if (!isExpired) {
                        appLocationManager.refreshGpsMonitor()
                    }

                    val app = AssigningStateHolder.getOrCreate(PrilariaApp.getInstance(), sessionManager)
                    // Courier setting "auto_accept" decides the flag; missing or unreadable counts as false
                    val autoAccept = data.me.courier?.settings?.nodes
                        ?.firstOrNull { it?.let { n -> n.identifier?.equals("auto_accept", true) } ?: false }
                        ?.value
                        ?.equals("true", true) ?: false
                    // Runs on every successful emission, so the foreground state follows the
                    // latest auto_accept value.
                    app.setForeground(autoAccept)
                }
            }
    }
}
