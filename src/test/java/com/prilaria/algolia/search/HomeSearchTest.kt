package com.prilaria.algolia.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import app.location5.DeliveryType
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.clickComposeText
import com.prilaria.composeDispatcherForThisTest
import com.prilaria.composeNodes
import com.prilaria.composeTexts
import com.prilaria.createorder.CreateOrderActivity
import com.prilaria.service.idleUntil
import com.prilaria.service.swipeUp
import com.prilaria.shopmenu.CheckoutScreens
import com.prilaria.shopmenu.CheckoutScreens.choosePlace
import com.prilaria.shopmenu.CheckoutScreens.tap
import com.prilaria.stores.Screens
import com.prilaria.stores.newstores.StoresFragmentNew
import com.prilaria.touchShown
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The home tab's search bar: it opens the search suggestions, and the suggestion chosen there shows its results over
 * the tabs (the results screen's all tab, with what the search answered for that text).
 */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {
    @get:Rule
    val api = ApiServer()

    private val searches = CopyOnWriteArrayList<String>()
    private var suggestions: ActivityController<SearchAutoSuggestionActivity>? = null

    private val found = """{"suggestion":"Pizza Hut","left_icon":null,"right_icon":null},{"suggestion":"Pizza Express","left_icon":null,"right_icon":null}"""

    private fun store(id: String, name: String) =
        """{"data":[{"shop_id":"$id","objectID":"$id","name":"$name","ar_name":"$name","skip_distance_check":true}],"searchInfo":{"nbPages":1,"nbHits":1}}"""

    @Before
    fun composeRunsInThisTest() = composeDispatcherForThisTest()

    @After
    fun closeAndForget() {
        suggestions?.close()
        shadowOf(Looper.getMainLooper()).idle()
        Screens.forgetThePoint()
        AppConstants.cachedOrderId = "" // the placed order CreateOrderActivity keeps for home
        AppConstants.cachedOrderFlow = null
    }

    /** The home answers, the suggestions for any text, and [search] for each search of the results. */
    private fun serve(search: MockResponse) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val body = request.body.readUtf8()
                return when {
                    path.startsWith("/graphql") -> MockResponse().setBody(if ("HomeScreen" in body) Screens.EMPTY_HOME else Screens.NO_RECENT_ORDERS)
                    path.startsWith("/discovery-service/api/v1/search-suggestions") -> MockResponse().setBody("""{"code":200,"data":{"found":true,"suggestions":[$found]}}""")
                    "/arch/api/v1/" in path -> search.also { searches += "$path $body" }
                    else -> MockResponse().setBody("{}")
                }
            }
        }
    }

    @Test
    fun theSearchBarOpensTheSuggestionsAndAChosenOneShowsItsResults() {
        serve(MockResponse().setBody("""{"results":[{"data":[],"searchInfo":{"nbPages":1,"nbHits":0}},${store("601", "Pizza Express Olaya")},${store("602", "Pizza Express Malqa")}]}"""))
        val home = Screens.openHome()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        Screens.waitFor { tab.view?.findViewById<View>(R.id.llSearch)?.isShown == true }

        touchShown(tab.view!!.findViewById(R.id.llSearch)!!)
        val asked = shadowOf(home).nextStartedActivityForResult
        assertEquals(SearchAutoSuggestionActivity::class.java.name, asked.intent.component!!.className)

        // The suggestions: "piz" typed, "Pizza Express" chosen.
        suggestions = Robolectric.buildActivity(SearchAutoSuggestionActivity::class.java, asked.intent).setup()
        val screen = suggestions!!.get()
        val field = { composeNodes(screen.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        Screens.waitFor { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("piz"))
        Screens.waitFor { composeTexts(screen.window.decorView).contains("Pizza Express") }
        clickComposeText(screen.window.decorView, "Pizza Express")
        assertTrue(screen.isFinishing)

        shadowOf(home).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val results = { home.supportFragmentManager.findFragmentById(R.id.homeOverlay) as? SearchFragment }
        val rows = { results()?.view?.findViewById<RecyclerView>(R.id.rvSearchList) }
        Screens.waitFor { (rows()?.adapter?.itemCount ?: 0) >= 3 }

        assertEquals("Pizza Express", results()!!.requireView().findViewById<EditText>(R.id.edSearch)!!.text.toString())
        assertTrue(searches.single().let { "search-all-tabs" in it && "Pizza Express" in it && "24.71" in it })
        val list = rows()!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue(ScreenKit.texts(list).containsAll(listOf("Pizza Express Olaya", "Pizza Express Malqa")))
    }

    /** Home's search bar touched and [text] typed in the suggestions, handed back as they do (index -1). */
    private fun search(home: HomeActivity, text: String) {
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        Screens.waitFor { tab.view?.findViewById<View>(R.id.llSearch)?.isShown == true }
        touchShown(tab.view!!.findViewById(R.id.llSearch)!!)
        val asked = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(asked.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("index", -1).putExtra("suggestion", text))
    }

    @Test
    fun aRefusedSearchSaysSo() {
        serve(MockResponse().setResponseCode(503).setBody("""{"message":"unavailable"}"""))
        val home = Screens.openHome()
        val toasts = com.prilaria.toastsOver(home)
        search(home, "pizza")
        Screens.waitFor { searches.isNotEmpty() && toasts.isNotEmpty() }
        assertEquals(home.getString(R.string.msg_error_server_issue), toasts.last())
    }

    /** A search that finds nothing offers the written order; touched, its form has the searched words, and the order placed there opens. */
    @Test
    fun aSearchThatFindsNothingOffersTheWrittenOrder() {
        serve(MockResponse().setBody("""{"results":[{"data":[],"searchInfo":{"nbPages":1,"nbHits":0}}]}"""))
        val home = Screens.openHome()
        search(home, "A birthday cake")
        Screens.waitFor { home.findViewById<View>(R.id.storePopup)?.isShown == true }
        val popup = home.findViewById<View>(R.id.storePopup)!!
        assertEquals(listOf(home.getString(R.string.lbl_store_popup_write_order)), ScreenKit.texts(popup))

        touchShown(popup)
        val form = shadowOf(home).nextStartedActivityForResult.intent
        CheckoutScreens.answer(api.server, CheckoutScreens.requests(), listOf("/api/orders" to """{"code":200,"message":"","iOrderId":"o-9"}"""))
        val order = Robolectric.buildActivity(CreateOrderActivity::class.java, form).setup().get()
        assertEquals("A birthday cake", order.findViewById<EditText>(R.id.etDetail)!!.text.toString())
        tap(order, order.getString(R.string.lbl_choose_pickup_location))
        choosePlace(order, DeliveryType.PICKUP, 24.71, 46.67, "Olaya St, Riyadh")
        tap(order, order.getString(R.string.lbl_choose_dropoff_location))
        choosePlace(order, DeliveryType.DELIVERY, 24.8, 46.7, "Al Malqa, Riyadh")
        tap(order, order.getString(R.string.lbl_place_order))
        idleUntil { order.isFinishing }
        shadowOf(home).receiveResult(form, shadowOf(order).resultCode, shadowOf(order).resultIntent)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(com.prilaria.order.buyer.BuyerOrderRouter.getFlowDetailIntent(home, app.common.OrderFlow.NON_M4B_ORDER_FLOW).component, opened.component)
        assertEquals("o-9", opened.getStringExtra(AppConstants.orderIdKey))
    }

    /** Many stores found: the written order is offered only once their list is scrolled to its end. */
    @Test
    fun manyResultsOfferTheWrittenOrderOnlyAtTheirEnd() {
        val stores = (1..8).joinToString(",") { """{"shop_id":"6$it","objectID":"6$it","name":"Pizza $it","skip_distance_check":true}""" }
        serve(MockResponse().setBody("""{"results":[{"data":[],"searchInfo":{"nbPages":1,"nbHits":0}},{"data":[$stores],"searchInfo":{"nbPages":1,"nbHits":8}}]}"""))
        val home = Screens.openHome()
        search(home, "pizza")
        val list = { home.findViewById<RecyclerView>(R.id.rvSearchList) }
        Screens.waitFor { (list()?.adapter?.itemCount ?: 0) >= 9 && list()!!.isShown }
        val popup = home.findViewById<View>(R.id.storePopup)!!
        swipeUp(list()!!, 300)
        assertTrue(list()!!.canScrollVertically(1))
        assertFalse(popup.isShown)

        repeat(10) { if (list()!!.canScrollVertically(1)) swipeUp(list()!!, 600) }
        assertTrue(popup.isShown)
    }
}
