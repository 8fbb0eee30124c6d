package app.network.api

import com.prilaria.bean.CourierLastLocationParamBean
import com.prilaria.order.buyer.confirmcancellation.models.CheckCancelRequest
import com.google.gson.JsonObject
import app.booking.model.BrisatixOrderRequest
import network.ApiClient
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import data.repo.askedForm
import data.repo.askedPath
import app.extensions.awaitResult
import kotlinx.coroutines.runBlocking
import retrofit2.Call

/**
 * The MainApi calls the built screens, presenters and view models make, through ApiClient as they reach it
 * (its REST base URL set to a MockWebServer): each reads a reply in the shape its bean maps.
 */
@RunWith(RobolectricTestRunner::class)
class MainApiTest {
    private val server = MockWebServer().apply { start() }
    private val api: MainApi = ApiClient.run { restBaseUrl = server.url("/v6/").toString(); getApiService() }

    @After
    fun tearDown() {
        server.shutdown()
        ApiClient.restBaseUrl = PrilariaApi.apiV6Url
    }

    private fun <T> reply(json: String, call: MainApi.() -> Call<T>): T {
        server.enqueue(MockResponse().setBody(json))
        return api.call().execute().body()!!
    }

    /** "METHOD path" of the request the server took. */
    private fun sent() = server.takeRequest().let { "${it.method} ${it.askedPath}" }

    private fun form() = askedForm(server.takeRequest().body.readUtf8())

    private val ok = """{"code":200,"message":"done"}"""

    // ---- home, stores and shops ----

    @Test
    fun getShopsReadsNearbyShops() {
        val r = reply("""{"code":200,"data":{"no_nearby_stores_error_text":"none near","service_available":true}}""") {
            getShops(mapOf("page" to "1"))
        }
        assertEquals("none near", r.data!!.message)
        assertTrue(r.data!!.isServiceAvailable)
        assertEquals("GET /v6/shops?page=1", sent())
    }

    @Test
    fun getShopDetailsPostsAFormAndReadsTheShop() {
        val r = reply("""{"code":200,"allow_order":true,"shop_order_alert_text":"closed soon"}""") {
            getShopDetails(hashMapOf("shop_id" to "s1"))
        }
        assertTrue(r.allowOrder)
        assertEquals("shop_id=s1", form())
    }

    @Test
    fun getDeeplinkReadsTheUrl() {
        val r = reply("""{"code":200,"url":"https://l.example/s1","service_name":"Cafe"}""") { getDeeplink(mapOf("shop_id" to "s1")) }
        assertEquals("https://l.example/s1", r.url)
        assertEquals("POST /v6/shops/get_deeplink?shop_id=s1", sent())
    }

    @Test
    fun getNearbyBranchesReadsTheBranches() {
        val r = reply("""{"code":200,"branch_locations":[{"branch_id":"b7","title":"North"}],"allow_order":true}""") {
            getNearbyBranches(mapOf("shop_id" to "s1"))
        }
        assertEquals("b7", r.branchList[0].branchId)
        assertTrue(r.isAllowOrder)
    }

    @Test
    fun logGoogleShopSearchReadsTheCode() {
        assertEquals(200, reply(ok) { logGoogleShopSearch(mapOf("q" to "tea")) }.code)
        assertEquals("POST /v6/shops/google_shop_search_log?q=tea", sent())
    }

    @Test
    fun getStaticLabelsReadsTheCurrencies() {
        val r = reply("""{"code":200,"currency":[{"code":"SAR"}]}""") { getStaticLabels(mapOf("language" to "en")) }
        assertEquals(1, r.currency.size)
        assertEquals("GET /v6/static_labels?language=en", sent())
    }

    @Test
    fun getAppSettingsReadsTheAppIcon() {
        val r = reply("""{"app_icon_name":"ramadan"}""") { getAppSettings(mapOf()) }
        assertEquals("ramadan", r.appIconName)
    }

