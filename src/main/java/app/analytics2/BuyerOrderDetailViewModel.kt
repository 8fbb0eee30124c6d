/*
 * Backs a buyer's order detail screen for one fixed order id, running every server call for that
 * order and publishing each outcome through a private MutableLiveData that is exposed as read-only
 * LiveData. GraphQL calls run through Apollo as RxJava singles: they subscribe on the IO
 * scheduler, deliver on the main thread, and follow one pattern of Idle loading flags, then
 * Success or Error. Retrofit REST calls cover inactive orders, ratings, cancel checks and courier
 * assignments. Coroutines on viewModelScope drive courier-assignment polling, route generation and
 * reorder state. Most network methods return at once when offline and post nothing. onCleared ends
 * any polling loop held in courierPollingJob.
 */
package app.analytics2

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.bean.CourierAssignmentResponseBean
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.LastOrdersBean
import com.prilaria.bean.ReorderAvailability
import com.prilaria.bean.googleservice.CourierRoute
import com.prilaria.bean.googleservice.RoutesApiRequest
import com.prilaria.bean.googleservice.RoutesApiResponse
import com.prilaria.order.buyer.confirmcancellation.models.CheckCancel
import com.prilaria.order.buyer.confirmcancellation.models.CheckCancelRequest
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng
import app.common.AppState
import app.common.Utils
import app.network.api.RoutesApi
import app.graphql.BuyerOrderDetailQuery
import app.graphql.CancelOrderMutation
import app.graphql.CancelReasonQuery
import app.graphql.ChangeCourierMutation
import app.graphql.ChangeCourierReasonQuery
import app.graphql.CourierConnectNumberQuery
import app.graphql.Event
import app.graphql.HelpActionQuery
import app.graphql.input.CancelInput
import app.graphql.input.CancelReasonSort
import app.graphql.input.ChangeCourierInput
import app.places.CreateIntercomConversationUseCase
import app.places.CallLogRepository
import data.repo.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Resource
import app.extensions.collectIntoLiveData
import app.extensions.awaitResult
import utils.graphql.ApiErrorHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlin.random.Random
import network.ApiClient
import app.network.GeoUtils
import featureflags.FeatureFlags
import app.ui.liveDataWithResult

/**
 * orderId fixes the order for every call made here. When googleRoutesApi is null,
 * generateDummyCourierRoutes fails at once instead of making route requests.
 */
