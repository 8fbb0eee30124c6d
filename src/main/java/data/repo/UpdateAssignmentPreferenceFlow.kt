/*
 * Runs the assignment preference mutation and emits a progress marker, then (unless execute
 * throws) one success or failure. A response counts as successful only when it has data and no
 * top-level GraphQL errors. Even then, errors on the setting update's payload turn it into a
 * generic ServiceException failure. Otherwise, connection errors are checked first, then payload
 * error messages, then top-level error messages.
 */
package data.repo

import network.ApiClient
import app.graphql.UpdateAssignmentPreferenceMutation
import app.graphql2.RefFragment
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.flow.FlowCollector
import utils.graphql.ApiErrorHelper

/**
 * Emits progress, then the outcome of the assignment preference mutation.
 */
suspend fun FlowCollector<ResultInfo<Unit>>.updateAssignmentPreferenceFlow(
    settingTypeID: String,
    value: String,
) {
    emit(ResultInfo.progress())

    val response = ApiClient.getClient().mutation(
        UpdateAssignmentPreferenceMutation(
            settingTypeID,
            value
        )
    ).execute()

    val data = response.data
    val errors = response.errors
    // errors?.isEmpty() != false holds when errors is null or empty, so a response with errors =
    // [] and data present goes down this branch.
    if ((errors?.isEmpty() != false) && data != null) {
        val userNotCompleted = data.courier?.updatePersonalSetting?.errors.orEmpty()
        if (userNotCompleted.isNotEmpty()) {
            emit(ResultInfo.failure(ServiceException()))
        } else {
            emit(ResultInfo.success(Unit))
        }
    } else if (ApiErrorHelper.isConnectionError(errors)) {
        emit(ResultInfo.failure(CoordinateParseException()))
    } else {
        when {
            // A response can reach this with data present only when it also has top-level errors,
            // so payload messages win over those errors and are wrapped as RefFragment before
            // formatting.
            data?.courier?.updatePersonalSetting?.errors.orEmpty().isNotEmpty() -> {
                emit(
                    ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                        PrilariaApp.instance,
                        data?.courier?.updatePersonalSetting?.errors?.map { RefFragment(it.message) }
                    ))
                )
            }
            errors?.isNotEmpty() == true -> {
                emit(
                    ResultInfo.failure(message = ApiErrorHelper.errorMessage(
                        PrilariaApp.instance,
                        errors
                    ))
                )
            }
            else -> emit(ResultInfo.failure(ServiceException()))
        }
    }
}
