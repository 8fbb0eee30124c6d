package com.prilaria.stores.services

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.categories.BaseCategoryFragment
import com.prilaria.stores.Screens
import com.prilaria.stores.newstores.StoresFragmentNew
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The home tab's service types (the home answer's primary section) in their grid: a service type opens its
 * category page over the tabs, a store cell its shop; a service type cell without a service type opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceTypesFragmentTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private var controller: ActivityController<HomeActivity>? = null

    private val labels = """{"homeScreen":{"discoverPrilaria":"","discoverPrilariaIcon":"","welcomeMessage":"","recentOrders":"","showMore":"","prilariaSpecialServices":"","mboDiscountIcon":"","m4bDiscountIcon":"","goldbarIcon":"","trueMenuPriceIcon":"","subscriptionSavedAmount":null,"informationSection":null}}"""

    private fun cell(id: String, type: String, name: String, serviceType: String?, shop: String?) =
        """{"typeConfig":null,"active":true,"icon":"","id":"$id","webLink":null,"cellSpan":1,"itemType":"$type","name":"$name","nameEn":"$name","description":null,"promotionTag":null,""" +
            """"serviceType":${serviceType?.let { """{"id":"$it","verticalIdentifier":null}""" } ?: "null"},""" +
            """"store":${shop?.let { """{"shop":{"id":"$it","menuType":"grocery","storeType":"restaurant","analyticsData":{"serviceType":{"id":"2","name":"Food"}}}}""" } ?: "null"}}"""

    private fun answer(cells: String) {
        val home = """{"data":{"__typename":"Query","banners":[],"labels":$labels,"promotedSections":[],"prilariaServicesSection":null,"primarySection":{"homeScreenCells":[$cells],"discoverPrilariaCells":[]},"bottomMenuSection":{"butlerAiEnabled":false},"promotionalComponentsHome":{"section":null}}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if (request.path!!.startsWith("/graphql")) {
                    return MockResponse().setBody(
                        when {
                            "HomeScreen" in body -> home
                            "RecentOrders" in body -> """{"data":{"labels":$labels,"recentOrdersSection":null}}"""
                            else -> """{"data":null}"""
                        }
                    )
                }
                return MockResponse().setBody("{}")
            }
        }
    }

    @After
    fun closeAndForget() {
        controller?.pause()?.stop()?.destroy()
        Screens.prefs().forEach { prefs -> listOf("current_lat", "current_long").forEach { prefs.remove(it) } }
        com.prilaria.forgetPartsBuiltOnce()
    }

    private fun openHome(): HomeActivity {
        app.getPrefs().saveBoolean("is_profile_complete", true)
        Screens.prefs().forEach {
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        Screens.online()
        com.prilaria.ScreenKit.androidCallbacks()
        controller = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(AppConstants.isReloginKey, true)
        ).setup()
        return controller!!.get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The cells of the grid's first row (laid out so that its rows exist), once the service types show. */
    private fun firstRow(home: HomeActivity): List<View> {
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        val grid = { tab.childFragmentManager.fragments.filterIsInstance<ServiceTypesFragment>().firstOrNull()?.view }
        Screens.waitFor { grid() != null }
        val list = grid()!!.findViewById<RecyclerView>(R.id.serviceRow1)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun showsTheServiceTypesAndOpensTheirPages() {
        answer(cell("c1", "Service types", "Laundry", "7", null) + "," + cell("c2", "Stores", "Flower Shop", null, "401"))
        val home = openHome()
        val cells = firstRow(home)
        assertTrue(cells.any { "Flower Shop" in texts(it) })

        cells.first { "Flower Shop" in texts(it) }.performClick()
        assertEquals("401", shadowOf(home).nextStartedActivity.getStringExtra(AppConstants.shopIdKey))

        cells.first { "Laundry" in texts(it) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.supportFragmentManager.findFragmentById(R.id.homeOverlay) as BaseCategoryFragment
        assertEquals(7, page.requireArguments().getInt(BaseCategoryFragment.serviceTypeIdKey))
        assertEquals("Laundry", page.requireArguments().getString(BaseCategoryFragment.titleKey))
    }

    @Test
    fun aServiceTypeCellWithoutItsServiceTypeOpensNothing() {
        answer(cell("c1", "Service types", "Coming soon", null, null))
        val home = openHome()
        firstRow(home).first { "Coming soon" in texts(it) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(home.supportFragmentManager.findFragmentById(R.id.homeOverlay))
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
