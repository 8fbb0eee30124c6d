/*
 * Runs assignment operations against a GraphQL API and reports each one as a cold Flow of
 * ResultInfo. Every public method follows one path: emit progress, build a query or mutation from
 * the assignment id, execute it through the shared ApiClient, then emit one success or one
 * failure. The request runs on the injected dispatcher through flowOn. Any exception thrown
 * upstream is caught after flowOn and becomes a failure that carries the throwable and its
 * message. Nothing runs until a collector subscribes, and each collection sends a new request.
 */
package data.repo



import com.apollographql.apollo3.api.Optional
import app.graphql.AcceptCourierAssignmentMutation
import app.graphql.BundledAssignmentsAcceptAssignmentMutation
import app.graphql.BundledAssignmentsGetAndViewAssignmentMutation
import app.graphql.BundledAssignmentsGetAssignmentQuery
import app.graphql.BundledAssignmentsRejectAssignmentMutation
import app.graphql.BundledAssignmentsViewAssignmentMutation
import app.graphql.input.AcceptInput
import app.graphql.input.RejectReason
import app.graphql2.AcceptBundledAssignmentsAPIModel
import app.graphql2.BundledAssignmentsAPIModel
import app.graphql2.RefFragment
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import app.service.AssignmentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ApiClient
import app.common.ViewUtils
import utils.graphql.ApiErrorHelper
import java.util.Locale

/**
 * The dispatcher defaults to Dispatchers.IO. Because flowOn comes before catch in every method,
 * the request runs on this dispatcher, while the failure emitted by the catch handler reaches the
 * collector in the collector's own context.
 */
