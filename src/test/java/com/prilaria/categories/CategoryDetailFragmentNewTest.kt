package com.prilaria.categories

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.newBean.StoreCategoryBean
import com.prilaria.service.ServiceDetailActivity
import com.prilaria.stores.Screens
import com.prilaria.touchShown
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import listing.StoreListViewType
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A category picked on the home tab opens its page over the tabs: the category's name heads the stores that the
 * search orchestrator answers, and a store opens its detail screen; a category without shops says there are no
 * results, and its back arrow goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CategoryDetailFragmentNewTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val searches = CopyOnWriteArrayList<String>()

    /** The category page built the app's butler parts for this test's Application: later tests build their own. */
    @org.junit.After
    fun forgetTheButlerParts() = com.prilaria.forgetPartsBuiltOnce()

    private fun answer(stores: String) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.contains("/arch/api/v1/")) {
                    searches += request.path + " " + request.body.readUtf8()
                    return MockResponse().setBody(stores)
                }
                return MockResponse().setBody("""{"data":null}""")
            }
        }
    }

    private fun openCategory(): Pair<HomeActivity, CategoryDetailFragmentNew> {
        app.getPrefs().saveBoolean("is_profile_complete", true)
        Screens.online()
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(AppConstants.isReloginKey, true)
        ).setup().get()
        home.onCategorySelected(StoreCategoryBean(14, "Bakeries", null, "Bakeries", false, 0), false)
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.supportFragmentManager.findFragmentById(R.id.homeOverlay) as CategoryDetailFragmentNew
        return home to page
    }

    private fun rows(page: CategoryDetailFragmentNew): RecyclerView {
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvStores)!!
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
    fun showsTheCategorysStoresAndOpensOne() {
        answer("""{"results":[{"data":[{"shop_id":"501","objectID":"501","name":"Golden Crust","ar_name":"Golden Crust","skip_distance_check":true},{"shop_id":"502","objectID":"502","name":"Rye and Co","ar_name":"Rye and Co","skip_distance_check":true}],"searchInfo":{"nbPages":1,"nbHits":2}}]}""")
        val (home, page) = openCategory()
        assertEquals("Bakeries", page.requireView().findViewById<TextView>(R.id.tvListHeader)!!.text.toString())

        Screens.waitFor { (page.view?.findViewById<RecyclerView>(R.id.rvStores)?.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(searches.any { it.contains("14") })
        val root = page.requireView() // the page covers the home tab: as high as the space over the tabs, in the window's background
        assertTrue(root.background != null && root.height > 0 && root.height == (root.parent as View).height)
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val title = root.findViewById<View>(R.id.tvListHeader)!! // at the top, whole, above the list
        assertTrue(title.isShown && title.height > 0 && top(title) >= top(root) && top(title) + title.height <= top(root) + root.height)
        assertTrue(top(title) + title.height <= top(root.findViewById<View>(R.id.rvStores)!!))
        val list = rows(page)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Golden Crust" in texts(it) }
        assertTrue((0 until list.childCount).any { "Rye and Co" in texts(list.getChildAt(it)) })

        row.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("501", next.getStringExtra(AppConstants.shopIdKey))

        answer("""{"results":[{"data":[],"searchInfo":{"nbPages":0,"nbHits":0}}]}""") // a category without shops says so
        home.onCategorySelected(StoreCategoryBean(15, "Florists", null, "Florists", false, 0), false)
        fun shown() = home.supportFragmentManager.findFragmentById(R.id.homeOverlay)
        Screens.waitFor { shown()?.view?.findViewById<View>(R.id.llEmptyListingView)?.isShown == true }
        val empty = shown()!!.requireView()
        val word = empty.findViewById<TextView>(R.id.tvNoResultFound)!!
        assertEquals(home.getString(R.string.lbl_no_results), word.text.toString())
        assertTrue(word.isShown && word.height > 0 && top(word) >= top(empty) && top(word) + word.height <= top(empty) + empty.height)

        touchShown(empty.findViewById<View>(R.id.ivBack)!!) // the back arrow goes back to the category before
        Screens.waitFor { shown() === page }
        assertTrue(shown() === page)
    }

    @Test
    fun aResultsHeaderNamesTheSearchedText() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val shops = CategoryAdapter(null, null, false, StoreListViewType.LIST)
        shops.setSearchQuery("rye")
        val header = SearchResultBean().apply { setRowHeader(CategoryAdapter.RESULTS_HEADER_VIEW_TYPE) }
        shops.submitData(host.lifecycle, PagingData.from(listOf(CategoryDetailNewViewModel.WrapperModel(header, null))))
        Screens.waitFor { shops.itemCount == 1 }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = shops }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(host.getString(R.string.searchResultsGeneric, "rye"), list.getChildAt(0).findViewById<TextView>(R.id.tvSearchResultLabel)!!.text.toString())
    }
}
