package app.places

import com.prilaria.ResultInfo
import com.prilaria.bean.support.GuestUserInfo
import com.prilaria.support.IntercomHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates a guest user and logs them into Intercom in one flow.
 */
class GuestIntercomLoginUseCase(
    private val createGuestUseCase: CreateGuestUseCase,
    private val intercomManager: IntercomHelper,
) {
    fun execute(): Flow<ResultInfo<Boolean>> = flow {
        // Each upstream result is mapped to at most one emission; progress, success and failure
        // are checked independently.
        createGuestUseCase.execute().collect { result ->
            if (result.isProgress) {
                (result.raw as ResultInfo.Progress).tag
                emit(ResultInfo.progress())
            }

            if (result.isSuccess) {
                val guestInfo = result.value as GuestUserInfo
                // Intercom login happens inside collect, so later upstream results wait until it
                // finishes.
                emit(loginToIntercom(guestInfo))
            }

            if (result.isFailure) {
                val f = result.raw as ResultInfo.Failure
                // Rebuilt rather than re-emitted so the failure carries the Boolean result type of
                // this flow.
                emit(ResultInfo.failure(f.exception, f.message, f.code, f.payload))
            }
        }
    }

    /**
     * Any successful login result becomes true; failures pass through map unchanged.
     */
    private suspend fun loginToIntercom(guestUserInfo: GuestUserInfo): ResultInfo<Boolean> =
        intercomManager.logInAsGuest(guestUserInfo.id, guestUserInfo.intercomIdentityHash, null).map { true }
}
