package com.prilaria.service

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.ViewGroup
import app.analytics.Analytics
import app.menu.ServiceIntents
import com.prilaria.R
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
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList

/** A shop's detail screen as the home lists open it (ServiceIntents.objectIntent), with its shop details answer. */
@RunWith(RobolectricTestRunner::class)
class ServiceDetailActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val sent = CopyOnWriteArrayList<String>()

    private fun answer(shops: String) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                sent.add("${request.askedPath} $body")
                return MockResponse().setBody(when {
                    request.askedPath == "/api/shops" -> shops
                    request.askedPath.startsWith("/api/shops/get_deeplink?") -> """{"code":200,"url":"https://prilaria.example/s-3"}"""
                    request.askedPath.startsWith("/api/users/u-5/check_discount_options") -> """{"code":200,"discount_options":[],"payment_options":[]}"""
                    else -> """{"code":200,"data":null}"""
                })
            }
        }
    }

    @Before
    fun signedIn() {
        online()
        com.prilaria.ScreenKit.androidCallbacks()
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "u-5")
    }

    private var controller: org.robolectric.android.controller.ActivityController<ServiceDetailActivity>? = null

    @org.junit.After
    fun close() { controller?.pause()?.stop()?.destroy() }

    private fun open() = Robolectric.buildActivity(ServiceDetailActivity::class.java,
        ServiceIntents.objectIntent(app, Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION, shopId = "s-3", objectId = ""),
    ).setup().also { controller = it }.get()

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun showsTheShopFromItsDetailsAnswer() {
        answer("""{"code":200,"message":"","shop":{"vShopId":"s-3","vName":"Bayt Coffee","vEnName":"Bayt Coffee","vTitle":"Bayt Coffee",
            "isPickupFixed":0,"isDropoffFixed":0,"isPickupAvailable":1,"isDropoffAvailable":1,"has_multiple_branches":false,"is_digital_service":false,
            "is_prilaria_direct":true,"total_reviews":"12"},"order_now_label_detail":{}}""")
        val activity = open()
        idleUntil { sent.any { it.startsWith("/api/shops ") } && "Bayt Coffee" in textsOf(activity.window.decorView) }

        assertTrue(sent.first { it.startsWith("/api/shops ") }.contains("vShopId=s-3"))
        // A shop without a business menu takes a written order.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is OrderDetailsFragment }

        // over the shop's picture: back, share and the Prilaria Direct tag, each showing its picture
        val back = activity.findViewById<android.widget.ImageView>(R.id.ivBackHeader)!!
        val share = activity.findViewById<android.widget.ImageView>(R.id.ivShareHeader)!!
        val tag = activity.findViewById<android.widget.ImageView>(R.id.ivPrilariaDirectTag)!!
        for (view in listOf(back, share, tag)) assertTrue("$view", com.prilaria.onScreen(view) && view.drawable != null)
        com.prilaria.touchShown(share)
        idleUntil { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(sent.toString(), sent.any { it.startsWith("/api/shops/get_deeplink?") && "vShopId=s-3" in it })
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("Bayt Coffee: https://prilaria.example/s-3", shared.getStringExtra(android.content.Intent.EXTRA_TEXT))

        // swiped up, the page collapses its header to the toolbar, which shows back over the page: the shop's name moves up
        // and nothing of the page that went under the toolbar shows through beside the toolbar's own views
        val name = activity.findViewById<android.view.View>(R.id.tvAboveDetailName)!!
        val nameTop = shownRect(name).top
        repeat(2) { swipeUp(activity.findViewById(R.id.fragmentContainer)!!, 500) }
        val toolbar = activity.findViewById<ViewGroup>(R.id.toolbar)!!
        assertTrue(toolbar.isShown && shownRect(name).top < nameTop)
        val under = shownRect(toolbar)
        val marks = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filter { it.isShown }.map { Rect().apply { it.getGlobalVisibleRect(this) } }
        val drawn = Bitmap.createBitmap(toolbar.rootView.width, toolbar.rootView.height, Bitmap.Config.ARGB_8888).also { toolbar.rootView.draw(Canvas(it)) }
        val seen = (under.left until under.right).flatMap { x -> (under.top until under.bottom).map { y -> x to y } }
            .filter { (x, y) -> marks.none { it.contains(x, y) } }.map { (x, y) -> drawn.getPixel(x, y) }.toSet()
        assertTrue("$under $seen", seen.size == 1)
        com.prilaria.touchShown(activity.findViewById(R.id.ivBack)!!)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aShopFromAPromotionBannerAsksForThatPromotion() {
        answer("""{"code":200,"message":"","shop":{"vShopId":"s-3","vName":"Bayt Coffee"},"order_now_label_detail":{}}""")
        // the intent the home tab's promotion banner builds (BaseStoreFragment.handleBannerTarget)
        controller = Robolectric.buildActivity(ServiceDetailActivity::class.java, ServiceIntents.promotionIntent(app,
            Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_GLOBAL_BANNER, shopId = "s-3", promotionId = 77, promotedItemPosition = 0)).setup()
        idleUntil { sent.any { it.startsWith("/api/shops ") } }

        assertTrue(sent.toString(), sent.first { it.startsWith("/api/shops ") }.contains("global_promotion_id=77"))
    }

    @Test
    fun aRefusedShopIsTold() {
        answer("""{"code":404,"message":"This shop is closed"}""")
        open()

        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "This shop is closed" }
    }
}
