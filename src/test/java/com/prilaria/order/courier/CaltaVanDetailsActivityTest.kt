package com.prilaria.order.courier

import android.view.View
import android.widget.TextView
import com.prilaria.bean.order.ChatAmplitudeData
import com.prilaria.clickComposeText
import com.prilaria.composeDispatcherForThisTest
import com.prilaria.idleFor
import com.prilaria.composeTexts
import com.prilaria.idleUntil
import com.prilaria.order.courier.detail.LaaSParentOrderDetailFragment
import com.prilaria.order.courier.detail.LaaSSubOrderDetailFragment
import com.prilaria.toastsOver
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The courier's order details: a stacked delivery row opens the LaaS parent order, a single order its own details. */
@RunWith(RobolectricTestRunner::class)
class CaltaVanDetailsActivityTest {
    @get:Rule
    val api = ApiServer()

    @Test
    fun aStackedDeliveryOpensTheParentOrderWhichAsksForItAndShowsTheServersAnswer() {
        val answers = api.answer(mapOf("LaaSStackingGetParentOrderDetail" to """{"errors":[{"message":"This order was handed over"}],"data":null}"""))
        val screen = Robolectric.buildActivity(CaltaVanDetailsActivity::class.java,
            CaltaVanDetailsActivity.createIntent(PrilariaApp.getInstance(), "o1")).setup().get()

        assertTrue(screen.supportFragmentManager.findFragmentById(com.prilaria.R.id.fragment_container) is LaaSParentOrderDetailFragment)
        idleUntil { answers.sent("LaaSStackingGetParentOrderDetail").isNotEmpty() }
        assertTrue(answers.sent("LaaSStackingGetParentOrderDetail").single().contains("o1"))
        idleUntil { composeTexts(screen.window.decorView).contains("This order was handed over") }
        assertTrue(composeTexts(screen.window.decorView).contains("This order was handed over"))
    }

    private fun parentOrder(nextAction: String, label: String) = """{"__typename":"Query",
        "labels":{"order":{"orderStatus":"Picking order","orderDetails":{"nextAction":{"label":"$label","description":""}}}},
        "order":{"id":"o1","status":"PICKING_ORDER","details":{"menuOptions":[],"nextAction":"$nextAction","nextActionEnabled":true,
        "navigationEnabled":true,"isLaas":true,"laasOrderDetail":{"shopName":"Fresh Bakery"},"pickupAddress":"1 Mill Rd",
        "pickupLocation":{"lat":25.0,"long":55.0},"stacked":{"labels":{"dropoffsTitle":"","dropoffsDescription":"",
        "dropoffsPointLabel":"","orderDescription":"Two drop-offs"},"items":{"totalCount":1,"nodes":[{"id":"it1","subOrder":{
        "id":"s1","status":"WAITING_FOR_DELIVERY","screenLabels":{"orderStatus":"Waiting"},"details":{"description":"Bread for Sara",
        "dropoffLocation":{"lat":25.1,"long":55.2},"laasOrderDetail":{"partnerOrderId":"P-7"}}}}]}},
        "shop":{"address":"1 Mill Rd","id":"sh1","location":{"lat":25.0,"long":55.0},"logo":"","name":"Fresh Bakery"},
        "customerNotes":null}}}"""

