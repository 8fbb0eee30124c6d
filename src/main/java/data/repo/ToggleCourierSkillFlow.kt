/*
 * Runs a GraphQL mutation that sets a courier skill active or inactive, as a cold flow that emits
 * progress and then one result. Success needs no top-level errors, non-null data and no errors in
 * the mutation payload. Otherwise the failure is chosen in this order: errors that
 * ApiErrorHelper.isInvalid accepts, then payload error messages, then top-level error messages,
 * then a plain ServiceException.
 */
package data.repo

import network.ApiClient
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.search.CoordinateParseException
import app.search.ServiceException
import app.graphql.ToggleCourierSkillMutation
import app.graphql2.RefFragment
import utils.graphql.ApiErrorHelper

internal fun toggleCourierSkillFlow(skillId: String, isActive: Boolean): Flow<ResultInfo<Unit>> =
    flow {
        emit(ResultInfo.progress())
        val result = ApiClient.getApolloClient()
            .mutation(ToggleCourierSkillMutation(skillId = skillId, isActive = isActive))
            .execute()

        val errors = result.errors
        val data = result.data as ToggleCourierSkillMutation.Data?

        if (errors.isNullOrEmpty() && data != null) {
            val mutationErrors = data.courier?.toggleSkill?.errors
            if (!mutationErrors.isNullOrEmpty()) {
                emit(ResultInfo.failure(ServiceException()))
            } else {
                emit(ResultInfo.success(Unit))
            }
        } else if (ApiErrorHelper.isInvalid(errors)) {
            emit(ResultInfo.failure(CoordinateParseException()))
        } else {
            val mutationErrors = data?.courier?.toggleSkill?.errors
            when {
                // Payload error texts are wrapped in RefFragment objects before being turned into
                // one message.
                !mutationErrors.isNullOrEmpty() -> emit(
                    ResultInfo.failure(
                        message = ApiErrorHelper.getErrorMessage(PrilariaApp.getInstance(), mutationErrors.map { RefFragment(it.message) }),
                    ),
                )
                !errors.isNullOrEmpty() -> emit(
                    ResultInfo.failure(
                        message = ApiErrorHelper.errorMessage(PrilariaApp.getInstance(), errors),
                    ),
                )
                else -> emit(ResultInfo.failure(ServiceException()))
            }
        }
    }.catch { toggleCourierSkillErrorHandler(it) }
