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
 * The search results' stores tab in its results screen, for a query and a location: it asks the search
 * orchestrator for the stores near the location and for those further away, lists both, and a tapped store goes
 * to the results screen; a query that finds nothing says so.
 */
@RunWith(RobolectricTestRunner::class)
class SearchStoresFragmentTest {
    @get:Rule
    val api = ApiServer()

    private val searches = CopyOnWriteArrayList<String>()

    /** The results screen: holds the tab and hears its picks. */
    class Results : SearchFragment(), SearchResultListener {
        val picked = mutableListOf<Shop>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.flSearchContainer }
        override fun onShopSelected(itemPosition: Int, shop: Shop) { picked += shop }
        override fun onEmptyResults() {}
        override fun onMenuItemLocationSelected(itemPosition: Int, item: MenuResult, locationPoint: UserLocation?) {}
    }

    private fun store(id: String, name: String) =
        """{"shop_id":"$id","objectID":"$id","name":"$name","ar_name":"$name","skip_distance_check":true}"""

    private fun answer(near: String, far: String) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.contains("/arch/api/v1/")) {
                    val body = request.body.readUtf8()
                    searches += request.path + " " + body
                    val stores = if (body.contains("\"skipGeo\":true")) far else near
                    return MockResponse().setBody("""{"results":[{"data":[$stores],"searchInfo":{"nbPages":1,"nbHits":1}}]}""")
                }
                return MockResponse().setBody("""{"data":null}""")
            }
        }
    }

    private fun open(query: String): Triple<AppCompatActivity, Results, SearchStoresFragment> {
        Screens.online()
        ServiceLocator.getAppSettingsCache().saveSettings(AppSettingsBean(), LatLng(24.7136, 46.6753))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = Results()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, results).commitNow()
        val tab = SearchStoresFragment().apply {
            arguments = Bundle().apply {
                putString(BaseSearchTabFragment.queryTextKey, query)
                putString(BaseSearchTabFragment.locationPointKey, Gson().toJson(UserLocation(24.7136f, 46.6753f)))
                putString(AppConstants.callFromKey, "search")
                putSerializable(AppConstants.promotionIdKey, HashMap<Int, Boolean>())
            }
        }
        results.childFragmentManager.beginTransaction().add(R.id.flSearchContainer, tab).commitNow()
        return Triple(activity, results, tab)
    }

    private fun rows(tab: SearchStoresFragment): RecyclerView {
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvStores)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsNearAndFarStoresAndHandsOnAPick() {
        answer(near = store("601", "Slice House"), far = store("602", "Far Pizza"))
        val (activity, results, tab) = open("pizza")

        Screens.waitFor { (tab.view?.findViewById<RecyclerView>(R.id.rvStores)!!?.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, searches.size)
        assertTrue(searches.all { it.contains("search-stores-page") && it.contains("pizza") && it.contains("24.71") })
        val list = rows(tab)
        val shown = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        assertTrue(shown[0].contains("Far Pizza"))
        assertTrue(shown[1].contains("Slice House"))

        list.getChildAt(1).performClick()
        assertEquals("601", results.picked.single().vShopId)
        activity.supportFragmentManager.beginTransaction().remove(results).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aQueryThatFindsNothingSaysSo() {
        answer(near = "", far = "")
        val (activity, results, tab) = open("zzqx")

        Screens.waitFor { searches.size >= 2 }
        val empty = tab.requireView().findViewById<View>(R.id.llEmptyStoreView)!!
        Screens.waitFor { empty.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(tab.getString(R.string.lbl_no_search_result_for, "zzqx"), empty.findViewById<TextView>(R.id.tvNoResultFor)!!.text.toString())
        assertTrue(results.picked.isEmpty())
        activity.supportFragmentManager.beginTransaction().remove(results).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
