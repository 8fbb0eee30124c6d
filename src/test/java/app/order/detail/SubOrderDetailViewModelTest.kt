package app.order.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.order.DeliveryAction
import com.prilaria.idleUntil
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The courier's sub-order of a stacked delivery as its screen's view model holds it: loaded from the server, its
 * next action sent as the order's new state (the screen itself, `SubOrderScreen`, waits in src/unbuilt).
 */
@RunWith(RobolectricTestRunner::class)
class SubOrderDetailViewModelTest {
    @get:Rule
    val api = ApiServer()

    private val store = ViewModelStore()

    @After
    fun clear() = store.clear()

    private fun subOrder(nextAction: String) = """{"__typename":"Query","order":{"id":"s1","status":"WAITING_FOR_DELIVERY",
        "screenLabels":{"orderStatus":"Waiting for delivery","orderDetails":{"nextAction":{"label":"Start delivering","description":"Head to the customer"}}},
        "details":{"menuOptions":[],"nextAction":"$nextAction","nextActionEnabled":true,"showWhatsAppButton":false,
        "navigationEnabled":true,"description":"Two boxes","isLaas":true,"laasOrderDetail":{"partnerOrderId":"P-7"},
        "buyer":{"fullName":"Sara"},"dropoffAddress":"12 Palm St","dropoffLocation":{"lat":25.1,"long":55.2},
        "pickupConfirmationImages":[],"dropoffConfirmationImages":[],
        "stacked":{"item":{"id":"it1","parentOrder":{"details":{"stacked":{"items":{"nodes":[
          {"subOrder":{"id":"s1","status":"WAITING_FOR_DELIVERY","details":{"dropoffLocation":{"lat":25.1,"long":55.2}}}},
          {"subOrder":{"id":"s2","status":"WAITING_FOR_DELIVERY","details":{"dropoffLocation":{"lat":25.3,"long":55.4}}}},
          {"subOrder":{"id":"s3","status":"DELIVERED","details":{"dropoffLocation":{"lat":25.5,"long":55.6}}}}]}}}}}}}}}"""

    private fun viewModel(): SubOrderDetailViewModel =
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SubOrderDetailViewModel(PrilariaApp.getInstance(), SavedStateHandle(mapOf("order_id" to "s1"))) as T
        })[SubOrderDetailViewModel::class.java]

    @Test
    fun theSubOrderComesFromTheServerAndItsNextActionIsSentAsTheOrdersNewState() {
        val answers = api.answer(
            mapOf("LaaSStackingSubOrderDetail" to subOrder("start_delivery")),
            mapOf("update_order_state" to """{"code":200,"message":"ok"}"""),
        )
        val vm = viewModel()

        idleUntil { vm.orderDetailFlow.value.isSuccess }
        val order = vm.orderDetailFlow.value.value!!
        assertTrue(answers.sent("LaaSStackingSubOrderDetail").first().contains("s1"))
        assertEquals("s1", order.orderId)
        assertTrue(order.nextAction is DeliveryAction.StartDelivering)
        assertEquals("Start delivering", order.nextAction?.actionLabel)
        assertEquals(listOf("s2"), order.pendingSibling?.map { it.subOrder.id })

        vm.updateStatus(false)
        idleUntil { vm.actionResultFlow.value.peekContent().isSuccess }
        val update = answers.sent("update_order_state").single()
        assertTrue(update, update.startsWith("/api/orders/s1/update_order_state"))
        assertTrue(update, update.contains("\"action_type\":\"start_delivery\""))
        assertTrue(vm.actionResultFlow.value.peekContent().isSuccess)
    }

    @Test
    fun theServersErrorAndADeliveryWithoutItsPhotoAreReportedAndNothingIsSent() {
        api.answer(mapOf("LaaSStackingSubOrderDetail" to """{"errors":[{"message":"Order not found"}],"data":null}"""))
        val failed = viewModel()
        idleUntil { failed.orderDetailFlow.value.isFailure }
        assertEquals("Order not found", failed.orderDetailFlow.value.errorMessage)
        store.clear()

        val answers = api.answer(mapOf("LaaSStackingSubOrderDetail" to subOrder("order_deliver")))
        val vm = viewModel()
        idleUntil { vm.orderDetailFlow.value.isSuccess }
        vm.updateStatus(false)
        idleUntil { vm.actionResultFlow.value.peekContent().isFailure }
        assertEquals("drop-off confirm images must not be null.",
            vm.actionResultFlow.value.peekContent().exception?.message)
        assertTrue(answers.sent("update_order_state").isEmpty())
    }
}
