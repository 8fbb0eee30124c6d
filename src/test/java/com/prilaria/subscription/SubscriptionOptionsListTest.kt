package com.prilaria.subscription

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.subscription.activities.SubscriptionOptionsListActivity
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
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