internal class AssignmentRepositoryImp(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AssignmentRepository {

    /**
     * Sends the combined get-and-view mutation and returns the nested bundled assignment model.
     * Success needs three things: no top-level errors, no payload errors and a non-null model. If
     * viewBundledAssignment is missing, the safe-call chain makes data null, and a null data
     * counts as having no payload errors, so the null-model test is what sends that case to
     * failure.
     */
    override fun completeAssignment(
        assignmentId: String,
    ): Flow<ResultInfo<BundledAssignmentsAPIModel>> {
        return flow {
            // Progress is emitted before the blocking execute call, so a collector sees a loading
            // state first and then exactly one success or failure, or progress followed by the
            // caught exception's failure.
            emit(ResultInfo.progress())
            val query = BundledAssignmentsGetAndViewAssignmentMutation(assignmentId)
            val response = ApiClient.getClient().mutation(query).execute()
            val data = response.data?.viewBundledAssignment?.viewBundledAssignmentsAPIModel

            // The !! in the next line cannot throw, because data is a local val and this same
            // chain has just been checked for null.
            if (response.errors.isNullOrEmpty() && data?.errors.isNullOrEmpty() && data?.bundledAssignment?.bundledAssignmentsAPIModel != null) {
                // emit success data
                emit(ResultInfo.success(data?.bundledAssignment?.bundledAssignmentsAPIModel!!))
            } else {
                // Failures are chosen in a fixed order. A coordinate error among the top-level
                // errors wins even when payload errors are also present. After that come payload
                // errors, then top-level errors, and last a bare ServiceException.
                if (ApiErrorHelper.containsCoordinateError(response.errors)) {
                    emit(ResultInfo.failure(CoordinateParseException()))
                } else {
                    // emit graphQL error
                    if (!data?.errors.isNullOrEmpty()) {
                        // Payload errors are mapped to their errorModel values so that
                        // ApiErrorHelper builds a single message from the whole list.
                        emit(ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            data?.errors?.map { it.errorModel })))
                    } else if (!response.errors.isNullOrEmpty()) {
                        emit(ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            response.errors)))
                    } else {
                        // Reached when the response has no errors of either kind but the model is
                        // null, for example when data itself is null, so there is no server
                        // message to show.
                        emit(ResultInfo.failure(ServiceException()))
                    }
                }
            }
        }.flowOn(dispatcher).catch { cause -> emit(ResultInfo.failure(cause, cause.message)) }
    }

    /**
     * Sends only the view mutation and reports Unit. Here success checks response.data instead of
     * the payload, so a response with no errors and a null viewBundledAssignment still counts as
     * success.
     */
    override fun startAssignment(assignmentId: String): Flow<ResultInfo<Unit>> {
       return flow {
           emit(ResultInfo.progress())
           val query = BundledAssignmentsViewAssignmentMutation(assignmentId)
           val response = ApiClient.getClient().mutation(query).execute()
           val data = response.data?.viewBundledAssignment

           if (response.errors.isNullOrEmpty() && data?.errors.isNullOrEmpty() && response.data != null) {
               // emit success data
               emit(ResultInfo.success(Unit))
           } else {
               if (ApiErrorHelper.containsCoordinateError(response.errors)) {
                   emit(ResultInfo.failure(CoordinateParseException()))
               } else {
                   // emit graphQL error
                   if (!data?.errors.isNullOrEmpty()) {
                       emit(ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                           PrilariaApp.getInstance(),
                           data?.errors?.map { it.errorModel })))
                   } else if (!response.errors.isNullOrEmpty()) {
                       emit(ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                           PrilariaApp.getInstance(),
                           response.errors)))
                   } else {
                       emit(ResultInfo.failure(ServiceException()))
                   }
               }
           }
       }.flowOn(dispatcher).catch { cause -> emit(ResultInfo.failure(cause, cause.message)) }
    }

    /**
     * Accepts the assignment with an optional offer amount and returns the acceptCourierAssignment
     * payload directly, not a model nested inside it.
     */
    override fun submitOffer(
        assignmentId: String,
        offerAmount: Double?,
    ): Flow<ResultInfo<AcceptCourierAssignmentMutation.AcceptCourierAssignment>> {
        return flow {
            emit(ResultInfo.progress())
            // offerAmount may be null. It goes through Optional.c before being placed in AcceptInput.
            val query = AcceptCourierAssignmentMutation(
                AcceptInput(assignmentId, Optional.presentIfNotNull(offerAmount)))
            // By this point a null offerAmount has become Optional.Absent, which leaves the field
            // out of the request instead of sending an explicit null.
            val response = ApiClient.getClient().mutation(query).execute()
            val data = response.data?.acceptCourierAssignment

            // Top-level errors, the payload's own errors and a null payload each decide failure
            // here. The payload's errors carry only their message.
            if (response.errors.isNullOrEmpty() && data?.errors.isNullOrEmpty() && data != null) {
                // emit success data
                emit(ResultInfo.success(data))
            } else {
                if (ApiErrorHelper.containsCoordinateError(response.errors)) {
                    emit(ResultInfo.failure(CoordinateParseException()))
                } else {
                    // emit graphQL error
                    if (!data?.errors.isNullOrEmpty()) {
                        // Each payload error message is wrapped in a RefFragment before the list
                        // is passed to getErrorMessage.
                        emit(ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            data?.errors?.map { RefFragment(it.message) })))
                    } else if (!response.errors.isNullOrEmpty()) {
                        emit(ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            response.errors)))
                    } else {
                        emit(ResultInfo.failure(ServiceException()))
                    }
                }
            }
        }.flowOn(dispatcher).catch { cause -> emit(ResultInfo.failure(cause, cause.message)) }
    }

    /**
     * Executes the bundled accept mutation and returns its acceptBundledAssignmentsAPIModel.
     * Success and failure follow the same order as completeAssignment, with the model itself
     * serving as the null check.
     */
    override fun getAssignmentStatus(assignmentId: String): Flow<ResultInfo<AcceptBundledAssignmentsAPIModel>> {
        return flow {
            emit(ResultInfo.progress())
            val query = BundledAssignmentsAcceptAssignmentMutation(assignmentId)
            val response = ApiClient.getClient().mutation(query).execute()
            val data = response.data?.acceptBundledAssignment?.acceptBundledAssignmentsAPIModel

            if (response.errors.isNullOrEmpty() && data?.errors.isNullOrEmpty() && data != null) {
                // emit success data
                emit(ResultInfo.success(data))
            } else {
                if (ApiErrorHelper.containsCoordinateError(response.errors)) {
                    emit(ResultInfo.failure(CoordinateParseException()))
                } else {
                    // emit graphQL error
                    if (!data?.errors.isNullOrEmpty()) {
                        emit(ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            data?.errors?.map { it.errorModel })))
                    } else if (!response.errors.isNullOrEmpty()) {
                        emit(ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            response.errors)))
                    } else {
                        emit(ResultInfo.failure(ServiceException()))
                    }
                }
            }
        }.flowOn(dispatcher).catch { cause -> emit(ResultInfo.failure(cause, cause.message)) }
    }

    /**
     * Rejects the bundled assignment with an optional reason, and a null reason becomes
     * Optional.Absent so that no reason is sent. Success needs the reject payload to be non-null,
     * but only Unit is emitted, so callers learn nothing from the payload's contents.
     */
    override fun cancelAssignment(
        assignmentId: String,
        reason: RejectReason?,
    ): Flow<ResultInfo<Unit>> {
        return flow {
            emit(ResultInfo.progress())
            // reason may be null. It is passed through Optional.c in the same way as offerAmount.
            val query =
                BundledAssignmentsRejectAssignmentMutation(assignmentId, Optional.presentIfNotNull(reason))
            val response = ApiClient.getClient().mutation(query).execute()
            val data =
                response.data?.rejectBundledAssignment?.rejectBundledAssignmentsAPIModel

            // A null reject payload with no errors fails this test and ends at the plain
            // ServiceException branch.
            if (response.errors.isNullOrEmpty() && data?.errors.isNullOrEmpty() && data != null) {
                // emit success data
                emit(ResultInfo.success(Unit))
            } else {
                if (ApiErrorHelper.containsCoordinateError(response.errors)) {
                    emit(ResultInfo.failure(CoordinateParseException()))
                } else {
                    // emit graphQL error
                    if (!data?.errors.isNullOrEmpty()) {
                        emit(ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            data?.errors?.map { it.errorModel })))
                    } else if (!response.errors.isNullOrEmpty()) {
                        emit(ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            response.errors)))
                    } else {
                        emit(ResultInfo.failure(ServiceException()))
                    }
                }
            }
        }.flowOn(dispatcher).catch { cause -> emit(ResultInfo.failure(cause, cause.message)) }
    }

    /**
     * Fetches the assignment with a query rather than a mutation. Only the top-level errors are
     * checked here, because no payload error list is read.
     */
    override fun getAssignment(assignmentId: String): Flow<ResultInfo<BundledAssignmentsAPIModel>> {
        return flow {
            emit(ResultInfo.progress())
            val query = BundledAssignmentsGetAssignmentQuery(assignmentId)
            val response = ApiClient.getClient().query(query).execute()

            // Success needs the whole chain to be non-null. The !! calls in the next line repeat
            // that chain on response.data, which this check has already shown to be present.
            if (response.errors.isNullOrEmpty() && response.data?.bundledAssignment?.bundledAssignmentsAPIModel != null) {
                // emit success data
                emit(ResultInfo.success(response.data!!.bundledAssignment!!.bundledAssignmentsAPIModel))
            } else {
                // The coordinate check still comes first, so a coordinate error is reported as
                // CoordinateParseException instead of as a message.
                if (ApiErrorHelper.containsCoordinateError(response.errors)) {
                    emit(ResultInfo.failure(CoordinateParseException()))
                } else {
                    if (!response.errors.isNullOrEmpty()) {
                        emit(ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            response.errors)))
                    } else {
                        // When there are no errors and no model, the fallback ServiceException
                        // carries the generic error string resolved for the device's default
                        // Locale. The other methods use a ServiceException with no message in this
                        // case.
                        emit(ResultInfo.failure(ServiceException(ViewUtils.getStringForLocale(
                            PrilariaApp.getInstance(),
                            Locale.getDefault(),
                            R.string.msg_error_generic))))
                    }
                }
            }
        }.flowOn(dispatcher).catch { cause -> emit(ResultInfo.failure(cause, cause.message)) }
    }

}