    @Test
    fun getCashbackPromotionsReadsThePromotions() {
        val r = reply("""{"code":200,"promotions":[]}""") { getCashbackPromotions() }
        assertEquals(0, r.promotions!!.size)
        assertEquals("GET /v6/cashback_promotions", sent())
    }

    @Test
    fun checkDiscountOptionsReadsBookmarksAndDiscounts() {
        val r = reply("""{"code":200,"bookmarks":{"pickup":[{"id":"p1","name":"Home"}]},"discount_options":[{"main_label":"10% off","default":true}]}""") {
            checkDiscountOptions("u1", mapOf("shop_id" to "s1"))
        }
        assertEquals("Home", r.bookmarks.pickup!![0].name)
        assertEquals("10% off", r.discountOptions[0].label)
        assertEquals("POST /v6/users/u1/check_discount_options?shop_id=s1", sent())
    }

    // ---- orders ----

    @Test
    fun createOrderSendsPartsAndReadsTheOrderId() {
        val r = reply("""{"code":200,"iOrderId":"o-5","order_flow_type":"menu"}""") {
            createOrder(hashMapOf("shop_id" to "s1".toRequestBody()), listOf(MultipartBody.Part.createFormData("image", "a.jpg", "x".toRequestBody())))
        }
        assertEquals("o-5", r.getiOrderId())
        val body = form()
        assertTrue(body, body.contains("name=\"shop_id\"") && body.contains("filename=\"a.jpg\""))
    }

    @Test
    fun getOrderReadsTheOrder() {
        val r = reply("""{"code":200,"is_paid":true,"order":{"iOrderId":"o-5"}}""") { getOrder("o-5", mapOf()) }
        assertEquals("o-5", r.order.getiOrderId())
        assertTrue(r.isPaid)
    }

    @Test
    fun getMyOrdersReadsActiveOrders() {
        val r = reply("""{"active":[{"iOrderId":"o-1","vStatus":"in_progress"}],"inactive":[]}""") { getMyOrders("u1", mapOf("page" to "1")) }
        assertEquals("in_progress", r.active[0].getvStatus())
        assertEquals("GET /v6/users/u1/my_orders?page=1", sent())
    }

    @Test
    fun getDeliveriesReadsActiveDeliveries() {
        val r = reply("""{"active":[{"iOrderId":"o-2"}]}""") { getDeliveries("u1", mapOf()) }
        assertEquals("o-2", r.active[0].iOrderId)
        assertEquals("GET /v6/users/u1/my_deliveries", sent())
    }

    @Test
    fun getLastOrdersReadsTheCode() {
        assertEquals(200, reply(ok) { getLastOrders("u1", mapOf("page" to "1")) }.code)
        assertEquals("GET /v6/users/u1/my_last_orders?page=1", sent())
    }

    @Test
    fun getMinMaxOfferReadsAlreadyTaken() {
        val r = reply("""{"code":200,"already_taken_message":"Taken by another courier"}""") { getMinMaxOffer("o-5", mapOf()) }
        assertEquals("Taken by another courier", r.alreadyTakenMessage)
        assertEquals("POST /v6/orders/o-5/get_min_max_offer", sent())
    }

    @Test
    fun markMessageReadPostsAForm() {
        assertEquals(200, reply(ok) { markMessageRead("o-5", hashMapOf("message_id" to "m1")) }.code)
        assertEquals("message_id=m1", form())
    }

    @Test
    fun updateTrackingStatusReadsTheCode() {
        assertEquals(200, reply(ok) { updateTrackingStatus("o-5", mapOf("status" to "on")) }.code)
        assertEquals("POST /v6/orders/o-5/update_tracking_status?status=on", sent())
    }

    @Test
    fun updateZoneActionPostsAForm() {
        assertEquals("done", reply(ok) { updateZoneAction("o-5", hashMapOf("action" to "enter")) }.message)
        assertEquals("POST /v6/orders/o-5/zone_action", sent())
    }

