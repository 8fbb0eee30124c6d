package data.repo

import app.graphql.ToggleCourierSkillMutation
import app.graphql.UpdateAssignmentPreferenceMutation
import app.graphql.UpdateUserOnResumeMutation
import app.graphql.input.UpdateOnResumeInput
import app.search.ServiceException
import com.apollographql.apollo3.api.Optional
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.FlowCollector
import network.ApiClient
import utils.graphql.ApiErrorHelper

/*
 * The user mutations UserRepositoryImp runs, in the shape of the collectors beside them: progress,
 * then one success or failure.
 */

/** Tells the server the app came to the foreground (and where); answers whether to update or track. */
suspend fun FlowCollector<ResultInfo<UpdateUserOnResumeMutation.UpdateUserOnResume>>.UpdateUserOnResumeCollector(
    latLng: LatLng?,
    isAppOpen: Boolean
) {
    emit(ResultInfo.progress())
    val input = UpdateOnResumeInput(
        longitude = Optional.presentIfNotNull(latLng?.longitude),
        latitude = Optional.presentIfNotNull(latLng?.latitude),
        isAppOpen = isAppOpen
    )
    val response = ApiClient.getApolloClient().mutation(UpdateUserOnResumeMutation(input)).execute()
    val result = response.data?.updateUserOnResume
    when {
        !response.errors.isNullOrEmpty() ->
            emit(ResultInfo.failure(null, ApiErrorHelper.parseErrors(PrilariaApp.getAppContext(), response.errors)))
        result == null -> emit(ResultInfo.failure(ServiceException()))
        !result.errors.isNullOrEmpty() -> emit(ResultInfo.failure(null, result.errors.first().message))
        else -> emit(ResultInfo.success(result))
    }
}

suspend fun FlowCollector<ResultInfo<Unit>>.ToggleCourierSkillCollector(skillId: String, isActive: Boolean) {
    emit(ResultInfo.progress())
    val response = ApiClient.getApolloClient().mutation(ToggleCourierSkillMutation(skillId, isActive)).execute()
    emitCourierResult(response.errors, response.data?.courier != null, response.data?.courier?.toggleSkill?.errors?.map { it.message })
}

suspend fun FlowCollector<ResultInfo<Unit>>.UpdateAssignmentPreferenceCollector(settingId: String, value: String) {
    emit(ResultInfo.progress())
    val response = ApiClient.getApolloClient().mutation(UpdateAssignmentPreferenceMutation(settingId, value)).execute()
    emitCourierResult(response.errors, response.data?.courier != null, response.data?.courier?.updatePersonalSetting?.errors?.map { it.message })
}

/** One courier mutation's outcome: response errors, then a missing courier, then its payload errors. */
private suspend fun FlowCollector<ResultInfo<Unit>>.emitCourierResult(
    responseErrors: List<com.apollographql.apollo3.api.Error>?,
    hasCourier: Boolean,
    payloadErrors: List<String>?
) {
    when {
        !responseErrors.isNullOrEmpty() ->
            emit(ResultInfo.failure(null, ApiErrorHelper.parseErrors(PrilariaApp.getAppContext(), responseErrors)))
        !hasCourier -> emit(ResultInfo.failure(ServiceException()))
        !payloadErrors.isNullOrEmpty() -> emit(ResultInfo.failure(null, payloadErrors.first()))
        else -> emit(ResultInfo.success(Unit))
    }
}
