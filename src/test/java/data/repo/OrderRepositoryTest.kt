package data.repo

import app.graphql.input.OrderStatus2
import app.search.ServiceException
import app.search.UploadedFileSignedBlob
import com.prilaria.appmodel.ContactType
import com.prilaria.utils.location.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The courier's LaaS order screens: parent and sub-order details, call options, call log, status updates. */
@RunWith(RobolectricTestRunner::class)
class OrderRepositoryTest {
    @get:Rule
    val api = ApiServer()
    private val repo = OrderRepository()
    private val nextAction = """"orderDetails":{"nextAction":{"label":"Pick up","description":"At the shop"}}"""

    @Test
    fun parentOrderNeedsDetailsAndLabels() {
        api.data("""{"__typename":"Query","labels":{"order":{"orderStatus":"On the way",$nextAction}},
            "order":{"id":"o1","status":"SUBMITTED","details":{"menuOptions":null,"nextAction":"pickup",
              "nextActionEnabled":true,"navigationEnabled":true,"isLaas":true,"laasOrderDetail":{"shopName":"Bakery"},
              "pickupAddress":"Olaya","pickupLocation":{"lat":24.7,"long":46.6},"stacked":null,
              "shop":{"address":null,"id":"s1","location":{"lat":24.7,"long":46.6},"logo":"l.png","name":"Bakery"},
              "customerNotes":null}}}""")
        api.data("""{"__typename":"Query","labels":{"order":null},"order":{"id":"o1","status":"SUBMITTED","details":null}}""")

        val parent = repo.getLaaSStackedParentOrderDetail("o1").last().value!!
        assertEquals("Bakery", parent.order!!.details!!.shop.name)
        assertTrue(repo.getLaaSStackedParentOrderDetail("o1").last().exception is ServiceException)
    }

    @Test
    fun subOrderIsRead() {
        api.data("""{"__typename":"Query","order":{"id":"o2","status":"SUBMITTED",
            "screenLabels":{"orderStatus":"Deliver",$nextAction},
            "details":{"menuOptions":null,"nextAction":null,"nextActionEnabled":false,"showWhatsAppButton":true,
              "navigationEnabled":true,"description":"Box","isLaas":true,"laasOrderDetail":null,"buyer":{"fullName":"Sara"},
              "dropoffAddress":null,"dropoffLocation":{"lat":24.7,"long":46.6},"pickupConfirmationImages":null,
              "dropoffConfirmationImages":null,"stacked":null}}}""")

        val order = repo.getLaaSSubOrderDetail("o2").last().value!!.order!!
        assertEquals(OrderStatus2.SUBMITTED, order.status)
        assertEquals("Sara", order.details!!.buyer!!.fullName)
    }

    @Test
    fun callOptionsAreReadAndGraphQlErrorsBecomeTheMessage() {
        api.data("""{"order":{"callOptions":[{"label":"Courier","phoneNumber":"+966500000000"}]}}""")
        api.error("Order not found")

        assertEquals("+966500000000", repo.getOrderCallOptions("o1").last().value!!.order!!.callOptions!![0].phoneNumber)
        assertEquals("Order not found", repo.getOrderCallOptions("o1").last().errorMessage)
    }

    @Test
    fun callTimeIsLogged() {
        api.data("""{"createOrderCallRecord":{"clientMutationId":null,"errors":null}}""")

        assertTrue(repo.logCallTime("o1", Date(0), ContactType.WhatsApp.instance).last().isSuccess)
        assertTrue(api.sent().contains("WHATSAPP"))
    }

    @Test
    fun statusUpdateSendsTheBlobsAndFailsOnTheBodysCode() {
        api.rest("""{"code":200,"message":"ok"}""")
        api.rest("""{"code":422,"message":"Too far"}""")
        val blobs = listOf(UploadedFileSignedBlob("sub-1", "blob-1"))

        assertEquals("ok", repo.updateOrderStatus("o1", "c1", "pickup", LatLng(24.7, 46.6), null, blobs).last().value!!.message)
        val sent = api.server.takeRequest()
        assertEquals("/api/orders/o1/update_order_state", sent.path)
        assertTrue(sent.body.readUtf8().contains(""""confirms":[{"order_stack_item_id":"sub-1","signed_blob_ids":["blob-1"]}]"""))
        assertTrue(repo.updateOrderStatus("o1", "c1", "pickup", LatLng(24.7, 46.6), "b", null).last().isFailure)
    }
}