    @Test
    fun checkCancelSendsJsonAndReadsTheDialog() {
        val r = reply("""{"header_text":"Cancel?","message_text":"A fee applies","penalty_amount":5.5,"buttons":[]}""") {
            checkCancel("o-5", CheckCancelRequest("u1", "late"))
        }
        assertEquals(5.5, r.penaltyAmount!!, 0.0)
        assertEquals("""{"current_user_id":"u1","cancel_reason_code":"late"}""", form())
    }

    @Test
    fun getCancelReasonsReadsTheReasons() {
        val r = reply("""{"code":200,"reasons":[{"code":"late","reason":"Too late"}]}""") { getCancelReasons(mapOf()) }
        assertEquals("Too late", r.reasons!![0].reason)
    }

    @Test
    fun reportOrderPostsAForm() {
        assertEquals(200, reply(ok) { reportOrder("o-5", hashMapOf("reason" to "spam")) }.code)
        assertEquals("reason=spam", form())
    }

    @Test
    fun sendIssueOfferReadsTheCode() {
        assertEquals(200, reply(ok) { sendIssueOffer("o-5", hashMapOf("price" to "12")) }.code)
        assertEquals("POST /v6/orders/o-5/issue_offer", sent())
    }

    @Test
    fun getCourierAssignmentsReadsTheAssignments() {
        val r = reply("""{"data":{"order_id":5,"courier_assignments":[]}}""") { getCourierAssignments("5") }
        assertEquals(5, r.data.orderId)
        assertEquals("GET /v6/orders/5/courier_assignments", sent())
    }

    @Test
    fun courierLastLocationReadsThePosition() {
        val param = CourierLastLocationParamBean("ch", "t", "c1", "u1")
        val body = """{"code":200,"courier_last_location":{"latitude":24.7,"longitude":46.6}}"""
        assertEquals(24.7, reply(body) { getCourierLastLocation(param) }.courierLastLocationBean!!.latitude!!, 0.0)
        assertEquals("POST /v6/v2/tracking/courier_last_location", sent())
        assertEquals(46.6, reply(body) { getCourierLastLocationLegacy(param) }.courierLastLocationBean!!.longitude!!, 0.0)
        assertEquals("POST /v6/tracking/courier_last_location", sent())
    }

    @Test
    fun getOrdersHeatmapReadsTheGeoJson() {
        val r = reply("""{"code":200,"data":{"type":"FeatureCollection"}}""") { getOrdersHeatmap("u1", mapOf()) }
        assertEquals(mapOf("type" to "FeatureCollection"), r.geoJson)
    }

    @Test
    fun getManualReadsTheSteps() {
        val r = reply("""{"code":200,"data":[{"service_manual_steps":[]}]}""") { getManual(mapOf("service" to "taxi")) }
        assertEquals(0, r.manualData[0].serviceManualSteps.size)
    }

    @Test
    fun markManualReadReadsTheCode() {
        assertEquals(200, reply(ok) { markManualRead(mapOf()) }.code)
        assertEquals("POST /v6/shops/manual_read", sent())
    }

    // ---- chat ----

    @Test
    fun saveOrderMessageFormReadsTheUrl() {
        val r = reply("""{"code":200,"url":"https://cdn.example/m.jpg"}""") { saveOrderMessageForm("o-5", hashMapOf("message" to "hi")) }
        assertEquals("https://cdn.example/m.jpg", r.url)
        assertEquals("message=hi", form())
    }

    @Test
    fun saveOrderMessageSingleSendsTheAttachment() {
        val part = MultipartBody.Part.createFormData("attachment", "v.m4a", "x".toRequestBody())
        val r = reply("""{"code":200,"invoice_images_urls":["https://cdn.example/i.jpg"]}""") {
            saveOrderMessageSingle("o-5", hashMapOf("type" to "voice".toRequestBody()), part)
        }
        assertEquals(listOf("https://cdn.example/i.jpg"), r.invoiceImagesUrls)
        assertTrue(form().contains("filename=\"v.m4a\""))
    }

    // ---- payments ----

