package com.prilaria.service

import app.analytics.Analytics
import app.common.AppConstants
import app.menu.ServiceIntents
import com.prilaria.R
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A menu shop's basket as the shop screen lists it (ShopMenuActivity.fillCartList, which its pull-to-refresh and its
 * close run, the close to save the global cart): an item's chosen size and add-on read as one list.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceDetailCartTextTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun signedIn() {
        online()
        com.prilaria.ScreenKit.androidCallbacks()
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "u-5")
    }

    @Test
    fun aBasketItemsSizeAndAddOnReadAsOneList() {
        val shop = """{"code":200,"message":"","allow_order":true,"shop":{"vShopId":"s-3","vName":"Bayt Coffee",
            "vEnName":"Bayt Coffee","vTitle":"Bayt Coffee","is_boms_linked":true,"isPickupFixed":0,"isDropoffFixed":0,
            "has_multiple_branches":false,"is_digital_service":true,"total_reviews":"12"},"order_now_label_detail":{}}"""
        val menu = """{"code":200,"data":{"menu_categories":[{"id":"1","name":"Hot drinks","items":[{"id":"11","name":"Latte",
            "en_name":"Latte","price":"14","currency":"SAR","is_active":true,"error_message":"",
            "varieties":[{"id":"v1","name":"Large","price":"16","selected":false}],
            "addons":[{"id":"a1","name":"Oat milk","price":"2"}]}]}]}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.path!!.substringBefore('?')) {
                "/api/shops" -> shop
                "/api/business_orders/refactored_new" -> menu
                else -> """{"code":200,"data":null}"""
            })
        }
        val controller = Robolectric.buildActivity(ServiceDetailActivity::class.java,
            ServiceIntents.objectIntent(app, Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION, shopId = "s-3", objectId = ""),
        ).setup()
        val activity = controller.get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ServiceDetailsFragment }

        // the basket holds a large latte with oat milk, as the item's add-on sheet leaves it
        val category = AppConstants.MenuData.menuCategories[0]
        val latte = category.menuItems[0]
        latte.varietiesList[0].isSelected = true
        latte.addOnsList[0].isSelected = true
        latte.itemQuantity = 1
        category.arrayListUsersMenuItems.add(latte)

        activity.fillCartList(AppConstants.MenuData.menuItems, false)
        assertEquals("Large, Oat milk", AppConstants.MenuData.menuItems.single().varietyDisplay)
        controller.pause().stop().destroy()
    }
}
