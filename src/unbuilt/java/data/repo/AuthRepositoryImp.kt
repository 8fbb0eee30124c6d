/*
 * Fetches the Nafath authentication code and its result over GraphQL through the Apollo client,
 * turning each response into a cold Flow of ResultInfo. Each flow emits progress first, then one
 * success or failure. Exceptions thrown while executing are caught and emitted as failures
 * carrying their message. Failures are ranked in order: coordinate error, then field-level errors,
 * then top-level errors, then a generic ServiceException.
 */
package data.repo

import app.graphql.GetCourierNafathAuthQuery
import app.graphql.NafathRequestCodeMutation
import app.graphql2.NafathAuthModel
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import domain.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import network.ApiClient
import utils.graphql.ApiErrorHelper

class AuthRepositoryImp : AuthRepository {

    override fun getNafathAuthCode(): Flow<ResultInfo<NafathAuthModel>> = flow {
        emit(ResultInfo.progress<NafathAuthModel>())

        val apolloClient = ApiClient.getApolloClient()
        val response = apolloClient.mutation(NafathRequestCodeMutation()).execute()
        val nafathModel = response.data?.nafathRequestCode
            ?.nafathAuthentication?.nafathAuthModel

        // A response counts as failed when it has top-level errors, mutation-level errors, or a
        // missing or empty code.
        val hasTopLevelError = response.errors?.isNotEmpty() == true
        val hasUserError = response.data?.nafathRequestCode?.errors?.isNotEmpty() == true
        val nafathCodeExists = !nafathModel?.code.isNullOrEmpty()

        if (hasTopLevelError || hasUserError || !nafathCodeExists) {
            // Coordinate errors are checked first, so they take precedence even when other errors
            // are also present.
            if (ApiErrorHelper.isCoordinateError(response.errors)) {
                emit(ResultInfo.failure(CoordinateParseException()))
            } else if(response.data?.nafathRequestCode?.errors?.isNotEmpty()==true){
                emit(
                    ResultInfo.failure(
                        message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.instance,
                            response.data?.nafathRequestCode?.errors?.map{it.errorModel}
                        ),
                        tag = nafathModel
                    )
                )
            } else if (hasTopLevelError) {
                emit(
                    ResultInfo.failure(
                        message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.instance,
                            response.errors
                        )
                    )
                )
            } else {
                // Reached when no errors were reported but the code is missing or empty.
                emit(ResultInfo.failure(ServiceException()))
            }
        } else {
            // nafathModel is non-null here because a non-empty code implies the model exists.
            emit(ResultInfo.success(nafathModel!!))
        }
    }.catch { e ->
        emit(ResultInfo.failure(e, e.message))
    }


    /**
     * Follows the same progress-then-result pattern as getNafathAuthCode, but reads the courier
     * status from a query instead of running a mutation.
     */
    override fun getNafathAuthResult(): Flow<ResultInfo<NafathAuthModel>> = flow {
        emit(ResultInfo.progress<NafathAuthModel>())

        val apolloClient = ApiClient.getApolloClient()
        val response = apolloClient.query(GetCourierNafathAuthQuery()).execute()

        val data = response.data?.me?.courierStatus?.nafathAuthentication?.nafathAuthModel
        val hasErrors = response.errors?.isNotEmpty() == true

        // Unlike the code request, any non-null model counts as success; its fields are not
        // checked.
        if (hasErrors || data == null) {
            if (ApiErrorHelper.isCoordinateError(response.errors)) {
                emit(ResultInfo.failure(CoordinateParseException()))
            } else if (hasErrors) {
                emit(
                    ResultInfo.failure(
                        message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.instance,
                            response.errors
                        ),
                        tag = data
                    )
                )
            } else {
                emit(ResultInfo.failure(ServiceException(), tag = data))
            }
        } else {
            emit(ResultInfo.success(data))
        }
    }.catch { e ->
        emit(ResultInfo.failure(e, e.message))
    }
}
