/*
 * Wraps remote order calls in cold Flows of ResultInfo for the SubOrderRepository contract: four
 * GraphQL operations through the Apollo client and one REST status update. Each GraphQL flow first
 * emits ResultInfo.none(), runs one request, then emits one success or failure. Failures are
 * sorted into coordinate-parse errors, server messages built from the GraphQL errors, or a
 * ServiceException. The request runs on the injected dispatcher through flowOn, and the catch
 * placed after it turns any thrown exception into a failure value. Nothing is cached, so each
 * collection sends a fresh request.
 */
package data.repo



import com.apollographql.apollo3.api.Optional
import network.ApiClient
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.appmodel.ContactType
import com.prilaria.bean.ServiceManualDefaultBean
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng
import app.util.time.DateFormatter
import app.search.CoordinateParseException
import app.search.ServiceException
import app.search.UploadedFileSignedBlob
import app.service.SubOrderRepository
import app.graphql.CallOptionsDetailsQuery
import app.graphql.CreateOrderCallRecordMutation
import app.graphql.LaasStackingSubOrderDetailQuery
import app.graphql.ParentOrderDetailQuery
import utils.graphql.ApiErrorHelper
import app.common.ViewUtils
import app.graphql2.LaasParentModel
import app.graphql2.SubOrderDetailModel
import app.graphql.input.ContactOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.Date
import java.util.Locale

/**
 * Defaults to Dispatchers.IO, and a caller can pass another dispatcher so the blocking network
 * work runs elsewhere, for example in tests.
 */
