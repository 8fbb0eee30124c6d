package data.repo

import network.ApiClient
import com.prilaria.ResultInfo
import com.prilaria.ResultInfo.Companion.failure
import com.prilaria.ResultInfo.Companion.progress
import com.prilaria.ResultInfo.Companion.success
import app.graphql.BureauLogAssignmentReceivedEventMutation
import app.graphql.BureauLogLoginEventMutation
import app.graphql.BureauLogOfferSentEventMutation
import app.graphql.BureauLogOrderPlacementEventMutation
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.utils.PrilariaApp
import utils.graphql.ApiErrorHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.service.BureauRepository

/**
 * Every method here follows one shape: emit progress, run one mutation, then map the outcome to
 * exactly one success or failure. The dispatcher defaults to IO because execute() blocks, and
 * tests can pass their own.
 */
class BureauRepositoryImp(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) :
    BureauRepository {

    /**
     * Emits progress, then one terminal result. Any exception thrown by the call surfaces as a
     * failure carrying the throwable and its message, so collectors never see it rethrown.
     */
    override fun submitOffer(
        sessionId: String,
        offerId: String
    ): Flow<ResultInfo<Unit>> {
        // The catch sits after flowOn, so it also receives exceptions raised on the dispatcher
        // thread, and its failure is emitted on the collector's context.
        return flow<ResultInfo<kotlin.Unit>> {
            // Progress goes out before the network call so collectors can show loading while the
            // call blocks.
            emit(progress())
            // execute() is blocking. It must run inside this builder so flowOn moves it off the
            // caller's thread.
            val response = ApiClient.client().mutation(
                BureauLogOfferSentEventMutation(sessionId, offerId)
            ).execute()
            // Succeeds only when neither the response nor the mutation payload carries errors
            val error = response.errors.isNullOrEmpty() && response.data?.bureau?.createOfferSentEvent?.errors.isNullOrEmpty()
            // True only when both error lists are null or empty. A response with null data and no
            // top-level errors still counts as success.
            if (error) {
                emit(success(Unit))
            } else {
                // The connection check runs first, so a connection error wins over any payload or
                // top-level messages.
                if (ApiErrorHelper.isConnectionError(response.errors))
                    emit(failure<Unit>(CoordinateParseException()))
                else
                    if (!response.data?.bureau?.createOfferSentEvent?.errors.isNullOrEmpty()) {
                        // Payload errors take priority over top-level response errors when both
                        // are present. Only their errorModel values are passed on for the message.
                        val errors =
                            response.data?.bureau?.createOfferSentEvent?.errors?.map { it.errorModel }
                        emit(failure<Unit>(null, ApiErrorHelper.buildMessage(PrilariaApp.instance(), errors)))
                    } else
                        if (!response.errors.isNullOrEmpty())
                            // Top-level GraphQL errors are used only when the payload reported
                            // none.
                            emit(
                                failure<Unit>(
                                    null,
                                    ApiErrorHelper.buildMessage(PrilariaApp.instance(), response.errors)
                                )
                            )
                        else
                            emit(failure<Unit>(ServiceException()))
            }
        }.flowOn(dispatcher).catch { emit(failure<Unit>(it, it.message)) }

    }

    /**
     * Same flow as the offer event: progress, then one terminal result, with exceptions turned
     * into failures.
     */
    override fun submitSessionStart(sessionId: String): Flow<ResultInfo<Unit>> {
        return flow<ResultInfo<kotlin.Unit>> {
            emit(progress())
            val response = ApiClient.client().mutation(
                BureauLogLoginEventMutation(sessionId)
            ).execute()
            // Succeeds only when neither the response nor the mutation payload carries errors
            val error = response.errors.isNullOrEmpty() && response.data?.bureau?.createLoginEvent?.errors.isNullOrEmpty()
            if (error) {
                emit(success(Unit))
            } else {
                // Connection errors are checked before payload and response errors, so the check
                // order here decides which failure is reported.
                if (ApiErrorHelper.isConnectionError(response.errors))
                    emit(failure<Unit>(CoordinateParseException()))
                else
                    if (!response.data?.bureau?.createLoginEvent?.errors.isNullOrEmpty()) {
                        val errors =
                            response.data?.bureau?.createLoginEvent?.errors?.map { it.errorModel }
                        emit(failure<Unit>(null, ApiErrorHelper.buildMessage(PrilariaApp.instance(), errors)))
                    } else
                        if (!response.errors.isNullOrEmpty())
                            emit(
                                failure<Unit>(
                                    null,
                                    ApiErrorHelper.buildMessage(PrilariaApp.instance(), response.errors)
                                )
                            )
                        else
                            emit(failure<Unit>(ServiceException()))
            }

        }.flowOn(dispatcher).catch { emit(failure<Unit>(it, it.message)) }

    }

    /**
     * Same flow as the offer event, using the order placement mutation payload.
     */
    override fun submitOrder(
        sessionId: String,
        orderId: String
    ): Flow<ResultInfo<Unit>> {
        return flow<ResultInfo<kotlin.Unit>> {
            emit(progress())
            val response = ApiClient.client().mutation(
                BureauLogOrderPlacementEventMutation(sessionId, orderId)
            ).execute()
            // Succeeds only when neither the response nor the mutation payload carries errors
            val error = response.errors.isNullOrEmpty() && response.data?.bureau?.createOrderPlacementEvent?.errors.isNullOrEmpty()
            if (error) {
                emit(success(Unit))
            } else {
                // As in the other events, the connection check has to stay ahead of the
                // message-building branches.
                if (ApiErrorHelper.isConnectionError(response.errors))
                    emit(failure<Unit>(CoordinateParseException()))
                else
                    if (!response.data?.bureau?.createOrderPlacementEvent?.errors.isNullOrEmpty()) {
                        val errors =
                            response.data?.bureau?.createOrderPlacementEvent?.errors?.map { it.errorModel }
                        emit(failure<Unit>(null, ApiErrorHelper.buildMessage(PrilariaApp.instance(), errors)))
                    } else
                        if (!response.errors.isNullOrEmpty())
                            emit(
                                failure<Unit>(
                                    null,
                                    ApiErrorHelper.buildMessage(PrilariaApp.instance(), response.errors)
                                )
                            )
                        else
                            emit(failure<Unit>(ServiceException()))
            }

        }.flowOn(dispatcher).catch { emit(failure<Unit>(it, it.message)) }

    }

    /**
     * Same flow as the offer event, using the assignment received mutation payload.
     */
    override fun submitAssignments(
        sessionId: String,
        assignmentId: String
    ): Flow<ResultInfo<Unit>> {
        return flow<ResultInfo<kotlin.Unit>> {
            emit(progress())
            val response = ApiClient.client().mutation(
                BureauLogAssignmentReceivedEventMutation(sessionId, assignmentId)
            ).execute()
            // Succeeds only when neither the response nor the mutation payload carries errors
            val error = response.errors.isNullOrEmpty() && response.data?.bureau?.createAssignmentReceivedEvent?.errors.isNullOrEmpty()
            if (error) {
                emit(success(Unit))
            } else {
                // A connection error takes precedence over every other error source for this event
                // as well.
                if (ApiErrorHelper.isConnectionError(response.errors))
                    emit(failure<Unit>(CoordinateParseException()))
                else
                    if (!response.data?.bureau?.createAssignmentReceivedEvent?.errors.isNullOrEmpty()) {
                        val errors =
                            response.data?.bureau?.createAssignmentReceivedEvent?.errors?.map { it.errorModel }
                        emit(failure<Unit>(null, ApiErrorHelper.buildMessage(PrilariaApp.instance(), errors)))
                    } else
                        if (!response.errors.isNullOrEmpty())
                            emit(
                                failure<Unit>(
                                    null,
                                    ApiErrorHelper.buildMessage(PrilariaApp.instance(), response.errors)
                                )
                            )
                        else
                            emit(failure<Unit>(ServiceException()))
            }

        }.flowOn(dispatcher).catch { emit(failure<Unit>(it, it.message)) }
    }
}
