/*
 * Loads a parent order and its sub-orders, and drives its delivery status changes. The detail is
 * requested on construction and published through orderDetailState. When the next action is a
 * pick-up confirmation, each sub-order gets back the image URL cached in shared preferences under
 * a lowercased key built from the order and sub-order ids. updateImage writes both the state and
 * that cache. A successful status update replaces the detail state and clears the cached images
 * for the order. Call options are fetched once, then re-emitted as a fresh Event.
 */
package app.order.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.graphql.CallOptionsDetailsQuery
import app.graphql.Event
import app.graphql2.LaasParentModel
import app.order.ConfirmActionDependency
import app.order.DeliveryAction
import app.order.ui.LaaSParentUiState
import app.places.CallLogRepository
import app.ui3.BaseViewModel
import com.prilaria.ResultInfo
import com.prilaria.appmodel.ImagePath
import com.prilaria.utils.location.LatLng
import caltavan.status.OrderStatusUseCase
import data.repo.GenericRepositoryImp
import data.repo.OrderRepository
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import upload.UploadFileToS3UseCase
import app.extensions.mapOnSuccess
import app.extensions.mutateList

class LaaSParentOrderDetailViewModel(
    application: Application,
    state: SavedStateHandle,
) : BaseViewModel(application) {
    /**
     * A missing "order_id" gives an empty string, and the image cache helpers then skip every read
     * and write.
     */
    val orderId: String = state["order_id"] ?: ""

    private val repository2 = OrderRepository()

    private val orderActions =
        OrderStatusUseCase(repository2, UploadFileToS3UseCase(GenericRepositoryImp()), super.apiService)

    private val callLogRepository by lazy {
        CallLogRepository(OrderRepository(), apiService.sharedPreferences)
    }

    val orderDetailState: MutableStateFlow<ResultInfo<LaaSParentUiState>> =
        MutableStateFlow(ResultInfo.none())
    val callOptionsState: MutableStateFlow<Event<ResultInfo<List<CallOptionsDetailsQuery.CallOption>?>>> =
        MutableStateFlow(Event(ResultInfo.none()))
    val updateStatusState: MutableStateFlow<Event<ResultInfo<Unit>>> =
        MutableStateFlow(Event(ResultInfo.none()))
    /**
     * Only showLoading sets a value here, and it is always true.
     */
    val loadingState: LiveData<Event<Boolean>> = liveDataEventOf(false)

    init {
        requestGetOrderDetail()
    }

    fun requestGetCallOptions() {
        // peekContent reads without consuming the Event. Any non-null list counts as already
        // loaded, even an empty one, so it is re-wrapped in a new Event for observers and no
        // request is made.
        val existingOptions = callOptionsState.value.peekContent().value
        if (existingOptions != null) {
            callOptionsState.update { Event(ResultInfo.success(existingOptions)) }
            return
        }
        collectIn(
            repository2
                .getOrderCallOptions(orderId)
                .mapOnSuccess { it.extractCallOptions() }
                .onEach { result ->
                    callOptionsState.update { Event(result) }
                },
            "get_call_options"
        )
    }

    fun requestGetOrderDetail() {
        collectIn(
            repository2
                .getLaaSStackedParentOrderDetail(orderId)
                .mapOnSuccess { it.wrapOrder() }
                .onEach { result ->
                    if (result.isProgress && orderDetailState.value.value != null) {
                        // When a reload starts and data is already shown, the progress state
                        // carries the old value so the screen keeps its content. On the first
                        // load, progress passes through with no value.
                        orderDetailState.value = ResultInfo.progress(orderDetailState.value.value)
                    } else {
                        val order = result.value
                        orderDetailState.value =
                            if (order?.nextAction?.isConfirmPickUp == true) {
                                // Restore the images picked earlier for each sub-order
                                result.map { item ->
                                    item.copy(
                                        subOrders = item.subOrders.map {
                                            // The image is overwritten with the cached URL, or
                                            // with null when nothing is stored for that sub-order.
                                            it.copy(
                                                image = getCachedImagePath(
                                                    orderId,
                                                    it.orderId
                                                )?.let(ImagePath::Url)
                                            )
                                        }.toImmutableList()
                                    )
                                }
                            } else {
                                result
                            }
                    }
                },
            "get_order_detail"
        )
    }

    fun requestLogCallTime() {
        viewModelScope.launch {
            callLogRepository.logCallTimeSuspend(orderId)
        }
    }

    fun showLoading() {
        setLiveValue(loadingState, Event(true))
    }

    /**
     * Read from locationRepository on every access, so each status update sends the current
     * position.
     */
    val location: LatLng
        get() = locationRepository.location

    private fun requestUpdateOrderStatus(
        orderId: String,
        nextAction: DeliveryAction,
        currentLocation: LatLng
    ) {
        collectIn(
            orderActions
                .updateStatus(orderId, nextAction, currentLocation)
                .onEach { result ->
                    updateStatusState.update {
                        // Observers of updateStatusState get only the outcome, not the returned
                        // order.
                        Event(result.map {})
                    }
                    if (result.isSuccess) {
                        // On success, the returned model replaces the whole detail state, and the
                        // cached images for this order are removed after any successful action.
                        val order = result.map { it.wrapOrder() }
                        orderDetailState.update {
                            order
                        }
                        clearCachedImages(orderId)
                    }
                },
            "update_status"
        )
    }

    fun performNextAction(nextAction: DeliveryAction) {
        when (nextAction) {
            is DeliveryAction.NavigateToPickUp,
            is DeliveryAction.StartDelivering,
            is DeliveryAction.ArrivedToDropOff,
            is DeliveryAction.DELIVER,
            is DeliveryAction.NavigateToDropOff -> {
                // No additional action needed for these actions
            }

            is DeliveryAction.ConfirmPickUp -> {
                // Only sub-orders whose image is an ImagePath.Url are sent. For example, with
                // three sub-orders of which two have URLs, items gets two entries. If no detail is
                // loaded yet, items becomes null.
                nextAction.items = orderDetailState.value.value?.subOrders?.mapNotNull {
                    ConfirmActionDependency(
                        it.itemId,
                        (it.image as? ImagePath.Url)?.path ?: return@mapNotNull null
                    )
                }
            }
        }
        // Every action, including the ones with no extra setup, posts a status update with the
        // current location.
        requestUpdateOrderStatus(orderId, nextAction, location)
    }

    fun updateImage(id: String, image: ImagePath?) {
        // Nothing happens if no detail is loaded or if no sub-order has this id.
        val currentState = orderDetailState.value.value ?: return
        val index = currentState.subOrders.indexOfFirst { it.orderId == id }
        if (index < 0) return
        val updatedOrders =
            currentState.subOrders.mutateList { list -> list[index] = list[index].copy(image = image) }
        orderDetailState.update {
            // The existing wrapper keeps its status and gets a new value with the updated
            // sub-order list.
            it.map { currentState.copy(subOrders = updatedOrders) }
        }
        // A null image or a non-URL image saves null, which deletes the cached entry.
        val imageUrl = image as? ImagePath.Url
        saveImagePath(
            orderId = orderId,
            subOrderId = id,
            imagePath = imageUrl?.path
        )
    }

    private fun saveImagePath(orderId: String, subOrderId: String, imagePath: String?) {
        if (orderId.isEmpty() || subOrderId.isEmpty()) return
        if (imagePath.isNullOrEmpty()) {
            super.apiService.sharedPreferences.edit().run {
                // The key is lowercased with Locale.ROOT so that reads and writes agree on every
                // device; order "AB1" with sub-order "X9" gives "img_ab1_x9".
                val key = "img_${orderId}_${subOrderId}".lowercase(Locale.ROOT)
                remove(key).apply()
            }
        } else {
            super.apiService.sharedPreferences.edit().run {
                val key = "img_${orderId}_${subOrderId}".lowercase(Locale.ROOT)
                putString(key, imagePath).apply()
            }
        }
    }

    private fun clearCachedImages(orderId: String) {
        if (orderId.isEmpty()) return
        // The prefix ends with an underscore, so clearing order "12" leaves keys such as
        // "img_123_x" untouched.
        launchInScope {
            apiService.sharedPreferences.run {
                all.keys
                    .filter { key ->
                        key.startsWith("img_${orderId}_".lowercase(Locale.ROOT))
                    }
                    .forEach { key ->
                        edit().remove(key).apply()
                    }
            }
        }
    }

    private fun getCachedImagePath(orderId: String, subOrderId: String): String? {
        // Returns null for empty ids, matching saveImagePath, which never writes such keys.
        if (orderId.isEmpty() || subOrderId.isEmpty()) return null
        return super.apiService.sharedPreferences
            .getString("img_${orderId}_${subOrderId}".lowercase(Locale.ROOT), null)
    }

    private fun LaasParentModel.wrapOrder(): LaaSParentUiState {
        return LaaSParentUiState(this)
    }

    private fun CallOptionsDetailsQuery.Data2.extractCallOptions(): List<CallOptionsDetailsQuery.CallOption> {
        // A missing order or missing call options gives an empty list, which requestGetCallOptions
        // then treats as already loaded.
        return order?.callOptions ?: emptyList()
    }
}