class BuyerOrderDetailViewModel(
    private val objUtils: Utils,
    private val orderId: String,
    private val conversationUseCase: CreateIntercomConversationUseCase,
    private val googleRoutesApi: RoutesApi? = null
) : ViewModel() {

    /**
     * Built once from a new OrderRepository and the stored preferences. Only requestLogCallTime
     * uses it.
     */
    private val routeCache = CallLogRepository(
        OrderRepository(),
        objUtils.prefs.getPrefs()
    )

    /**
     * Besides feeding the screen, its last Success value is where submitOrderRating reads the
     * courier id. A rating sent before details have loaded therefore carries an empty courier id.
     */
    private val _orderDetailsResult = MutableLiveData<Resource<BuyerOrderDetailQuery.Data>>()
    /**
     * A Success here holds only the order's help action labels, picked out by fetchCourierInfo,
     * not the whole query data.
     */
    private val _courierInfoResult = MutableLiveData<Resource<HelpActionQuery.HelpAction>>()
    val courierInfoResult : LiveData<Resource<HelpActionQuery.HelpAction>> get() = _courierInfoResult
    private val _cancelReasonSubmitResult = MutableLiveData<Resource<CancelReasonQuery.Data>>()
    val cancelReasonSubmitResult: LiveData<Resource<CancelReasonQuery.Data>> get() = _cancelReasonSubmitResult
    private val _cancelReasonUpdateResult = MutableLiveData<Resource<ChangeCourierReasonQuery.Data>>()
    val cancelReasonUpdateResult: LiveData<Resource<ChangeCourierReasonQuery.Data>> get() = _cancelReasonUpdateResult

    /**
     * fetchCourierInfo is not the source of this result. submitOrderAction fills it with the
     * cancelOrder payload of the mutation.
     */
    private val _cancelOrderResult = MutableLiveData<Resource<CancelOrderMutation.CancelOrder>>()
    val cancelOrderResult: LiveData<Resource<CancelOrderMutation.CancelOrder>> get() = _cancelOrderResult
    private val _changeCourierResult = MutableLiveData<Resource<ChangeCourierMutation.ChangeCourierPayload>>()
    private val _courierConnectNumberResult = MutableLiveData<Resource<CourierConnectNumberQuery.Data>>()
    val courierConnectNumberResult: LiveData<Resource<CourierConnectNumberQuery.Data>> get() = _courierConnectNumberResult

    val orderDetailsResult: LiveData<Resource<BuyerOrderDetailQuery.Data>> get() = _orderDetailsResult
    val changeCourierResult: LiveData<Resource<ChangeCourierMutation.ChangeCourierPayload>> get() = _changeCourierResult

    /**
     * Holds the single entry that fetchInactiveOrders matches to this view model's orderId.
     */
    private val _lastOrderResult = MutableLiveData<Resource<LastOrderBean>>()
    val lastOrderResult: LiveData<Resource<LastOrderBean>> get() = _lastOrderResult

    private val _checkCancelResult = MutableLiveData<Resource<CheckCancel>>()
    val checkCancelResult: LiveData<Resource<CheckCancel>> get() = _checkCancelResult

    /**
     * The only source is createIntercomConversation, which collects into it.
     */
    val logStatusFlow: LiveData<Event<Resource<String>>> = liveDataWithResult()

    private val _reorderButtonState = MutableLiveData<ReOrderBtnUIState>()
    val reorderButtonState: LiveData<ReOrderBtnUIState> get() = _reorderButtonState

    /**
     * Runs on viewModelScope and posts the result, so a call from any thread updates
     * reorderButtonState asynchronously.
     */
    fun fetchReorderAvailability(
        isShowReorder: Boolean,
        reorderAvailability: ReorderAvailability
    ) {
        viewModelScope.launch {
            val state = buildReorderState(
                isShowReorder = isShowReorder,
                reorderAvailability = reorderAvailability
            )
            _reorderButtonState.postValue(state)
        }
    }

    /**
     * Picks one of three states in order. If isShowReorder is false, it returns the default state
     * whatever the availability is. Otherwise, if the order is available, only the button is
     * shown. Otherwise the unavailable message is shown with the icon. Example: isShowReorder =
     * true, isAvailable = false, iconUrl = "  " gives the message with iconUrl null, because a
     * blank URL is dropped.
     */
    private fun buildReorderState(
        isShowReorder: Boolean,
        reorderAvailability: ReorderAvailability
    ): ReOrderBtnUIState {
        return when {
            !isShowReorder -> {
                ReOrderBtnUIState()
            }

            reorderAvailability.isAvailable -> {
                ReOrderBtnUIState(
                    isReorderButtonVisible = true
                )
            }

            else -> {
                ReOrderBtnUIState(
                    isReorderUnavailableVisible = true,
                    reorderMessage = reorderAvailability.message,
                    iconUrl = reorderAvailability.iconUrl?.takeIf { it.isNotBlank() }
                )
            }
        }
    }

    /**
     * Passes this order's id, the reason and the shared Utils to the use case, then forwards every
     * state the flow emits until it completes or the scope is cancelled.
     */
    fun createIntercomConversation(reason: String) {
        viewModelScope.launch {
            val conversationFlow = conversationUseCase(getOrderId(), reason, objUtils)
            // Each emitted state is wrapped in a one-shot event for the observers
            conversationFlow.map { Event(it) }.collectIntoLiveData(logStatusFlow)
        }
    }

    /**
     * Goes from progress to success with the route list, or to failure. When googleRoutesApi is
     * null it goes straight to failure with no progress first.
     */
    private val _dummyRoutesResult = MutableLiveData<ResultInfo<List<CourierRoute>>>()
    val dummyRoutesResult: LiveData<ResultInfo<List<CourierRoute>>> get() = _dummyRoutesResult

    /**
     * Refreshed on each polling tick that reaches the server. An offline tick leaves the previous
     * value in place.
     */
    private val _courierAssignmentsResult =
        MutableLiveData<ResultInfo<CourierAssignmentResponseBean>>()
    val courierAssignmentsResult
            : LiveData<ResultInfo<CourierAssignmentResponseBean>> get() = _courierAssignmentsResult

    /**
     * Non-null while a polling loop is running. startCourierAssignmentsPolling reads it to refuse
     * a second loop, and stopCourierPolling resets it so that a later start can create a new loop.
     */
    private var courierPollingJob: Job? = null

    fun getOrderId(): String = orderId

    /** Whether the buyer has rated the shop's service on the order screen. */
    var isServiceRated = false
        private set

    fun onServiceRated(rated: Boolean) {
        isServiceRated = rated
    }

    /**
     * Sends the buyer's stars for the order's courier (users/give_ratings), then reloads the
     * order so the rating card gives way to the courier card. Field keys are guesses after the
     * chat calls' iOrderId/iToUserId; a failed call leaves the card for another try.
     */
    fun submitOrderRating(rating: Float) {
        // The id comes from the current order details only when they are a Success with a courier.
        // In any other state the fallback is empty.
        val courierId = (_orderDetailsResult.value as? Resource.Success)?.data?.order?.details?.courier?.id ?: ""
        // The stars are truncated, not rounded: a rating of 4.7 is sent as "4".
        val params = hashMapOf(
            "iOrderId" to orderId,
            "iFromUserId" to AppPrefs.userId,
            "iToUserId" to courierId,
            "rating" to rating.toInt().toString()
        )
        ApiClient.getApiService().giveRatings(params).enqueue(object : Callback<com.prilaria.newBean.SubmitRatingBean> {
            override fun onResponse(
                call: Call<com.prilaria.newBean.SubmitRatingBean>,
                response: Response<com.prilaria.newBean.SubmitRatingBean>
            ) {
                // Passing true reloads the details without posting Idle loading states, so the
                // screen refreshes without a loading indicator. Unsuccessful HTTP responses are
                // ignored here, just like transport failures.
                if (response.isSuccessful) fetchOrderDetails(true)
            }

            override fun onFailure(call: Call<com.prilaria.newBean.SubmitRatingBean>, t: Throwable) = Unit
        })
    }

    /**
     * Requests the first page of the current user's inactive orders, then publishes the entry
     * whose id equals this view model's orderId. Nothing is posted when offline.
     */
    fun fetchInactiveOrders(context: Context) {
        if (!Utils.isNetworkAvailable(context)) {
            return
        }

        // Uses setValue, so this method must be called on the main thread. Retrofit's Android
        // callbacks also arrive there, which lets the callbacks below use setValue too.
        _lastOrderResult.value = Resource.Idle(true)

        val tempHashData: MutableMap<String, String> = HashMap()
        tempHashData["request_type"] = "buyer_inactive_orders"
        tempHashData["page"] = "1"
        tempHashData["order_id"] = orderId
        // Coordinates are sent only when a location is known; otherwise the request carries no
        // latitude or longitude keys.
        if (!objUtils.isLocationUnavailable()) {
            tempHashData["latitude"] = objUtils.getCurrentLocation().latitude.toString()
            tempHashData["longitude"] = objUtils.getCurrentLocation().longitude.toString()
        }

        val responseCall: Call<LastOrdersBean> =
            ApiClient.getApiService().getLastOrders(AppPrefs.userId, tempHashData)
        responseCall.enqueue(object : Callback<LastOrdersBean> {
            override fun onFailure(call: Call<LastOrdersBean>, t: Throwable) {
                // The two setValue calls run back to back, so active observers see the loading
                // flag cleared first and then the error message.
                _lastOrderResult.value = Resource.Idle(false)
                _lastOrderResult.value =
                    Resource.Error(objUtils.context.getString(R.string.msg_error_server_issue))
            }

            override fun onResponse(
                call: Call<LastOrdersBean>,
                response: Response<LastOrdersBean>
            ) {
                _lastOrderResult.value = Resource.Idle(false)
                if (response.isSuccessful) {
                    // A missing body or code counts as 0 and passes this check. Example: code 200
                    // scans the orders, code 400 posts the body's message as an error. A null
                    // orders list is scanned as empty.
                    if ((response.body()?.code ?: 0) <= 300) {
                        val manualMapping = response.body()?.orders
                        for (item in manualMapping.orEmpty()) {
                            // This is an exact match on the order id. Every matching item
                            // overwrites the previous value, so the last match in the list is the
                            // one observers keep. If nothing matches, only Idle(false) is posted
                            // and no Success or Error follows.
                            if (item.orderId == orderId) {
                                _lastOrderResult.value = Resource.Success(item)
                            }
                        }
                    } else {
                        _lastOrderResult.value = Resource.Error(response.body()?.message)
                    }
                } else {
                    // The error text is built from the HTTP status message using the context
                    // passed to this method, not objUtils.context.
                    _lastOrderResult.value =
                        Resource.Error(Utils.getErrorMessage(context, response.message()))
                }
            }
        })
    }

    /**
     * The parameter shadows the field, so the id passed in is logged, which may differ from this
     * view model's orderId.
     */
    fun requestLogCallTime(orderId: String) {
        viewModelScope.launch {
            routeCache.logCallTimeSuspend(orderId)
        }
    }

    /**
     * Calling this again while a loop runs does nothing. The network check happens only at start,
     * and the interval is read from the feature flag once, so later flag changes do not affect a
     * running loop.
     */
    fun startCourierAssignmentsPolling() {
        if (courierPollingJob != null) return
        if (!Utils.isNetworkAvailable(PrilariaApp.getAppContext())) return

        val pollingInterval = FeatureFlags.courierViewedPollingIntervalMs.value.toLong()
        courierPollingJob = viewModelScope.launch {
            // The first fetch runs at once, and each delay starts after the previous fetch
            // finishes. Example: with a 5000 ms flag and a fetch that takes 300 ms, fetches start
            // about 5300 ms apart. The loop ends when the job is cancelled, because delay throws
            // and isActive turns false.
            while (isActive) {
                fetchCourierAssignments()
                delay(pollingInterval)
            }
        }
    }

    fun stopCourierPolling() {
        // Cancelling first and then clearing the field lets startCourierAssignmentsPolling begin a
        // fresh loop afterwards.
        courierPollingJob?.cancel()
        courierPollingJob = null
    }

    /**
     * Offline calls post nothing. Otherwise it posts progress, computes routes on the IO
     * dispatcher, and posts success or failure back on the viewModelScope thread.
     */
    fun generateDummyCourierRoutes(pickupLocation: LatLng) {
        if (!Utils.isNetworkAvailable(PrilariaApp.getAppContext())) {
            return
        }
        if (googleRoutesApi == null) {
            _dummyRoutesResult.value = ResultInfo.failure()
            return
        }
        _dummyRoutesResult.value = ResultInfo.progress()
        viewModelScope.launch {
            try {
                val routes = withContext(Dispatchers.IO) {
                    generateRoutesInternal(pickupLocation)
                }
                _dummyRoutesResult.value = ResultInfo.success(routes)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _dummyRoutesResult.value = ResultInfo.failure(e, e.message ?: "")
            }
        }
    }

    /**
     * The upper bound of nextInt is exclusive, so adding 1 makes the count range inclusive.
     * Example: min 2 and max 4 give 2, 3 or 4 couriers. If max is below min, nextInt throws, and
     * generateDummyCourierRoutes posts that as a failure.
     */
    private suspend fun generateRoutesInternal(pickupLocation: LatLng): List<CourierRoute> {
        val courierCount = Random.nextInt(
            GeoUtils.config.minCourierCount,
            GeoUtils.config.maxCourierCount + 1
        )
        // Two random points per courier: one origin and one destination
        val pairs = GeoUtils.pairRoutePoints(
            GeoUtils.randomPointsAround(
                pickupLocation,
                courierCount * 2,
                GeoUtils.config.minDistanceMeters,
                GeoUtils.config.maxDistanceMeters
            )
        )
        // With no point pairs there is nothing to request, so no route calls are made.
        if (pairs.isEmpty()) {
            return emptyList()
        }
        // Failed lookups are dropped and the list is capped at the courier count, so fewer routes
        // than couriers can come back. Example: 3 couriers with one failed request give 2 routes.
        return getRoutesForPairs(pairs).filterNotNull().take(courierCount)
    }

    /**
     * Starts one request per pair concurrently inside a child scope. awaitAll returns the results
     * in the same order as the pairs. Because getRouteForPair turns its own exceptions into null,
     * one failed pair leaves the others running.
     */
    private suspend fun getRoutesForPairs(pairs: List<Pair<LatLng, LatLng>>): List<CourierRoute?> =
        coroutineScope {
            pairs.map { pair ->
                async { getRouteForPair(pair.first, pair.second) }
            }.awaitAll()
        }

    /**
     * Returns null when there is no API client, the response is unsuccessful or empty, no route
     * has a polyline, or any exception is thrown. Otherwise it returns a route built from the
     * given endpoints and the decoded points.
     */
    private suspend fun getRouteForPair(origin: LatLng, destination: LatLng): CourierRoute? {
        val routesApi = googleRoutesApi ?: return null
        val request: RoutesApiRequest = GeoUtils.buildRoutesRequest(origin, destination)
        return try {
            // The first argument names the two response fields this method reads: the encoded
            // polyline and the distance.
            val response: Response<RoutesApiResponse> = routesApi.computeRoutes(
                "routes.polyline.encodedPolyline,routes.distanceMeters",
                request
            )
            var route: CourierRoute? = null
            if (response.isSuccessful && response.body() != null) {
                val routesResponse = response.body()!!
                if (!routesResponse.routes.isNullOrEmpty()) {
                    // The longest of the returned routes is used
                    val longestRoute = routesResponse.routes!!.maxBy { it.distanceMeters }
                    val encodedPolyline = longestRoute.polyline?.encodedPolyline
                    if (!encodedPolyline.isNullOrEmpty()) {
                        val points = GeoUtils.decodePolyline(encodedPolyline)
                        route = CourierRoute(origin, destination, points)
                    }
                }
            }
            route
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Fetch courier assignments from the backend API.
     * This will update the courierAssignmentsResult LiveData with the API response.
     */
    private suspend fun fetchCourierAssignments() {
        // Offline ticks return without posting, so observers keep the last assignment result.
        if (!Utils.isNetworkAvailable(PrilariaApp.getAppContext())) {
            return
        }
        try {
            // The request runs on the IO dispatcher. Execution then returns to the polling
            // coroutine's thread, which is why setValue can be used below.
            val result = withContext(Dispatchers.IO) {
                ApiClient.getApiService().getCourierAssignments(getOrderId()).awaitResult()
            }
            // Both flags are checked separately. A success with a non-2xx status or an empty body
            // is still posted as a failure, using the HTTP message or a fixed fallback text.
            if (result.isSuccess) {
                val response = result.value as Response<CourierAssignmentResponseBean>
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    _courierAssignmentsResult.value = ResultInfo.success(body)
                } else {
                    _courierAssignmentsResult.value = ResultInfo.failure(
                        message = response.message() ?: "Failed to fetch courier assignments"
                    )
                }
            }
            if (result.isFailure) {
                val failure = result.raw as ResultInfo.Failure
                _courierAssignmentsResult.value =
                    ResultInfo.failure(failure.exception, failure.message ?: "Network error")
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that stopCourierPolling ends the loop instead of posting
            // an "Unknown error" failure.
            if (e is CancellationException) {
                throw e
            }
            _courierAssignmentsResult.value = ResultInfo.failure(e, e.message ?: "Unknown error")
        }
    }


    @SuppressLint("CheckResult")
    fun submitOrderAction(actionCode: String, refundMethod: String? = null, penaltyConfirmed: Boolean? = null) {
        if (!Utils.isNetworkAvailable(PrilariaApp.getAppContext())) {
            return
        }

        _cancelOrderResult.value = Resource.Idle(true)
        val input = CancelInput(
            orderId,
            Optional.presentIfNotNull(actionCode),
            Optional.presentIfNotNull(refundMethod),
            Optional.presentIfNotNull(penaltyConfirmed)
        )

        Rx2Apollo.single(ApiClient.getApolloClient().mutation(CancelOrderMutation(input)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    _cancelOrderResult.value = Resource.Idle(false)
                    // GraphQL errors take precedence: a response carrying any error is handled as
                    // a failure even if data is present.
                    if (!response.errors.isNullOrEmpty() || response.data == null) {
                        // On an authentication error the user is logged out and no Error is
                        // posted, so observers last see Idle(false).
                        if (ApiErrorHelper.isAuthError(response.errors)) {
                            AppPrefs.logout(PrilariaApp.getAppContext())
                            return@subscribe
                        }

                        val message =
                            ApiErrorHelper.getErrorMessage(objUtils.context, response.errors)
                        _cancelOrderResult.value =
                            Resource.Error(message)
                    } else {
                        // Marks order lists as not loaded and sends the two refresh broadcasts
                        // before publishing, so other order screens reload after a successful
                        // action.
                        AppState.isOrdersLoaded = false
                        // Update local data context
                        objUtils.sendBroadcast("refresh_myorder")
                        objUtils.sendBroadcast("refresh_pending_order")
                        _cancelOrderResult.value =
                            Resource.Success(response.data!!.cancelOrder)
                    }
                },
                { error ->
                    _cancelOrderResult.value = Resource.Idle(false)
                    _cancelOrderResult.value = Resource.Error(error.message)
                }
            )
    }


    /**
     * Follows the same flow as submitOrderAction but runs ChangeCourierMutation with this order
     * and action code, and publishes the changeCourier payload into changeCourierResult.
     */
    fun submitSecondaryAction(actionCode: String) {
        if (!Utils.isNetworkAvailable(PrilariaApp.getAppContext())) {
            return
        }

        _changeCourierResult.value = Resource.Idle(true)
        val input = ChangeCourierInput(
            orderId,
            actionCode
        )

        Rx2Apollo.single(ApiClient.getApolloClient().mutation(ChangeCourierMutation(input)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    _changeCourierResult.value = Resource.Idle(false)
                    if (!response.errors.isNullOrEmpty() || response.data == null) {
                        if (ApiErrorHelper.isAuthError(response.errors)) {
                            AppPrefs.logout(PrilariaApp.getAppContext())
                            return@subscribe
                        }

                        val message =
                            ApiErrorHelper.getErrorMessage(objUtils.context, response.errors)
                        _changeCourierResult.value =
                            Resource.Error(message)
                    } else {
                        AppState.isOrdersLoaded = false
                        // Update local data context
                        objUtils.sendBroadcast("refresh_myorder")
                        objUtils.sendBroadcast("refresh_pending_order")
                        _changeCourierResult.value =
                            Resource.Success(response.data!!.changeCourier)
                    }
                },
                { error ->
                    _changeCourierResult.value = Resource.Idle(false)
                    _changeCourierResult.value = Resource.Error(error.message)
                }
            )
    }

    /**
     * viewModelScope is cancelled by the framework anyway. Stopping explicitly also clears
     * courierPollingJob.
     */
    override fun onCleared() {
        super.onCleared()
        stopCourierPolling()
    }

    /**
     * Queries the cancel reasons of the given sort for this order. A Success carries the whole
     * query data, while auth errors log out without posting an Error.
     */
    fun submitCancelReason(reasonType: CancelReasonSort) {
        if (!Utils.isNetworkAvailable(PrilariaApp.getAppContext())) {
            return
        }

        val input = CancelReasonQuery(
            reasonType,
            orderId
        )

        Rx2Apollo.single(ApiClient.getApolloClient().query(input))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    _cancelReasonSubmitResult.value = Resource.Idle(false)
                    if (!response.errors.isNullOrEmpty() || response.data == null) {
                        if (ApiErrorHelper.isAuthError(response.errors)) {
                            AppPrefs.logout(PrilariaApp.getAppContext())
                            return@subscribe
                        }

                        val message =
                            ApiErrorHelper.getErrorMessage(objUtils.context, response.errors)
                        _cancelReasonSubmitResult.value =
                            Resource.Error(message)
                    } else {
                        _cancelReasonSubmitResult.value =
                            Resource.Success(response.data!!)
                    }
                },
                { error ->
                    _cancelReasonSubmitResult.value = Resource.Idle(false)
                    _cancelReasonSubmitResult.value = Resource.Error(error.message)
                }
            )
    }


    /**
     * Mirrors submitCancelReason using ChangeCourierReasonQuery and publishes into
     * cancelReasonUpdateResult.
     */
    fun submitReasonUpdate(reasonType: CancelReasonSort) {
        if (!Utils.isNetworkAvailable(PrilariaApp.getAppContext())) {
            return
        }

        val input = ChangeCourierReasonQuery(
            reasonType,
            orderId
        )

        Rx2Apollo.single(ApiClient.getApolloClient().query(input))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    _cancelReasonUpdateResult.value = Resource.Idle(false)
                    if (!response.errors.isNullOrEmpty() || response.data == null) {
                        if (ApiErrorHelper.isAuthError(response.errors)) {
                            AppPrefs.logout(PrilariaApp.getAppContext())
                            return@subscribe
                        }

                        val message =
                            ApiErrorHelper.getErrorMessage(objUtils.context, response.errors)
                        _cancelReasonUpdateResult.value =
                            Resource.Error(message)
                    } else {
                        _cancelReasonUpdateResult.value =
                            Resource.Success(response.data!!)
                    }
                },
                { error ->
                    _cancelReasonUpdateResult.value = Resource.Idle(false)
                    _cancelReasonUpdateResult.value = Resource.Error(error.message)
                }
            )
    }


    /**
     * Queries the number used to connect with this order's courier, with the same loading flags
     * and auth logout handling as the other GraphQL calls.
     */
    fun fetchCourierConnectNumber() {
        if (!Utils.isNetworkAvailable(PrilariaApp.getAppContext())) {
            return
        }

        _courierConnectNumberResult.value = Resource.Idle(true)

        Rx2Apollo.single(ApiClient.getApolloClient().query(CourierConnectNumberQuery(orderId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    _courierConnectNumberResult.value = Resource.Idle(false)
                    if (!response.errors.isNullOrEmpty() || response.data == null) {
                        if (ApiErrorHelper.isAuthError(response.errors)) {
                            AppPrefs.logout(PrilariaApp.getAppContext())
                            return@subscribe
                        }

                        val message =
                            ApiErrorHelper.getErrorMessage(objUtils.context, response.errors)
                        _courierConnectNumberResult.value =
                            Resource.Error(message)
                    } else {
                        _courierConnectNumberResult.value =
                            Resource.Success(response.data!!)
                    }
                },
                { error ->
                    _courierConnectNumberResult.value = Resource.Idle(false)
                    _courierConnectNumberResult.value = Resource.Error(error.message)
                }
            )
    }


    /**
     * Fetches help actions for this order. Even a clean response becomes an Error when the help
     * action path is missing.
     */
    fun fetchCourierInfo() {
        if (!Utils.isNetworkAvailable(PrilariaApp.getAppContext())) {
            return
        }

        _courierInfoResult.value = Resource.Idle(true)

        val input = HelpActionQuery(orderId)

        Rx2Apollo.single(ApiClient.getApolloClient().query(input))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    _courierInfoResult.value = Resource.Idle(false)
                    if (!response.errors.isNullOrEmpty() || response.data == null) {
                        if (ApiErrorHelper.isAuthError(response.errors)) {
                            AppPrefs.logout(PrilariaApp.getAppContext())
                            return@subscribe
                        }

                        val message =
                            ApiErrorHelper.getErrorMessage(objUtils.context, response.errors)
                        _courierInfoResult.value =
                            Resource.Error(message)
                    } else {
                        // Success carries the help action labels of the order, not the whole
                        // response.
                        val apiErrorBody = response.data!!.labels.order?.orderDetails?.helpAction
                        // Any null step along labels, order and orderDetails leads to the generic
                        // server issue message.
                        _courierInfoResult.value = if (apiErrorBody != null)
                            Resource.Success(apiErrorBody)
                        else
                            Resource.Error(objUtils.context.getString(R.string.msg_error_server_issue))
                    }
                },
                { error ->
                    _courierInfoResult.value = Resource.Idle(false)
                    _courierInfoResult.value = Resource.Error(error.message)
                }
            )
    }

    /**
     * Only an explicit false posts the Idle flags; true and null both skip them. Example:
     * fetchOrderDetails() posts Idle(true), Idle(false) and then Success. submitOrderRating's
     * fetchOrderDetails(true) posts only Success or Error.
     */
    fun fetchOrderDetails(ignoreLoading : Boolean? = false) {
        if (!Utils.isNetworkAvailable(PrilariaApp.getAppContext())) {
            return
        }

      if (ignoreLoading == false)  _orderDetailsResult.value = Resource.Idle(true)

        Rx2Apollo.single(ApiClient.getApolloClient().query(BuyerOrderDetailQuery(orderId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (ignoreLoading == false) _orderDetailsResult.value = Resource.Idle(false)
                    if (!response.errors.isNullOrEmpty() || response.data == null) {
                        if (ApiErrorHelper.isAuthError(response.errors)) {
                            AppPrefs.logout(PrilariaApp.getAppContext())
                            return@subscribe
                        }

                        val message =
                            ApiErrorHelper.getErrorMessage(objUtils.context, response.errors)
                        _orderDetailsResult.value =
                            Resource.Error(message)
                    } else {
                        _orderDetailsResult.value =
                            Resource.Success(response.data!!)
                    }
                },
                { error ->
                    if (ignoreLoading == false) _orderDetailsResult.value = Resource.Idle(false)
                    _orderDetailsResult.value = Resource.Error(error.message)
                }
            )
    }

    /**
     * Check if an order can be cancelled.
     * @param cancelReasonCode The code of the selected cancel reason
     */
    fun checkCancellability(cancelReasonCode: String) {
        if (!Utils.isNetworkAvailable(PrilariaApp.getAppContext())) {
            return
        }

        _checkCancelResult.value = Resource.Idle(true)

        // The coroutine only builds and enqueues the call without suspending. The reply arrives on
        // Retrofit's main-thread callback, where setValue is used. No Idle(false) follows: Success
        // or Error replaces Idle(true) directly.
        viewModelScope.launch {
            val request = CheckCancelRequest(
                userId = AppPrefs.userId,
                cancelReasonCode = cancelReasonCode
            )

            val call = ApiClient.getApiService().checkCancel(
                orderId,
                request
            )

            call.enqueue(object : Callback<CheckCancel> {
                override fun onResponse(
                    call: Call<CheckCancel>,
                    response: Response<CheckCancel>
                ) {
                    // Any non-2xx status, empty body or transport failure posts the same generic
                    // server issue message, without using the server's own text.
                    if (response.isSuccessful) {
                        val checkCancel = response.body()
                        if (checkCancel != null) {
                            _checkCancelResult.value = Resource.Success(checkCancel)
                        } else {
                            _checkCancelResult.value = Resource.Error(
                                objUtils.context.getString(R.string.msg_error_server_issue)
                            )
                        }
                    } else {
                        _checkCancelResult.value = Resource.Error(
                            objUtils.context.getString(R.string.msg_error_server_issue)
                        )
                    }
                }

                override fun onFailure(call: Call<CheckCancel>, t: Throwable) {
                    _checkCancelResult.value = Resource.Error(
                        objUtils.context.getString(R.string.msg_error_server_issue)
                    )
                }
            })
        }
    }

}
