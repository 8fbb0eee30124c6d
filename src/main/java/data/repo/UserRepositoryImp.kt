/*
 * Implements ShiftRequestRepository by exposing each remote operation as a cold Flow of ResultInfo
 * values, so no work starts until a collector subscribes. Most methods delegate to a helper and
 * attach a matching error handler through catch. changeCourierOnlineOfflineMode and changeUserMode
 * do their work inline: each first emits a progress result, then one success or failure. The
 * GraphQL mutation runs directly inside a flow builder, while the REST call bridges a Retrofit
 * callback through callbackFlow. In these two inline methods, exceptions thrown upstream become
 * failure results instead of reaching the collector.
 */
package data.repo

import network.ApiClient
import com.prilaria.GetUserDetailsQuery
import com.prilaria.ResultInfo
import com.prilaria.bean.ModalLabelsBean
import com.prilaria.bean.UserPreferenceBean
import com.prilaria.bean.serviceManualStepsBean
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.search.CoordinateParseException
import app.search.ModalLabelsException
import app.search.ServiceException
import app.service.ShiftRequestRepository
import app.user.UserMode
import app.graphql.NotificationStatusMutation
import utils.graphql.ApiErrorHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.graphql2.AssignmentPreferenceModel
import app.graphql2.UpdateNotificationStatusAPIModel
import app.push.PushProvider

class UserRepositoryImp : ShiftRequestRepository {
    /**
     * Because the helper runs inside flow { }, it is invoked only when the returned flow is
     * collected, and anything it throws goes to the catch handler.
     */
    fun updateCourierLocation(online: Boolean, location: LatLng?) =
        flow { updateUserOnResumeFlow(location, online) }
            .catch { updateUserOnResumeErrorHandler(it) }

    fun checkPermissionStatus(): Flow<ResultInfo<Boolean>> {
        return flow { ReachedStuckOrdersLimitCollector() }
            .catch { ReachedStuckOrdersLimitErrorHandler(it) }
    }

    /**
     * Unlike the flow { } wrappers, getServiceManualFlow is called as soon as this method is
     * called, and catch applies to the flow it returns.
     */
    override fun getServiceManualSteps(manualHash: String): Flow<ResultInfo<List<serviceManualStepsBean>>> =
        getServiceManualFlow(manualHash)
            .catch { getServiceManualErrorHandler(it) }

    override fun fetchUserProfile(): Flow<ResultInfo<GetUserDetailsQuery.Data>> {
        return flow { CurrentUserCollector() }
            .catch { CurrentUserErrorHandler(it) }
    }

    override fun submitManualAction(manualHash: String, action: String): Flow<ResultInfo<String>> =
        markAsReadFlow(manualHash, action)
            .catch { markAsReadErrorHandler(it) }

    override fun setSkillActive(skillId: String, toggleToActive: Boolean): Flow<ResultInfo<Unit>> =
        toggleCourierSkillFlow(skillId, toggleToActive)
            .catch { toggleCourierSkillErrorHandler(it) }

    override fun updatePreference(
        id: String,
        value: String
    ): Flow<ResultInfo<Unit>> =
        flow { updateAssignmentPreferenceFlow(id, value) }
            .catch { updateAssignmentPreferenceErrorHandler(it) }

    override fun fetchUserSettings(): Flow<ResultInfo<AssignmentPreferenceModel>> =
        flow { AssignmentPreferencesCollector() }
            .catch { AssignmentPreferencesErrorHandler(it) }

