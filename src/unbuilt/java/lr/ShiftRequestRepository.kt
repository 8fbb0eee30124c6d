package lr

import app.graphql2.AssignmentPreferenceModel
import app.graphql2.NotificationStatusModel
import app.push.PushProvider
import app.user.UserMode
import com.prilaria.GetUserDetailsQuery
import com.prilaria.ResultInfo
import com.prilaria.bean.serviceManualStepsBean
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's account calls: profile, settings, skills, service manuals and the courier's
 * online state and mode (data.repo.UserRepositoryImp serves them).
 */
interface ShiftRequestRepository {

    fun getServiceManualSteps(manualHash: String): Flow<ResultInfo<List<serviceManualStepsBean>>>

    fun fetchUserProfile(): Flow<ResultInfo<GetUserDetailsQuery.Data>>

    fun submitManualAction(manualHash: String, action: String): Flow<ResultInfo<String>>

    fun setSkillActive(skillId: String, toggleToActive: Boolean): Flow<ResultInfo<Unit>>

    fun updatePreference(id: String, value: String): Flow<ResultInfo<Unit>>

    fun fetchUserSettings(): Flow<ResultInfo<AssignmentPreferenceModel>>

    fun changeCourierOnlineOfflineMode(
        userId: String,
        pushProvider: PushProvider,
        deviceToken: String,
        toOnline: Boolean
    ): Flow<ResultInfo<NotificationStatusModel>>

    fun changeUserMode(targetMode: UserMode): Flow<ResultInfo<Unit>>
}
