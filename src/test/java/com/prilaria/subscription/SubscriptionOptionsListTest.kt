package com.prilaria.subscription

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.subscription.activities.SubscriptionOptionsListActivity
import app.analytics.Analytics
import app.common.AppConstants
import app.menu.ServiceIntents
import com.prilaria.service.ServiceDetailActivity
import com.prilaria.utils.PrilariaApp
import subscription.PurchaseSuccessSheetManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import data.repo.ApiServer
import data.repo.askedPath
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The subscription plans, as the landing page's join button opens them: the plans, and paying only with the terms accepted. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionOptionsListTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
        ScreenKit.androidCallbacks()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("SubscriptionPlans" in request.body.readUtf8()) """{"data":{"subscriptionPlans":{
                    "button":{"bgColor":"#000000","color":"#ffffff","label":"Subscribe"},"logo":null,"isAutoRenew":true,
                    "packages":[{"actualPrice":{"color":"#000000","currency":"SAR","label":"29"},"description":{"color":"#000000","label":"Every month"},
                      "discountedPrice":null,"placeOrderNote":"","name":"Monthly","freeTrialId":null,"subscriptionPlanId":1,"subscriptionTierId":1},
                     {"actualPrice":{"color":"#000000","currency":"SAR","label":"290"},"description":{"color":"#000000","label":"Every year"},
                      "discountedPrice":null,"placeOrderNote":"","name":"Yearly","freeTrialId":null,"subscriptionPlanId":2,"subscriptionTierId":1}]}}}"""
                else """{"code":500,"message":"not served","data":null,"errors":[{"message":"not served"}]}"""
            )
        }
    }

    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    private val undo = mutableListOf<() -> Unit>()

    @After
    fun close() {
        PurchaseSuccessSheetManager.getSheet()?.takeIf { it.isAdded }?.dismiss()
        ScreenKit.idle()
        screens.forEach { it.pause().stop().destroy() }
        undo.forEach { it() }
        AppConstants.isCameraOpen = false
    }

    /** Sets a process-wide static for this test and gives it back afterwards. */
    private fun setForTheTest(owner: Class<*>, name: String, value: Any?, on: Any? = null) {
        val field = owner.getDeclaredField(name).apply { isAccessible = true }
        val before = field.get(on)
        undo += { field.set(on, before) }
        field.set(on, value)
    }

    /** Paid for from a shop's screen: once the server confirms the subscription, the shop shows the welcome sheet. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun aConfirmedPurchaseShowsTheWelcomeSheetOverTheShop() {
        val plans = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.clone().readUtf8()
                return MockResponse().setBody(when {
                    request.askedPath == "/api/shops" -> """{"code":200,"message":"","shop":{"vShopId":"s-3","vName":"Bayt Coffee"},"order_now_label_detail":{}}"""
                    request.path!!.startsWith("/api/") -> """{"code":200,"data":null}"""
                    "PaymentOptions" in body -> """{"data":{"me":{"paymentOptions":{"cards":[],"creditcardAcceptedCards":[],"creditcardSupportedCountries":[],
                        "errorMessageMax":"","errorMessageMin":"","errorMessageUnsupportedCard":"","icons":[],"maxLimit":0,"minLimit":0,
                        "options":[{"id":"1","optionName":"Card","typeCode":"credit_card"}]}}}}"""
                    "initiateSubscriptionPayment" in body -> """{"data":{"initiateSubscriptionPayment":{"clientMutationId":null,"errors":[],"payment":{"id":"p-1",
                        "isPaid":true,"paymentStatus":"paid","paymentType":"credit_card","transactionDetails":{"checkoutId":"c-1","currency":"SAR","error":"","paymentAmount":290.0}}}}}"""
                    "SubscriptionCheckerQuery" in body -> """{"data":{"me":{"isSubscriber":true}}}"""
                    "WELCOME_SUBSCRIBER" in body -> """{"data":{"subscriptionBanner":{"title":{"color":"#112233","label":"Welcome to Gold"},"description":{"color":"#445566","label":"Free delivery is on"},
                        "viewBg":"#ffffff","actionButton":{"action":null,"bgColor":"#000000","title":{"color":"#ffffff","label":"Start ordering"}}}}}"""
                    else -> return plans.dispatch(request)
                })
            }
        }
        // the success sheet is the process's one and goes up once in it; the app's local broadcasts would also reach
        // the store screens earlier tests left open, so this test's screens get a broadcast manager of their own
        setForTheTest(PurchaseSuccessSheetManager::class.java, "sheetShown", false, PurchaseSuccessSheetManager)
        setForTheTest(LocalBroadcastManager::class.java, "mInstance", null)
        (app as PrilariaApp).getPrefs().saveBoolean("isLogin", true)
        (app as PrilariaApp).getPrefs().saveString("user_auth_token", "t1")
        (app as PrilariaApp).getPrefs().saveString("user_id", "u-5")
        // the shop's screen the plans were opened from
        screens += Robolectric.buildActivity(ServiceDetailActivity::class.java, ServiceIntents.objectIntent(app,
            Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION, shopId = "s-3", objectId = "")).setup()
        val screen = Robolectric.buildActivity(SubscriptionOptionsListActivity::class.java,
            Intent(app, SubscriptionOptionsListActivity::class.java)).setup().also { screens += it }.get()
        val options = screen.findViewById<LinearLayout>(R.id.subscriptionCardOptionsList)!!
        ScreenKit.awaitMain { options.childCount.takeIf { it == 2 && "Card" in ScreenKit.texts(screen) } }
        ScreenKit.tap(options.getChildAt(1))
        screen.findViewById<View>(R.id.terms_conditions)!!.findViewById<CheckBox>(R.id.checkBox)!!.isChecked = true
        // Pay and its price stand on the button's body, which the server's colour tints and a finger touches
        val pay = screen.findViewById<View>(R.id.payBtnBg)!!
        fun shown(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        for (word in listOf(R.id.payBtn, R.id.payBtnPrice)) assertTrue(shown(pay).contains(shown(screen.findViewById(word)!!)))
        assertTrue(pay.background != null && pay.backgroundTintList!!.defaultColor == Color.BLACK)
        com.prilaria.touchShown(pay)

        // the shop waits 500 ms, the sheet goes up over it 100 ms later and asks for its texts at 400 ms
        val sheet = PurchaseSuccessSheetManager.getSheet()!!
        com.prilaria.service.idleUntil { sheet.isAdded && sheet.view?.let { "Welcome to Gold" in ScreenKit.texts(it) } == true }
        assertTrue(screen.isFinishing)
        assertTrue(ScreenKit.texts(sheet.requireView()).contains("Start ordering"))
    }

    @Test
    fun showsThePlansAndPaysOnlyWithTheTermsAccepted() {
        val screen = Robolectric.buildActivity(SubscriptionOptionsListActivity::class.java,
            Intent(app, SubscriptionOptionsListActivity::class.java)).setup().get()
        val plans = screen.findViewById<LinearLayout>(R.id.subscriptionCardOptionsList)!!
        ScreenKit.awaitMain { plans.childCount.takeIf { it == 2 } }
        val shown = ScreenKit.texts(plans)
        assertTrue(shown.containsAll(listOf("Monthly", "Yearly", "Every month")))

        ScreenKit.tap(plans.getChildAt(1))
        val pay = screen.findViewById<View>(R.id.payBtnBg)!!
        assertFalse(pay.isEnabled)
        screen.findViewById<View>(R.id.terms_conditions)!!.findViewById<CheckBox>(R.id.checkBox)!!.isChecked = true
        assertTrue(pay.isEnabled)
    }
}