    override fun changeCourierOnlineOfflineMode(
        userId: String,
        pushProvider: PushProvider,
        deviceToken: String,
        toOnline: Boolean
    ): Flow<ResultInfo<UpdateNotificationStatusAPIModel>> = flow {
        // Progress is emitted before the network call so the collector sees a loading state first.
        emit(ResultInfo.progress())
        // The mutation executes inside the flow body, so an exception from it skips the when block
        // and reaches the final catch.
        val response = ApiClient.getGraphQlApi()
            .mutation(
                NotificationStatusMutation(
                    toOnline.asOptional(),
                    deviceToken.asOptional()
                )
            )
            .execute()
        val model = response.data?.updateNotificationStatus?.updateNotificationStatusAPIModel
        val errors = response.errors
        // Any GraphQL error, any model error, a missing model or code 400 counts as a failure. For
        // example, a model with code 200 and no errors of either kind is emitted as a success.
        if (!errors.isNullOrEmpty() || !model?.errors.isNullOrEmpty() || model == null || model.code == 400) {
            // The branches are checked in order, so the first match decides the result. A model
            // with code 400 that also carries errors yields the model-error message, not the
            // modal.
            when {
                ApiErrorHelper.isNoInternetError(errors) -> emit(ResultInfo.failure(CoordinateParseException()))
                !model?.errors.isNullOrEmpty() -> emit(
                    ResultInfo.failure(
                        message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getAppContext(),
                            model?.errors?.map { it.errorModel }
                        )
                    )
                )

                // GraphQL errors are reported here only when they are not a no-internet error and
                // the model has no errors of its own.
                !errors.isNullOrEmpty() -> emit(
                    ResultInfo.failure(
                        message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getAppContext(),
                            errors
                        )
                    )
                )

                // The modal failure is chosen only for code 400 with showPreIssueOfferModal set to
                // true and at least one label string.
                model?.code != null
                        && model.code == 400
                        && model.showPreIssueOfferModal == true
                        && !model.modalLabels.isNullOrEmpty() -> {
                    emit(
                        ResultInfo.failure(
                            exception = ModalLabelsException(
                                buildModalLabels(model.modalLabels)
                            )
                        )
                    )
                }

                // A plain 400 without the modal conditions becomes a ServiceException carrying the
                // server message.
                model?.code == 400 -> {
                    emit(ResultInfo.failure(ServiceException(model.message)))
                }

                else -> emit(ResultInfo.failure(ServiceException()))
            }
        } else emit(ResultInfo.success(model))
    }.catch { emit(ResultInfo.failure(it, it.message)) }

    override fun changeUserMode(targetMode: UserMode): Flow<ResultInfo<Unit>> =
        callbackFlow {
            // Progress is sent before the request is enqueued, so it always precedes the
            // callback's result.
            send(ResultInfo.progress())

            val call = ApiClient.getRestApi()
                .updateUserPreferences(
                    mapOf("mode" to targetMode.value)
                )

            call.enqueue(object : Callback<UserPreferenceBean?> {
                override fun onResponse(
                    call: Call<UserPreferenceBean?>,
                    response: Response<UserPreferenceBean?>
                ) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // An HTTP success can still be a failure by body code: code 301 yields a
                        // failure with the message and the warning, while code 300 yields success.
                        if (body.code > 300)
                            trySend(
                                ResultInfo.failure(
                                    message = body.message,
                                    any = body.warning
                                )
                            )
                        else
                            trySend(ResultInfo.success(Unit))
                    } else
                        trySend(ResultInfo.failure(ServiceException()))
                    // Closing after the single result ends the flow, which lets awaitClose return.
                    close()
                }

                override fun onFailure(call: Call<UserPreferenceBean?>, t: Throwable) {
                    trySend(ResultInfo.failure(ServiceException()))
                    close()
                }
            })

            // Keeps the callbackFlow open until the single result closes it or the collector
            // stops, and cancels the pending call so that a late callback does not send into a
            // closed channel. The trySend calls return a failure result in that case and never
            // throw.
            awaitClose { call.cancel() }
        }
            .catch { emit(ResultInfo.failure(it, it.message)) }

    // Parses entries shaped like [:key, "value"] into the modal's labels
    private fun buildModalLabels(labelStrings: List<String>): ModalLabelsBean {
        // The lazy groups capture the key up to the first comma and the quoted value. For example,
        // [:title, "Hello"] gives key "title" and value "Hello".
        val regex = Regex("\\[:(.*?),\\s*\"(.*?)\"]")
        val labelsMap = HashMap<String, String>()

        labelStrings.forEach { entry ->
            val match = regex.find(entry)
            // Entries that do not match are skipped silently. For a repeated key, the last entry
            // wins.
            if (match != null) {
                val key = match.groupValues[1]
                val value = match.groupValues[2]
                labelsMap[key] = value
            }
        }

        // Any key that was not found becomes an empty string through orEmpty, so every field is
        // set even when no labels parse.
        return ModalLabelsBean().apply {
            title = labelsMap["title"].orEmpty()
            body1 = labelsMap["body1"].orEmpty()
            body2 = labelsMap["body2"].orEmpty()
            cancelBtn = labelsMap["cancel_btn"].orEmpty()
            registerNowBtn = labelsMap["register_now_btn"].orEmpty()
            linkAddress = labelsMap["link_address"].orEmpty()
            headerImage = labelsMap["header_image"].orEmpty()
            setLinkType(labelsMap["link_type"].orEmpty())
        }
    }
}
