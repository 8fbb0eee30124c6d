package com.prilaria.service

import android.content.Intent
import android.view.View
import app.analytics.Analytics
import app.common.AppConstants
import app.menu.ServiceIntents
import com.prilaria.R
import com.prilaria.createorder.BranchesActivity
import com.prilaria.review.ServiceReviewListActivity
import com.prilaria.service.view.BasketPromotionBottomSheet
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.askedPath
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The header of a menu shop's detail screen, opened as the home row opens it: the shop's name, rating, today's hours
 * and promotions above the menu; its reviews, a promotion and the branch row open what they show.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceHeaderTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val sent = CopyOnWriteArrayList<String>()

    private val today = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date())
    private val otherDay = if (today == "Friday") "Saturday" else "Friday"
    private fun branch(id: String, title: String, selected: Int) = """{"branch_id":"$id","m4b_branch_id":"5$id","title":"$title",
        "vAddress":"$title St","latitude":24.7,"longitude":46.6,"distance":1.2,"is_selected":$selected,"branch_status_bean":{"label":"Open",
        "color":"#2E7D32","is_active":true,"is_branch_open":true,"is_online":true,"branch_close_warning":"","shop_details_branch_color":"",
        "outside_working_hours":false}}"""
    private val shop = """{"code":200,"message":"","allow_order":true,"shop":{"vShopId":"s-3","vName":"Bayt Coffee","vEnName":"Bayt Coffee",
        "vTitle":"Bayt Coffee","is_boms_linked":true,"isPickupFixed":0,"isDropoffFixed":0,"has_multiple_branches":false,
        "is_digital_service":true,"service_shop_open":true,"rating":4.6,"total_reviews":"12","selected_branch":${branch("41", "Olaya", 1)},
        "working_hours":[{"day":"$otherDay","time":"10:00 - 18:00"},{"day":"$today","time":"8:00 - 23:00"}],
        "branch_locations":[${branch("41", "Olaya", 1)},${branch("42", "Malqa", 0)}],"promotions":[
        {"short_label":"Free delivery","full_label":"Free delivery","discount_option":{"theme_colors":{"theme_type":"delivery"}},
         "bottomsheet_detail":{"title":"Delivery is on us today","description":"On every order","btn_title":"Nice"}},
        {"short_label":"10% off","full_label":"10% off baskets over 50","description":"Baskets over 50 SAR"}]},
        "shop_static_labels":{"no_of_reviews":"%s reviews","distance":"%s km","open":"Open now","close":"Closed"},"order_now_label_detail":{}}"""
    private val menu = """{"code":200,"data":{"menu_categories":[{"id":"1","name":"Hot drinks","items":[
        {"id":"11","name":"Latte","en_name":"Latte","price":"14","currency":"SAR","is_active":true,"error_message":""}]}]}}"""

    @Before
    fun signedIn() {
        online()
        com.prilaria.ScreenKit.androidCallbacks()
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "u-5")
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent.add("${request.askedPath} ${request.body.readUtf8()}")
                return MockResponse().setBody(when (request.path!!.substringBefore('?')) {
                    "/api/shops" -> shop
                    "/api/business_orders/refactored_new" -> menu
                    else -> """{"code":200,"data":null}"""
                })
            }
        }
    }

    /**
     * The screen as home's row opens it, with its menu page bound; the page collapses the header over the menu, so a
     * finger drags the menu down to bring it back.
     */
    private fun open(): ServiceDetailActivity {
        val controller = Robolectric.buildActivity(ServiceDetailActivity::class.java,
            ServiceIntents.objectIntent(app, Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION, shopId = "s-3", objectId = ""),
        ).setup()
        val activity = controller.get()
        idleUntilAnswered { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ServiceDetailsFragment }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        swipeUp(activity.findViewById(R.id.rvMenu)!!, -600)
        return activity
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMenuShopsHeaderShowsTheShopAndOpensItsReviewsAndPromotions() {
        val activity = open()
        val window = activity.window.decorView
        val header = activity.findViewById<View>(R.id.clServiceDetail)!!
        val inWindow = android.graphics.Rect(0, 0, window.width, window.height)
        for (word in listOf("Bayt Coffee", "4.6", "12 reviews", "8:00 - 23:00", "Free delivery", "10% off"))
            assertTrue(word, com.prilaria.shownWord(header, word)?.let { inWindow.contains(shownRect(it)) } == true)
        // the header stands above the menu
        assertTrue(shownRect(header).bottom <= shownRect(activity.findViewById(R.id.rvMenu)!!).top)
        val drawn = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)
        window.draw(android.graphics.Canvas(drawn))
        java.io.File("target/screens").apply { mkdirs() }.resolve("ServiceHeaderTest-menuShop.png").outputStream().use {
            drawn.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }

        com.prilaria.tapTheShownWord(header, "12 reviews")
        val reviews = shadowOf(activity).nextStartedActivity
        assertEquals(ServiceReviewListActivity::class.java.name, reviews?.component?.className)
        assertEquals("s-3", reviews.getStringExtra(AppConstants.EXTRAS_SHOP_ID))

        com.prilaria.tapTheShownWord(header, "10% off")
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BasketPromotionBottomSheet>().single()
        assertEquals("1/1", sheet.requireView().findViewById<android.widget.TextView>(R.id.tvCount)!!.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theBranchRowOpensTheBranchesAndTheOtherBranchReloadsTheShop() {
        val activity = open()
        assertEquals(1, sent.count { it.startsWith("/api/shops ") })

        com.prilaria.tapTheShownWord(activity.findViewById(R.id.clServiceDetail)!!, "1.2 km")
        val branches = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BranchesActivity::class.java.name, branches?.intent?.component?.className)
        // the other branch picked, as BranchesActivity returns it
        shadowOf(activity).receiveResult(branches.intent, android.app.Activity.RESULT_OK, Intent().putExtra(AppConstants.branchPositionKey, 1))

        idleUntil { sent.count { it.startsWith("/api/shops ") } == 2 }
        assertTrue(sent.toString(), "shop_branch_id=42" in sent.last { it.startsWith("/api/shops ") })
    }
}
