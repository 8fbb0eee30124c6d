/*
 * Produces a cold flow that yields a support guest user, running nothing until it is collected. A
 * complete guest already stored in the session under the guest key is returned at once. Otherwise
 * the flow asks the repository for a new guest, stores it under that same key and relays the
 * repository's progress, success and failure as ResultInfo values.
 */
package app.places

import com.prilaria.ResultInfo
import com.prilaria.bean.support.GuestUserInfo
import app.common.SessionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.SupportRepository

class CreateGuestUseCase(
    private val supportRepository: SupportRepository,
    private val sessionManager: SessionManager
) {
    fun execute(): Flow<ResultInfo<GuestUserInfo>> {
        return flow {
            // The key and the trailing true flag match the saveObject call below, so a guest saved
            // there is found here on the next execute.
            val storedUserInfo = sessionManager.getObject(
                "pref_support_guest_user_info",
                GuestUserInfo::class.java,
                true
            )
            // A new guest is only created when no complete guest session is stored
            if (storedUserInfo == null || storedUserInfo.id.isNullOrEmpty() || storedUserInfo.intercomIdentityHash.isNullOrEmpty() || storedUserInfo.authToken.isNullOrEmpty()) {
                // The guest is requested with the language read from the session under "language",
                // and each repository result is mapped in the order it arrives.
                supportRepository.createGuestUser(sessionManager.getUniLanguage("language"))
                    .collect { result ->
                        if (result.isProgress) {
                            result.progressTag
                            // Progress is forwarded without any payload.
                            emit(ResultInfo.progress())
                        }
                        if (result.isSuccess) {
                            val data = result.value
                            // Saving happens before the success is emitted, so a later execute
                            // takes the cached branch. CreateIntercomConversationUseCase also
                            // reads this key to authenticate guest requests.
                            sessionManager.saveObject(
                                "pref_support_guest_user_info",
                                data,
                                true
                            )
                            // The emitted value is built from data through GuestUserInfo's
                            // constructor, while data itself is what gets stored.
                            emit(ResultInfo.success(GuestUserInfo(data!!)))
                        }
                        if (result.isFailure) {
                            // The failure is rebuilt field by field, so it carries this flow's
                            // GuestUserInfo type.
                            val failure = result.raw as ResultInfo.Failure
                            emit(
                                ResultInfo.failure(
                                    failure.exception,
                                    failure.message,
                                    failure.code,
                                    failure.payload
                                )
                            )
                        }

                    }
            } else {
                // The cached path emits a single success and no progress state.
                emit(ResultInfo.success(storedUserInfo))
            }

        }
    }
}
