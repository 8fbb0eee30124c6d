/*
 * Loads one sub-order's detail into orderDetailFlow, moves it through its delivery steps and sends
 * one-shot UI signals through Event-wrapped state flows. loadSubOrder fills the detail state.
 * updateStatus reads the next action from that loaded state, so it does nothing until a load has
 * succeeded. When a status update reports delivery, the model either switches orderId to the
 * nearest pending sibling, which reloads through the setter, or signals pendingSiblingFlow after a
 * delay, going offline first if asked. Drop-off confirmation photo paths are kept in shared
 * preferences under a lowercased per-order key and put back on load while the next action is
 * deliver.
 */
package app.order.detail

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.prilaria.ResultInfo
import com.prilaria.appmodel.ContactType
import com.prilaria.appmodel.ImagePath
import com.prilaria.utils.AppUtils
import com.prilaria.utils.location.LatLng
import app.ui3.BaseViewModel
import app.order.ui.ContactUiState
import app.order.ui.SubOrderUiStatus
import app.order.DeliveryAction
import app.order.ConfirmActionDependency
import app.order.StatusDisplay
import app.graphql.Event
import app.graphql2.SubOrderDetailModel
import app.graphql2.SubOrderDetailModel.Node
import app.places.CallLogRepository
import app.places.ChangeCourierOnlineOfflineModeUseCase
import app.extensions.mapOnSuccess
import caltavan.status.OrderStatusRepository
import data.repo.GenericRepositoryImp
import data.repo.OrderRepository
import app.service.SubOrderRepository
import upload.UploadFileToS3UseCase
import data.repo.UserRepositoryImp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubOrderDetailViewModel(
    application: Application,
    state: SavedStateHandle
) : BaseViewModel(application) {

    /**
     * Starts from the "order_id" saved-state entry, or empty when it is absent. Assigning it,
     * including from inside a status update, clears the contact options and reloads the detail.
     */
    var orderId: String = state.get<String>("order_id") ?: ""
        set(value) {
            field = value
            // requestContactNumber reuses any non-null cached options, so without this reset the
            // new order would show the previous order's contact options.
            contactOptionsFlow.update { Event(ResultInfo.none<ContactUiState>()) }
            loadSubOrder()
        }

    /**
     * Lazy because subOrderRepository is declared below it; an eager initializer here would run
     * before that field is set and would get null.
     */
    private val callLogRepository: CallLogRepository by lazy {
        CallLogRepository(subOrderRepository, apiService.sharedPreferences)
    }

    private val subOrderRepository: SubOrderRepository = OrderRepository()
    private val locationService: UploadFileToS3UseCase = UploadFileToS3UseCase(GenericRepositoryImp())
    private val statusRepository: OrderStatusRepository =
        OrderStatusRepository(
            subOrderRepository,
            locationService,
            apiService,
        )
    /**
     * Only created the first time a delivery ends with no sibling left and going offline was
     * requested.
     */
    private val callRepository: ChangeCourierOnlineOfflineModeUseCase by lazy { ChangeCourierOnlineOfflineModeUseCase(UserRepositoryImp(), apiService) }
    val currentLocation: LatLng
        get() = locationRepository.location

    val orderDetailFlow = MutableStateFlow<ResultInfo<SubOrderUiStatus>>(ResultInfo.none())
    val contactOptionsFlow =
        MutableStateFlow<Event<ResultInfo<ContactUiState>>>(Event(ResultInfo.none<ContactUiState>()))
    val actionResultFlow = MutableStateFlow<Event<ResultInfo<Unit>>>(Event(ResultInfo.none<Unit>()))
    val pendingSiblingFlow = MutableStateFlow(Event(false))
    val loadingFlow = MutableStateFlow(Event(false))
    val offlineFlow = MutableStateFlow(Event(false))

    init {
        loadSubOrder()
    }

    /**
     * Throws if the model has no order. The current location is captured at mapping time.
     */
    private fun SubOrderDetailModel.toUiStatus(): SubOrderUiStatus {
        return SubOrderUiStatus(
            model = order!!,
            location = currentLocation,
        )
    }

    // Orders sibling sub-orders by the distance of their drop-off location from the given location.
    private class DistanceComparator(val location: LatLng) : Comparator<Node> {
        /**
         * Distances are measured from each sibling's drop-off point to the given location. A
         * sibling with no drop-off location gets null.
         */
        override fun compare(p0: Node, p1: Node): Int {
            val l1 = p0.subOrder.details?.dropoffLocation?.let {
                AppUtils.distanceInMeters(
                    it.lat,
                    it.long,
                    location.latitude,
                    location.longitude,
                )
            }
            val l2 = p1.subOrder.details?.dropoffLocation?.let {
                AppUtils.distanceInMeters(
                    it.lat,
                    it.long,
                    location.latitude,
                    location.longitude,
                )
            }
            // compareValues puts null before any number, so distances 500, null and 120 sort as
            // null, 120, 500, and the sibling without a location comes first.
            return compareValues(l1, l2)
        }
    }

    /**
     * Returns null when no detail is loaded or there are no pending siblings.
     */
    private fun findNextOrderId(): String? {
        val order = orderDetailFlow.value.value ?: return null
        val currentLocation = currentLocation

        val pendingSibling = order.pendingSibling
        val nextOrderId = pendingSibling?.sortedWith(DistanceComparator(currentLocation))
            ?.firstOrNull()?.subOrder?.id
        println("pendingSibling: ${pendingSibling?.joinToString { "${it.subOrder.id}, ${it.subOrder.details?.dropoffLocation}" }}")
        println("nextOrderId: ${nextOrderId}")
        // Falls back to the first sibling in its unsorted order when the nearest one has no id.
        return nextOrderId ?: pendingSibling?.firstOrNull()?.subOrder?.id
    }

    /**
     * An empty order id is ignored. A null or empty uri deletes the stored entry instead of
     * writing it.
     */
    private fun saveImagePath(orderId: String, uri: String?) {
        if (orderId.isEmpty()) return
        if (uri.isNullOrEmpty()) {
            apiService.sharedPreferences.edit()
                .remove("suborder_img_$orderId".lowercase())
                .apply()
        } else {
            apiService.sharedPreferences.edit()
                .putString("suborder_img_$orderId".lowercase(), uri)
                .apply()
        }
    }

    private fun readImagePath(orderId: String): String? {
        if (orderId.isEmpty()) return null
        return apiService.sharedPreferences.getString("suborder_img_$orderId".lowercase(), null)
    }

    private fun removeImagePath(orderId: String) {
        if (orderId.isEmpty()) return
        apiService.sharedPreferences.edit().remove("suborder_img_$orderId".lowercase()).apply()
    }

    /**
     * Does nothing when no detail or next action is loaded. Only DELIVER gets a dependency, and
     * only when the drop-off photo is a Url; any other photo leaves the dependency null.
     */
    fun updateStatus(goOffline: Boolean) {
        val nextAction = orderDetailFlow.value.value?.nextAction ?: return
        when (nextAction) {
            is DeliveryAction.NavigateToDropOff, is DeliveryAction.StartDelivering,
            is DeliveryAction.ConfirmPickUp, is DeliveryAction.NavigateToPickUp,
            is DeliveryAction.ArrivedToDropOff -> Unit

            is DeliveryAction.DELIVER -> nextAction.dependency = orderDetailFlow.value.value?.let { order ->
                (order.dropOffConfirmPhoto as? ImagePath.Url)?.let {
                    ConfirmActionDependency(order.itemId, it.path)
                }
            }
        }
        requestUpdateOrderStatus(orderId, nextAction, goOffline, currentLocation)
    }

    private fun requestUpdateOrderStatus(
        orderId: String,
        nextAction: DeliveryAction,
        goOffline: Boolean,
        currentLocation: LatLng
    ) {
        // Each emission of the status update flow is handled below. Failures only reach
        // actionResultFlow and leave the detail untouched.
        collectIn(
            statusRepository.updateStatus(orderId, nextAction, currentLocation).onEach { newStatus ->
                if (!newStatus.isSuccess) {
                    actionResultFlow.update { Event(newStatus.map {  }) }
                } else {
                    // Computed before the detail flow changes, so it uses the siblings of the
                    // order as loaded before this update.
                    val nextOrderId = findNextOrderId()
                    val shouldNavigateDetail = StatusDisplay.create(newStatus.value?.order?.status, "")
                        .isDelivered
                    if (!shouldNavigateDetail) {
                        orderDetailFlow.update { newStatus.map { it.toUiStatus() } }
                    } else {
                        removeImagePath(orderId)
                        if (!nextOrderId.isNullOrEmpty()) {
                            // Goes through the setter, which starts loading the next sibling.
                            this.orderId = nextOrderId
                        } else if (!goOffline) {
                            // With no sibling left and the courier staying online,
                            // pendingSiblingFlow is raised after 2000 ms.
                            launchInScope {
                                kotlinx.coroutines.delay(2000)
                                pendingSiblingFlow.update { Event(true) }
                            }
                        } else {
                            // lastOrNull runs the online-mode flow to completion inside this
                            // handler. The sibling signal is sent only if the last result
                            // succeeded.
                            val user = callRepository.changeOnlineMode(false, "laasSubOrder").lastOrNull()
                            if (user != null && user.isSuccess) {
                                launchInScope {
                                    kotlinx.coroutines.delay(2000)
                                    pendingSiblingFlow.update { Event(true) }
                                }
                            }
                        }
                        // Also runs after orderId has switched, so the reload started by the
                        // setter can overwrite this value later.
                        orderDetailFlow.update { newStatus.map { it.toUiStatus() } }
                    }
                    // Sent for both delivered and non-delivered successes, together with the
                    // offline signal below.
                    actionResultFlow.update { Event(newStatus.map {  }) }
                    offlineFlow.update { Event(true) }
                }
            },
            "update_status",
        )
    }

    /**
     * While a reload runs over existing data, the old value travels as the progress tag, so the
     * screen keeps showing it.
     */
    fun loadSubOrder() {
        collectIn(subOrderRepository.getLaaSSubOrderDetail(orderId)
            .mapOnSuccess { it!!.toUiStatus() }.onEach {
                if (it.isProgress && orderDetailFlow.value.value != null) {
                    orderDetailFlow.update { _ ->
                        ResultInfo.progress<SubOrderUiStatus>(
                            tag = orderDetailFlow.value.value
                        )
                    }
                } else {
                    // Non-null only when the previous emission was that tagged progress. On a
                    // first load there is nothing to compare, so neither signal fires.
                    val curOrder = orderDetailFlow.value.progressTag as? SubOrderUiStatus
                    val curStatus = curOrder?.activeStatus
                    val newStatus = it.value?.activeStatus
                    // Raises loadingFlow when the same order switches from a non-return active
                    // status to a return one.
                    if (curOrder != null && curOrder.orderId?.equals(it.value?.orderId) == true && newStatus?.isReturn == true && curStatus?.isReturn == false) {
                        loadingFlow.update { Event(true) }
                    }
                    // Any change of active status across a reload also raises offlineFlow.
                    if (curOrder != null && newStatus != curStatus) {
                        offlineFlow.update { Event(true) }
                    }
                    orderDetailFlow.update { _ ->
                        if (it.value?.nextAction?.isDeliver == true) {
                            // Replaces dropOffConfirmPhoto with the locally saved path, or with
                            // null when none is saved.
                            val confirmImageUrl = readImagePath(orderId)
                            it.map {
                                it.copy(dropOffConfirmPhoto = confirmImageUrl?.let { ImagePath.Url(it) })
                            }
                        } else it
                    }
                }
            }, "get_suborder")
    }

    private fun requestContactNumber(forType: Int) {
        // peekContent reads the cached options without consuming the event. A cached value is
        // re-emitted with the new forType, with no new request.
        val curValue = contactOptionsFlow.value.peekContent().value
        if (curValue != null) {
            contactOptionsFlow.update { Event(ResultInfo.success(curValue.copy(forType = forType))) }
        } else {
            collectIn(subOrderRepository.getOrderCallOptions(orderId).mapOnSuccess {
                ContactUiState(
                    data = it?.order?.callOptions ?: emptyList(),
                    forType = forType,
                )
            }.onEach {
                contactOptionsFlow.update { _ -> Event(it) }
            }, tag = "get_call_options")
        }
    }

    fun requestCallNumber() {
        requestContactNumber(2)
    }

    fun requestChatNumber() {
        requestContactNumber(22)
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared. The contact type
     * defaults to Call.instance.
     */
    fun logContactTime(contactType: ContactType = ContactType.Call.instance) {
        viewModelScope.launch {
            callLogRepository.logCallTimeSuspend(
                orderId,
                contactType = contactType
            )
        }
    }

    /**
     * Does nothing before a detail is loaded. Non-Url images leave a null path, which removes any
     * stored entry.
     */
    fun updateImage(image: ImagePath?) {
        val curOrder = orderDetailFlow.value.value ?: return
        orderDetailFlow.update {
            it.map {
                curOrder.copy(dropOffConfirmPhoto = image)
            }
        }

        saveImagePath(orderId, (image as? ImagePath.Url)?.path)
    }
}
