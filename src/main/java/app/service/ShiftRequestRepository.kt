/*
 * Declares account-level calls: reading assignment preferences and the user profile, toggling
 * online or offline status with a push provider and device token, and switching UserMode. It also
 * covers fetching and acting on manual steps keyed by a manual hash, and activating skills or
 * setting preferences by id. Each call returns a Flow of ResultInfo.
 */
package app.service

import app.graphql2.AssignmentPreferenceModel
import app.graphql2.UpdateNotificationStatusAPIModel
import app.push.PushProvider
import app.user.UserMode
import com.prilaria.GetUserDetailsQuery
import com.prilaria.ResultInfo
import com.prilaria.bean.serviceManualStepsBean
import kotlinx.coroutines.flow.Flow

interface ShiftRequestRepository {

    fun fetchUserSettings(): Flow<ResultInfo<AssignmentPreferenceModel?>>

    fun changeCourierOnlineOfflineMode(
        userId: String,
        pushProvider: PushProvider,
        deviceToken: String,
        toOnline: Boolean,
    ): Flow<ResultInfo<UpdateNotificationStatusAPIModel?>>

    fun changeUserMode(targetMode: UserMode): Flow<ResultInfo<Unit>>

    fun submitManualAction(manualHash: String, action: String): Flow<ResultInfo<String?>>

    fun getServiceManualSteps(manualHash: String): Flow<ResultInfo<List<serviceManualStepsBean>?>>

    fun fetchUserProfile(): Flow<ResultInfo<GetUserDetailsQuery.Data?>>

    fun setSkillActive(skillId: String, toggleToActive: Boolean): Flow<ResultInfo<Unit>>

    fun updatePreference(id: String, value: String): Flow<ResultInfo<Unit>>
}