class OrderRepository(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) :
    SubOrderRepository {

    override fun logCallTime(
        orderId: String,
        time: Date,
        contactType: ContactType
    ): Flow<ResultInfo<Unit>> =
        flow {
            // The when is used as an expression with no else branch, so it must cover every
            // ContactType subtype; adding a subtype will not compile until it gets a
            // ContactOptions mapping here.
            val callType = when (contactType) {
                is ContactType.Call -> ContactOptions.CALL
                is ContactType.WhatsApp -> ContactOptions.WHATSAPP
            }

            // The none() emission comes before the request, so collectors see a state before the
            // network round trip finishes.
            emit(ResultInfo.none())
            // The timestamp is formatted from epoch milliseconds taken from time.time, and
            // callType is never null here, so logType is always sent as present.
            val response = ApiClient.apolloClient().mutation(
                CreateOrderCallRecordMutation(
                    orderId, timestamp = DateFormatter.formatTime(time.time),
                    logType = Optional.presentIfNotNull(callType)
                )
            ).execute()
            // Only the error list decides the outcome; the mutation's data is never read.
            val errors = response.errors
            if (errors != null && errors.isNotEmpty()) {
                // A coordinate error takes precedence over any other server message in the same
                // list.
                if (ApiErrorHelper.containsCoordinateError(errors)) {
                    emit(ResultInfo.failure(exception = CoordinateParseException()))
                } else if (errors != null && errors.isNotEmpty()) {
                    emit(
                        ResultInfo.failure(
                            message = ApiErrorHelper.getErrorMessage(
                                PrilariaApp.getInstance(),
                                errors
                            )
                        )
                    )
                } else {
                    emit(ResultInfo.failure(exception = ServiceException()))
                }
            } else {
                // An absent or empty error list counts as success and carries Unit.
                emit(ResultInfo.success(Unit))
            }
        }
            .flowOn(dispatcher)
            .catch { emit(ResultInfo.failure(exception = it, message = it.message)) }

    /**
     * Success requires both order.details and labels.order to be present on the parent model; any
     * other outcome becomes a failure.
     */
    override fun getLaaSStackedParentOrderDetail(orderId: String): Flow<ResultInfo<LaasParentModel>> =
        flow {
            emit(ResultInfo.none())
            val response = ApiClient
                .apolloClient()
                .query(ParentOrderDetailQuery(orderId))
                .execute()

            val errors = response.errors
            if (errors == null || errors.isEmpty()) {
                // Inside apply, `this` is the parent model itself, so success emits the whole
                // model rather than one of its parts.
                response.data?.laaSParentAPiModel?.apply {
                    if (order?.details != null && labels?.order != null) {
                        emit(
                            ResultInfo.success(
                                value = this
                            )
                        )
                        // Ends the flow builder so the failure branches below do not also emit
                        // after a success.
                        return@flow
                    }
                }
            }
            // Incomplete data without errors also ends up in the error handling below
            if (ApiErrorHelper.containsCoordinateError(errors)) {
                // This path is also reached with no errors when the required fields were missing,
                // so containsCoordinateError can receive a null or empty list here.
                emit(
                    ResultInfo.failure(
                        exception = CoordinateParseException(),
                    )
                )
            } else if (errors != null && errors.isNotEmpty()) {
                // Builds a user-facing message from the error list using the application instance
                // as context.
                emit(
                    ResultInfo.failure(
                        message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            errors
                        )
                    )
                )
            } else {
                // Reached when there are no errors but the required data was missing.
                emit(
                    ResultInfo.failure(
                        exception = ServiceException()
                    )
                )
            }
        }.flowOn(dispatcher)
            .catch {
                // Because catch sits after flowOn, it catches exceptions thrown while the request
                // runs, such as network failures in execute(), and emits a failure that carries
                // both the throwable and its message.
                emit(
                    ResultInfo.failure(
                        exception = it,
                        message = it.message
                    )
                )
            }

    /**
     * Unlike the GraphQL methods, this flow emits no none() first; it emits only the final result.
     */
    override fun updateOrderStatus(
        orderId: String,
        userId: String,
        status: String,
        currentLocation: LatLng,
        singleSignedBlob: String?,
        confirm: List<UploadedFileSignedBlob>?
    ): Flow<ResultInfo<ServiceManualDefaultBean>> {
        return flow {
            // The form keys are the names the REST endpoint expects, so renaming them changes the
            // request.
            val params = hashMapOf<String, Any>()
            params.put("iCourierId", userId)
            params.put("action_type", status)
            // Coordinates are sent as decimal strings, not numbers.
            params.put("clatitude", currentLocation.latitude.toString())
            params.put("clongitude", currentLocation.longitude.toString())

            // Each confirmation becomes one map. For example, two items with blobs b1 and b2
            // become two maps, each with its own sub-order id and a one-element signed_blob_ids
            // list.
            if (!confirm.isNullOrEmpty()) {
                val blobs = confirm.map {
                    mapOf(
                        "order_stack_item_id" to it.subOrderId,
                        "signed_blob_ids" to listOf(it.signedBlobId),
                    )
                }
                params.put("confirms", blobs)
            }

            // A single blob goes under a top-level signed_blob_ids key and can be sent together
            // with the per-item confirms.
            if (!singleSignedBlob.isNullOrEmpty())
                params.put("signed_blob_ids", listOf(singleSignedBlob))

            val response = ApiClient.getPrilariaApi()
                .updateOrderState(orderId, params)

            val body = response.body()
            // A missing body falls back to code 400, so a null body can never pass the check
            // below.
            val code = body?.code ?: 400
            // The HTTP status and the code in the body must both be at most 300. For example, HTTP
            // 200 with a body code of 500 still fails.
            if (response.isSuccessful && response.code() <= 300 && body != null && code <= 300) {
                emit(
                    ResultInfo.success(
                        value = body
                    )
                )
            } else {
                emit(
                    ResultInfo.failure(
                        exception = ServiceException(
                            if (body?.message.isNullOrEmpty()) response.message()
                            else body?.message
                        )
                    )
                )
            }
        }
            .flowOn(dispatcher)
            .catch { emit(ResultInfo.failure(it, it.message)) }
    }

    /**
     * Emits the whole query data object, not only the call options.
     */
    override fun getOrderCallOptions(orderId: String): Flow<ResultInfo<CallOptionsDetailsQuery.Data2>> =
        flow {
            emit(ResultInfo.none())
            val response =
                ApiClient.apolloClient().query(CallOptionsDetailsQuery(orderId)).execute()

            val errors = response.errors
            if (errors == null || errors.isEmpty()) {
                response.data?.apply {
                    // Only order.callOptions has to be non-null for success.
                    if (order?.callOptions != null) {
                        emit(ResultInfo.success(this))
                        return@flow
                    }
                }
            }
            // Incomplete data without errors also ends up in the error handling below
            if (ApiErrorHelper.containsCoordinateError(errors)) {
                emit(ResultInfo.failure(CoordinateParseException()))
            } else if (errors != null && errors.isNotEmpty()) {
                emit(
                    ResultInfo.failure(
                        message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            errors
                        )
                    )
                )
            } else {
                // Unlike the other queries, this fallback failure carries a generic error string
                // resolved for the default locale.
                emit(
                    ResultInfo.failure(
                        exception = ServiceException(
                            ViewUtils.getStringForLocale(
                                PrilariaApp.getInstance(),
                                Locale.getDefault(),
                                R.string.msg_error_generic
                            )
                        )
                    )
                )
            }
        }.flowOn(dispatcher)
            .catch { emit(ResultInfo.failure(exception = it, message = it.message)) }

    /**
     * Only order.details must be present for success; the rest of the model may be partial.
     */
    override fun getLaaSSubOrderDetail(orderId: String): Flow<ResultInfo<SubOrderDetailModel>> =
        flow {
            emit(ResultInfo.none())
            val response = ApiClient
                .apolloClient()
                .query(LaasStackingSubOrderDetailQuery(orderId))
                .execute()

            val errors = response.errors
            if (errors == null || errors.isEmpty()) {
                response.data?.laaSSubOrderDetailApiModel?.apply {
                    if (order?.details != null) {
                        emit(
                            ResultInfo.success(
                                value = this
                            )
                        )
                        // Stops here so the error classification below runs only when no complete
                        // model was emitted.
                        return@flow
                    }
                }
            }
            // Incomplete data without errors also ends up in the error handling below
            if (ApiErrorHelper.containsCoordinateError(errors)) {
                emit(
                    ResultInfo.failure(
                        exception = CoordinateParseException(),
                    )
                )
            } else if (errors != null && errors.isNotEmpty()) {
                emit(
                    ResultInfo.failure(
                        message = ApiErrorHelper.getErrorMessage(
                            PrilariaApp.getInstance(),
                            errors
                        )
                    )
                )
            } else {
                // Reached when there are no errors but order.details or the model itself was
                // missing.
                emit(
                    ResultInfo.failure(
                        exception = ServiceException()
                    )
                )
            }
        }.flowOn(dispatcher)
            .catch {
                // Emits a failure with the throwable and its message, in the same way as the other
                // GraphQL flows.
                emit(
                    ResultInfo.failure(
                        exception = it,
                        message = it.message
                    )
                )
            }

}
