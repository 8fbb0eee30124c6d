package com.prilaria.algolia.search.tabs

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import app.di.ServiceLocator
import app.search2.SearchResultListener
import app.search4.UserLocation
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.algolia.search.SearchFragment
import com.prilaria.algolia.search.tabs.all.SearchAllFragment
import com.prilaria.algolia.search.tabs.items.SearchItemsFragment
import com.prilaria.algolia.search.tabs.stores.SearchStoresFragment
import com.prilaria.bean.Shop
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.stores.Screens
import com.prilaria.utils.location.LatLng
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The search results' all, stores and items tabs in their results screen, for a query and a location. The all tab asks
 * the search orchestrator for its page once and lists the items found above the stores (those further away first); a
 * tapped item or store goes to the results screen. The stores tab asks
 * the search orchestrator for the stores near the location and for those further away, lists both, and a tapped store
 * goes to the results screen; the items tab asks for the menu items of the items page and lists them, and a tapped
 * item goes to the results screen with the search location. A query that finds nothing says so on each tab.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultTabsTest {
    @get:Rule
    val api = ApiServer()

    private val searches = CopyOnWriteArrayList<String>()

    /** The results screen: holds the tab and hears its picks. */
    class Results : SearchFragment(), SearchResultListener {
        val shops = mutableListOf<Shop>()
        val items = mutableListOf<Pair<MenuResult, UserLocation?>>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.flSearchContainer }
        override fun onShopSelected(itemPosition: Int, shop: Shop) { shops += shop }
        override fun onEmptyResults() {}
        override fun onMenuItemLocationSelected(itemPosition: Int, item: MenuResult, locationPoint: UserLocation?) {
            items += item to locationPoint
        }
    }

    private fun store(id: String, name: String) =
        """{"shop_id":"$id","objectID":"$id","name":"$name","ar_name":"$name","skip_distance_check":true}"""

    private fun item(id: Int, name: String, shop: String) =
        """{"item_id":$id,"objectID":"m$id","en_name":"$name","ar_name":"$name","shop_en_name":"$shop","shop_ar_name":"$shop",
           "shop_id":"70$id","item_price":"12.5","currency":"SAR"}"""

    private fun result(hits: String) = """{"data":[$hits],"searchInfo":{"nbPages":1,"nbHits":1}}"""

    /** Answers each search with the hits [hitsFor] gives for its body. */
    private fun answer(hitsFor: (String) -> String) = answerResults { body -> result(hitsFor(body)) }

    /** Answers each search with the results (one per section) [resultsFor] gives for its body. */
    private fun answerResults(resultsFor: (String) -> String) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.contains("/arch/api/v1/")) {
                    val body = request.body.readUtf8()
                    searches += request.path + " " + body
                    return MockResponse().setBody("""{"results":[${resultsFor(body)}]}""")
                }
                return MockResponse().setBody("""{"data":null}""")
            }
        }
    }

    /** Utils.isClickAllowed drops taps within a second of the last one, app-wide (a static): an earlier tap must not swallow this one. */
    private fun allowTap() = app.common.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)

    private fun <T : BaseSearchTabFragment> open(query: String, tab: T): Triple<AppCompatActivity, Results, T> {
        allowTap()
        Screens.online()
        ServiceLocator.getAppSettingsCache().saveSettings(AppSettingsBean(), LatLng(24.7136, 46.6753))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = Results()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, results).commitNow()
        tab.arguments = Bundle().apply {
            putString(BaseSearchTabFragment.queryTextKey, query)
            putString(BaseSearchTabFragment.locationPointKey, Gson().toJson(UserLocation(24.7136f, 46.6753f)))
            putString(AppConstants.callFromKey, "search")
            putSerializable(AppConstants.promotionIdKey, HashMap<Int, Boolean>())
        }
        results.childFragmentManager.beginTransaction().add(R.id.flSearchContainer, tab).commitNow()
        return Triple(activity, results, tab)
    }

    private fun close(activity: AppCompatActivity, results: Results) {
        activity.supportFragmentManager.beginTransaction().remove(results).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(tab: BaseSearchTabFragment, id: Int): RecyclerView {
        val list = tab.requireView().findViewById<RecyclerView>(id)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The tab's empty view, once it says that [query] found nothing. */
    private fun awaitNothingFound(tab: BaseSearchTabFragment, query: String): View {
        Screens.waitFor { searches.isNotEmpty() }
        val empty = tab.requireView().findViewById<View>(R.id.llEmptyStoreView)!!
        val said = tab.getString(R.string.lbl_no_search_result_for, query)
        // the empty view is swapped in 250 ms after the load ends
        Screens.waitFor { empty.findViewById<TextView>(R.id.tvNoResultFor)!!.text.toString() == said }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(said, empty.findViewById<TextView>(R.id.tvNoResultFor)!!.text.toString())
        return empty
    }

    @Test
    fun theAllTabListsTheItemsAndStoresFoundAndHandsOnAPick() {
        // the all page's answer: the menu items, the stores near the location, the stores further away
        answerResults { listOf(result(item(21, "Pepperoni Pizza", "Slice House")), result(store("601", "Slice House")), result(store("602", "Far Pizza"))).joinToString(",") }
        val (activity, results, tab) = open("pizza", SearchAllFragment())

        Screens.waitFor { (tab.view?.findViewById<RecyclerView>(R.id.rvSearchList)?.adapter?.itemCount ?: 0) >= 4 }
        assertTrue(searches.single().let { it.contains("search-all-tabs") && it.contains("pizza") && it.contains("24.71") })
        val list = rows(tab, R.id.rvSearchList)
        val shown = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        assertTrue(shown[0].containsAll(listOf(tab.getString(R.string.lbl_items_search_header), "Pepperoni Pizza", "Slice House")))
        assertEquals(listOf(tab.getString(R.string.bottom_menu_stores)), shown[1])
        assertTrue(shown[2].contains("Far Pizza"))
        assertTrue(shown[3].contains("Slice House"))

        list.getChildAt(0).findViewById<RecyclerView>(R.id.rvStoreItems)!!.getChildAt(0).performClick()
        val (picked, location) = results.items.single()
        assertEquals(21, picked.itemId)
        assertEquals(24.7136f, location!!.lat)
        allowTap()
        list.getChildAt(3).performClick()
        assertEquals("601", results.shops.single().vShopId)
        close(activity, results)
    }

    @Test
    fun theAllTabSaysWhenAQueryFindsNothing() {
        answerResults { listOf(result(""), result(""), result("")).joinToString(",") }
        val (activity, results, tab) = open("zzqx", SearchAllFragment())
        awaitNothingFound(tab, "zzqx")
        assertTrue(results.items.isEmpty() && results.shops.isEmpty())
        close(activity, results)
    }

    @Test
    fun theStoresTabListsNearAndFarStoresAndHandsOnAPick() {
        answer { body -> if (body.contains("\"skipGeo\":true")) store("602", "Far Pizza") else store("601", "Slice House") }
        val (activity, results, tab) = open("pizza", SearchStoresFragment())

        Screens.waitFor { (tab.view?.findViewById<RecyclerView>(R.id.rvStores)?.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, searches.size)
        assertTrue(searches.all { it.contains("search-stores-page") && it.contains("pizza") && it.contains("24.71") })
        val list = rows(tab, R.id.rvStores)
        val shown = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        assertTrue(shown[0].contains("Far Pizza"))
        assertTrue(shown[1].contains("Slice House"))

        list.getChildAt(1).performClick()
        assertEquals("601", results.shops.single().vShopId)
        close(activity, results)
    }

    /** A subscriber (the flag a confirmed plan sets) sees a store's free delivery in its row. */
    @Test
    fun aSubscriberSeesAStoresFreeDelivery() {
        val here = app.common.Utils(org.robolectric.RuntimeEnvironment.getApplication()).latLng
        val black = """"_geoloc":{"lat":${here.latitude},"lng":${here.longitude}},"subscriptions":[{"name":"prilaria_black",
            "icon_url":"black.png","id":1,"show_free_delivery":true,"label_free_delivery_ar":"Free delivery","label_free_delivery_en":"Free delivery"}]}"""
        answer { store("601", "Slice House").dropLast(1) + "," + black }
        AppConstants.isCameraOpen = true
        try {
            val (activity, results, tab) = open("pizza", SearchStoresFragment())
            Screens.waitFor { (tab.view?.findViewById<RecyclerView>(R.id.rvStores)?.adapter?.itemCount ?: 0) >= 1 }
            val row = rows(tab, R.id.rvStores).getChildAt(0)
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvFreeDelivery)!!.visibility)
            assertEquals("Free delivery", row.findViewById<TextView>(R.id.tvFreeDelivery)!!.text.toString())
            close(activity, results)
        } finally {
            AppConstants.isCameraOpen = false
        }
    }

    @Test
    fun theStoresTabSaysWhenAQueryFindsNothing() {
        answer { "" }
        val (activity, results, tab) = open("zzqx", SearchStoresFragment())
        Screens.waitFor { searches.size >= 2 }
        awaitNothingFound(tab, "zzqx")
        assertTrue(results.shops.isEmpty())
        close(activity, results)
    }

    @Test
    fun theItemsTabListsTheItemsFoundAndHandsOnAPick() {
        answer { item(11, "Chicken Shawarma", "Grill Corner") + "," + item(12, "Shawarma Plate", "Levant Kitchen") }
        val (activity, results, tab) = open("shawarma", SearchItemsFragment())

        Screens.waitFor { (tab.view?.findViewById<RecyclerView>(R.id.rvStoreItems)?.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(searches.isNotEmpty())
        assertTrue(searches.all { it.contains("search-items-page") && it.contains("shawarma") && it.contains("24.71") })
        val list = rows(tab, R.id.rvStoreItems)
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("Chicken Shawarma", "Grill Corner")))
        assertTrue(texts(list.getChildAt(1)).containsAll(listOf("Shawarma Plate", "Levant Kitchen")))

        list.getChildAt(1).performClick()
        val (picked, location) = results.items.single()
        assertEquals(12, picked.itemId)
        assertEquals(24.7136f, location!!.lat)
        close(activity, results)
    }

    @Test
    fun theItemsTabSaysWhenAQueryFindsNothing() {
        answer { "" }
        val (activity, results, tab) = open("zzqx", SearchItemsFragment())
        awaitNothingFound(tab, "zzqx")
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.rvStoreItems)!!.visibility)
        assertTrue(results.items.isEmpty())
        close(activity, results)
    }
}
