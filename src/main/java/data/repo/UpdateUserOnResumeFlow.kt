/*
 * Sends the user's optional coordinates and app-open flag in one mutation, and emits a progress
 * marker, then (unless execute throws) one result. Success carries the updateUserOnResume payload.
 * It requires data and no top-level errors, and payload errors are not checked. Connection errors
 * become CoordinateParseException failures, and other errors become formatted messages. Missing
 * data with no errors becomes a ServiceException.
 */
package data.repo



import com.apollographql.apollo3.api.Optional
import network.ApiClient
import app.graphql.UpdateUserOnResumeMutation
import app.graphql.input.UpdateOnResumeInput
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.FlowCollector
import utils.graphql.ApiErrorHelper

/**
 * Emits progress, then the outcome of reporting the user's location and app state on resume.
 */
suspend fun FlowCollector<ResultInfo<UpdateUserOnResumeMutation.UpdateUserOnResume>>.updateUserOnResumeFlow(
    location: LatLng?,
    isAppOpen: Boolean
) {
    emit(ResultInfo.progress())

    // A null location leaves both longitude and latitude absent from the input instead of sending
    // them as explicit nulls.
    val response = ApiClient.getClient().mutation(
        UpdateUserOnResumeMutation(
            UpdateOnResumeInput(
                longitude = Optional.presentIfNotNull(location?.longitude),
                latitude = Optional.presentIfNotNull(location?.latitude),
                isAppOpen = isAppOpen,
            )

        )
    ).execute()

    val data = response.data
    val errors = response.errors

    if ((errors?.isEmpty() != false) && data != null) {
        emit(ResultInfo.success(data.updateUserOnResume))
    } else if (ApiErrorHelper.isConnectionError(errors)) {
        emit(ResultInfo.failure(CoordinateParseException()))
    } else when {

        errors?.isNotEmpty() == true -> {
            emit(
                ResultInfo.failure(
                    message = ApiErrorHelper.errorMessage(
                        PrilariaApp.instance,
                        errors
                    )
                )
            )
        }
        else -> emit(ResultInfo.failure(ServiceException()))
    }
}
