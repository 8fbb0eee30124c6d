package com.prilaria.algolia.search.tabs

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import app.di.ServiceLocator
import app.search4.UserLocation
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.algolia.search.tabs.stores.SearchStoresFragment
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.stores.Screens
import com.prilaria.utils.location.LatLng
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A store row of the search's stores tab shows how far the store is: the metres the search matched, in kilometres with
 * two decimals (`com.prilaria.utils.AppUtils.metersToKilometers`), so 1250 m reads 1.25.
 */
@RunWith(RobolectricTestRunner::class)
class StoreDistanceTest {
    @get:Rule
    val api = ApiServer()

    @Test
    fun aStoreRowShowsItsDistanceInKilometres() {
        api.server.dispatcher = object : Dispatcher() {
            // the stores near the location hold the one store; those further away (skipGeo) none
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.contains("/arch/api/v1/") && request.body.readUtf8().contains("\"skipGeo\":true"))
                    MockResponse().setBody("""{"results":[{"data":[],"searchInfo":{"nbPages":1,"nbHits":0}}]}""")
                else if (request.path!!.contains("/arch/api/v1/")) MockResponse().setBody(
                    """{"results":[{"data":[{"shop_id":"601","objectID":"601","name":"Slice House","ar_name":"Slice House",
                       "skip_distance_check":false,"ordering_distance":20.0,
                       "_rankingInfo":{"matchedGeoLocation":{"lat":24.72,"lng":46.68,"distance":1250}}}],
                       "searchInfo":{"nbPages":1,"nbHits":1}}]}"""
                ) else MockResponse().setBody("""{"data":null}""")
        }
        app.common.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)
        Screens.online()
        ServiceLocator.getAppSettingsCache().saveSettings(AppSettingsBean(), LatLng(24.7136, 46.6753))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val results = SearchResultTabsTest.Results()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, results).commitNow()
        val tab = SearchStoresFragment().apply {
            arguments = Bundle().apply {
                putString(BaseSearchTabFragment.queryTextKey, "pizza")
                putString(BaseSearchTabFragment.locationPointKey, Gson().toJson(UserLocation(24.7136f, 46.6753f)))
                putString(AppConstants.callFromKey, "search")
                putSerializable(AppConstants.promotionIdKey, HashMap<Int, Boolean>())
            }
        }
        results.childFragmentManager.beginTransaction().add(R.id.flSearchContainer, tab).commitNow()

        Screens.waitFor { (tab.view?.findViewById<RecyclerView>(R.id.rvStores)?.adapter?.itemCount ?: 0) >= 1 }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvStores)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.single { it.findViewById<TextView>(R.id.tvDistance) != null }
        assertEquals("1.25", row.findViewById<TextView>(R.id.tvDistance)!!.text.toString())

        controller.get().supportFragmentManager.beginTransaction().remove(results).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
    }
}