    @Test
    fun paymentCallsReadThePaymentHash() {
        val body = """{"code":200,"payment_hash":{"id":"p9","payment_status":"paid"}}"""
        assertEquals("p9", reply(body) { createUserPayment(mapOf("amount" to "10")) }.paymentHash.id)
        assertEquals("POST /v6/user_payments?amount=10", sent())
        assertEquals("paid", reply(body) { updateUserPayment("p9", mapOf()) }.paymentHash.paymentStatus)
        assertEquals("PUT /v6/user_payments/p9", sent())
        assertEquals("p9", reply(body) { checkPaymentStatus("p9") }.paymentHash.id)
        assertEquals("POST /v6/user_payments/p9/check_status", sent())
        assertEquals("p9", reply(body) { getPaymentStatus("o-5", mapOf()) }.paymentHash.id)
        assertEquals("POST /v6/orders/o-5/payment_status", sent())
        assertEquals("p9", reply(body) { updatePaymentProcess("o-5", mapOf("step" to "3ds")) }.paymentHash.id)
        assertEquals("POST /v6/orders/o-5/update_payment_process?step=3ds", sent())
    }

    @Test
    fun getBuyerPaymentOptionsReadsTheLimits() {
        val r = reply("""{"max_limit":500,"error_message_max":"Too much"}""") { getBuyerPaymentOptions("o-5", mapOf()) }
        assertEquals(500, r.maxLimit)
        assertEquals("Too much", r.errorMessageMax)
    }

    @Test
    fun changePaymentSendsTheOption() {
        assertEquals(200, reply(ok) { changePayment("o-5", "3") }.code)
        assertEquals("POST /v6/orders/o-5/change_payment?buyer_payment_option_id=3", sent())
    }

    @Test
    fun getPaymentReceiptReadsTheReceipt() {
        val r = reply("""{"code":200,"payment_receipt":{"tax_number":"300"}}""") { getPaymentReceipt("o-5") }
        assertTrue(r.paymentReceipt != null)
        assertEquals("GET /v6/orders/o-5/payment_receipt", sent())
    }

    @Test
    fun getCardListReadsTheCards() {
        val r = reply("""{"cards":[{"id":3,"brand":"VISA","last_digits":"4242"}]}""") { getCardList("u1") }
        assertEquals("4242", r.cardsBeans[0].lastDigits)
    }

    @Test
    fun registerPaymentCardReadsTheRegistration() {
        val r = reply("""{"registration_details":{"registration_status":"pending"}}""") { registerPaymentCard("u1", mapOf("brand" to "VISA")) }
        assertEquals("pending", r.registrationDetails.registrationStatus)
        assertEquals("POST /v6/users/u1/register_payment_card?brand=VISA", sent())
    }

    @Test
    fun createBrisatixOrderSendsJsonAndReadsTheCode() {
        val r = reply(ok) { createBrisatixOrder(BrisatixOrderRequest("brisatix", "r1", "ticket", 20.0, JsonObject())) }
        assertEquals(200, r.code)
        assertTrue(form().contains("\"order_ref_id\":\"r1\""))
    }

    // ---- coupons and ratings ----

    @Test
    fun couponCallsReadTheirBeans() {
        assertEquals("Added", reply("""{"code":200,"message":"Added","ask_replace":1}""") { addCoupon("u1", mapOf("coupon" to "X")) }.message)
        assertEquals("POST /v6/users/u1/add_coupon?coupon=X", sent())
        assertEquals(200, reply(ok) { replaceCoupon("u1", mapOf()) }.code)
        assertEquals("POST /v6/users/u1/replace_coupon", sent())
        assertEquals("Save 5", reply("""{"code":200,"coupon":{"coupon_label":"Save 5"}}""") { getCouponDetails(mapOf("id" to "c1")) }.coupon.couponLabel)
        assertEquals("id=c1", form())
        assertEquals(200, reply("""{"code":200,"coupons":[]}""") { getUserCoupons("u1", mapOf()) }.code)
        assertEquals("POST /v6/users/u1/coupon_list", sent())
    }