    @Test
    fun aStackedOrdersNextActionIsSentAndItsSubOrderOpens() {
        composeDispatcherForThisTest()
        api.answer(mapOf("LaaSStackingGetParentOrderDetail" to parentOrder("navigate_to_pickup", "Go to pickup")))
        val controller = Robolectric.buildActivity(CaltaVanDetailsActivity::class.java,
            CaltaVanDetailsActivity.createIntent(PrilariaApp.getInstance(), "o1")).setup()
        val screen = controller.get()
        idleUntil { composeTexts(screen.window.decorView).contains("Go to pickup") }

        val answers = api.answer(
            mapOf("LaaSStackingGetParentOrderDetail" to parentOrder("start_delivery", "Start delivering"),
                "LaaSStackingSubOrderDetail" to """{"__typename":"Query","order":{"id":"s1","status":"WAITING_FOR_DELIVERY",
                "screenLabels":{"orderStatus":"Waiting for delivery","orderDetails":null},"details":{"menuOptions":[],
                "nextAction":"start_delivery","nextActionEnabled":true,"showWhatsAppButton":false,"navigationEnabled":true,
                "description":"Bread for Sara","isLaas":true,"laasOrderDetail":{"partnerOrderId":"P-7"},"buyer":{"fullName":"Sara"},
                "dropoffAddress":"12 Palm St","dropoffLocation":{"lat":25.1,"long":55.2},"pickupConfirmationImages":[],
                "dropoffConfirmationImages":[],"stacked":null}}}"""),
            mapOf("update_order_state" to """{"code":200,"message":"ok"}"""),
        )
        clickComposeText(screen.window.decorView, "Go to pickup")
        idleUntil { composeTexts(screen.window.decorView).contains("Start delivering") }
        val update = answers.sent("update_order_state").single()
        assertTrue(update, update.startsWith("/api/orders/o1/update_order_state"))
        assertTrue(update, update.contains("\"action_type\":\"navigate_to_pickup\""))
        // on the way to the drop-offs, the summary counts those delivered (none yet)
        assertTrue(composeTexts(screen.window.decorView).toString(), composeTexts(screen.window.decorView).contains("0 delivered"))

        clickComposeText(screen.window.decorView, "Bread for Sara")
        idleUntil { composeTexts(screen.window.decorView).contains("12 Palm St") }
        assertTrue(screen.supportFragmentManager.findFragmentById(com.prilaria.R.id.fragment_container) is LaaSSubOrderDetailFragment)
        assertTrue(answers.sent("LaaSStackingSubOrderDetail").single().contains("s1"))
        assertTrue(composeTexts(screen.window.decorView).containsAll(listOf("Waiting for delivery", "Sara", "12 Palm St")))
        controller.pause().stop().destroy()
        idleFor(1)
    }

    @Test
    fun aSingleOrdersDetailsShowTheOrderFromTheServerAndBackLeaves() {
        val answers = api.answer(mapOf("CaltaVanDetails" to """{"__typename":"Query","labels":{"order":null},
            "order":{"id":"o2","status":"PICKING_ORDER","support":{"__typename":"OrderSupport","status":{"title":"","type":"NONE"}},
            "details":{"analyticsData":{"mainCategory":{},"serviceType":{}},"dropoffLocation":{"lat":25.1,"long":55.2},
            "pickupLocation":{"lat":25.0,"long":55.0},"pickupToDropoffDistance":2.5,"shop":{"id":"sh1","name":"Fresh Bakery",
            "logo":"","location":{"lat":25.0,"long":55.0}},"paymentInfo":{"payAmountColor":"SUCCESS","payDescriptionColor":"SUCCESS"},
            "orderItems":{},"isM4b":false,"nextActionEnabled":true,"navigationEnabled":true,"showFind3dSecurePinHint":false,
            "nearDropoffDistance":100,"nearPickupDistance":100,"canRaiseSupportComplaint":true,"availableBillOptions":[],
            "prilariaDirect":false,"isLaas":false,"showCallButton":true,"description":"Two loaves of bread"}},
            "support":{"helpCenterCollectionId":"c1"}}"""))
        val controller = Robolectric.buildActivity(CaltaVanDetailsActivity::class.java,
            CaltaVanDetailsActivity.newIntent(PrilariaApp.getInstance(), "o2", ChatAmplitudeData())).setup()
        val screen = controller.get()
        val details = screen.supportFragmentManager.findFragmentById(com.prilaria.R.id.fragment_container) as CaltaVanDetailsFragment

        idleUntil { details.currentOrderDetail != null }
        assertTrue(answers.sent("CaltaVanDetails").single().contains("o2"))
        val shown = details.requireView()
        assertEquals("Fresh Bakery", shown.findViewById<TextView>(com.prilaria.R.id.orderDetailTitle)!!.text.toString())
        assertEquals("Two loaves of bread", shown.findViewById<TextView>(com.prilaria.R.id.tvInfo)!!.text.toString())
        shown.findViewById<View>(com.prilaria.R.id.ivBack)!!.performClick()
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun aSingleOrdersDetailsShowTheServersError() {
        val answers = api.answer(mapOf("CaltaVanDetails" to """{"errors":[{"message":"Order not found"}],"data":null}"""))
        val screen = Robolectric.buildActivity(CaltaVanDetailsActivity::class.java,
            CaltaVanDetailsActivity.newIntent(PrilariaApp.getInstance(), "o2", ChatAmplitudeData())).setup().get()

        assertTrue(screen.supportFragmentManager.findFragmentById(com.prilaria.R.id.fragment_container) is CaltaVanDetailsFragment)
        val toasts = toastsOver(screen)
        idleUntil { toasts.isNotEmpty() }
        assertEquals("Order not found", toasts.last())
        assertTrue(answers.sent("CaltaVanDetails").single().contains("o2"))
    }
}