    @Test
    fun ratingCallsPostForms() {
        reply("{}") { giveRatings(hashMapOf("rating" to "5")) }
        assertEquals("rating=5", form())
        reply("{}") { submitShopRating("s1", hashMapOf("rating" to "4")) }
        assertEquals("POST /v6/shops/s1/rating_reviews", sent())
    }

    @Test
    fun getUserFeedbacksReadsTheFeedbacks() {
        val r = reply("""{"code":200,"feedbacks":[{"fRating":4.5,"txReview":"Fast"}]}""") { getUserFeedbacks("u1", HashMap()) }
        assertEquals("Fast", r.feedbacks[0].txReview)
    }

    // ---- user, locations, courier ----

    @Test
    fun updateUserPreferencesReadsTheWarning() {
        val r = reply("""{"code":422,"message":"Finish your deliveries first"}""") { updateUserPreferences(mapOf("mode" to "buyer")) }
        assertEquals(422, r.code)
        assertEquals("PUT /v6/user_preferences?mode=buyer", sent())
    }

    @Test
    fun updateUserProfileSendsTheFields() {
        reply("{}") { updateUserProfile("u1", hashMapOf("name" to "Sara".toRequestBody()), null) }
        assertEquals("PATCH /v6/users/u1", sent())
    }

    @Test
    fun bookmarkCallsReadTheBookmark() {
        val saved = """{"code":200,"bookmark":{"id":"b1","name":"Work","latitude":24.7}}"""
        assertEquals("Work", reply(saved) { saveLocationBookmark("u1", hashMapOf("name" to "Work".toRequestBody()), listOf()) }.bookmark.name)
        assertEquals("POST /v6/users/u1/save_location_bookmark", sent())
        assertEquals("b1", reply(saved) { updateBookmarkLocation("u1", "b1", hashMapOf("name" to "Work".toRequestBody()), listOf()) }.bookmark.id)
        assertEquals("PATCH /v6/users/u1/bookmark_locations/b1", sent())
        assertEquals(200, reply(ok) { deleteLocationBookmark("u1", mapOf("id" to "b1")) }.code)
        assertEquals("POST /v6/users/u1/delete_location_bookmark?id=b1", sent())
        val list = reply("""{"code":200,"bookmarks":{"delivery":[{"id":"b2"}]}}""") { getBookmarkLocations("u1", mapOf()) }
        assertEquals("b2", list.bookmarks.delivery!![0].id)
    }

    @Test
    fun getCourierNotificationsReadsTheNotifications() {
        val r = reply("""{"code":200,"unread":2,"notifications":[{"id":"n1","order_id":"o-5"}]}""") { getCourierNotifications("u1", mapOf()) }
        assertEquals("o-5", r.notifications[0].orderId)
        assertEquals("GET /v6/users/u1/courier_notifications_v2", sent())
    }

    @Test
    fun courierNotificationPreferencesRoundTrip() {
        val r = reply("""{"code":200,"data":{"normal_order":{}}}""") { getCourierNotificationPreferences("u1") }
        assertTrue(r.courierNotificationPref.normalOrder != null)
        reply(ok) { updateCourierPreferences("u1", "{}".toRequestBody()) }
        server.takeRequest()
        assertEquals("PUT /v6/users/u1/courier_notification_preferences", sent())
    }

    @Test
    fun updateNotificationStatusReadsTheCode() {
        assertEquals(200, reply("""{"code":200}""") { updateNotificationStatus("u1", mapOf("status" to "read")) }.code)
        assertEquals("POST /v6/users/u1/update_notification_status?status=read", sent())
    }

    // ---- the error path: awaitResult (BuyerOrderDetailViewModel) ----

    @Test
    fun awaitResultKeepsAnHttpErrorAsAResponseAndFailsOnADroppedConnection() {
        server.enqueue(MockResponse().setResponseCode(500))
        val answered = runBlocking { api.getCourierAssignments("5").awaitResult() }
        assertFalse(answered.value!!.isSuccessful)
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        val dropped = runBlocking { api.getCourierAssignments("5").awaitResult() }
        assertTrue(dropped.isFailure)
    }
}
