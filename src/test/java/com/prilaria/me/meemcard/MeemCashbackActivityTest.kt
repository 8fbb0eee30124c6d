package com.prilaria.me.meemcard

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.AppConstants
import app.places.GetCurrentUserUseCase
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.toastsOver
import com.prilaria.bean.UserDetail
import com.prilaria.chat.AdvanceWebviewActivity
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.UserRepositoryImp
import data.repo.last
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/** The Meem cashback card screen, opened as the Me tab's cashback row opens it, against the server's cards. */
@RunWith(RobolectricTestRunner::class)
class MeemCashbackActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private var controller: ActivityController<MeemCashbackActivity>? = null

    @Before
    fun signIn() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
        app.getPrefs().putString("user_id", "u5")
        // Stored as well as cached: the Application's start work reads the user from the store on other threads.
        val detail = UserDetail().apply { user = UserDetail.User().apply { iUserId = "u5"; currency = "SAR" } }
        app.getPrefs().saveObject("user_model", detail)
        AppConstants.setUserDetail(detail)
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        AppConstants.setUserDetail(null)
        AppConstants.pendingMessage = null
    }

    private fun open(): MeemCashbackActivity {
        controller = Robolectric.buildActivity(MeemCashbackActivity::class.java, Intent(app, MeemCashbackActivity::class.java)).setup()
        return controller!!.get()
    }

    private fun rows(activity: MeemCashbackActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rvTransactionList)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).flatMap { ScreenKit.texts(list.getChildAt(it)) }
    }

    private fun cards(credit: String?, debit: String?, offerCard: Boolean) = api.data("""{"me":{"meemCards":{
        "totalCashbackBalance":42.5,"totalCashbackCredit":30.0,"totalCashbackDebit":12.5,
        "creditTransactions":$credit,"debitTransactions":$debit},
        "showMeemCardsSection":true,"showApplyForMeemCardButton":$offerCard}}""")

    private fun page(name: String, cashback: Double) = """{"nodes":[{"id":"$name","transactionAmount":100.0,
        "transactionCashback":$cashback,"transactionDate":"2024-05-01T10:00:00Z","transactionName":"$name"}],
        "pageInfo":{"hasNextPage":false,"endCursor":"$name-end"}}"""

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun bothCardsShowTheirCashbackAndTransactions() {
        cards(page("Coffee", 3.0), page("Groceries", 1.25), offerCard = false)
        val activity = open()
        val texts = ScreenKit.awaitMain { ScreenKit.texts(activity).takeIf { shown -> shown.any { "42.50" in it } } }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llCardIssued)!!.visibility)
        // the back arrow and title on top, then the totals, the card pager and the list, each on screen
        ScreenKit.idle()
        val shownInOrder = listOf(R.id.ivBack, R.id.tvTotalCashbackAmount, R.id.vpMeemCardPager, R.id.rvTransactionList)
            .map { activity.findViewById<View>(it)!! }
        assertTrue(shownInOrder.all { com.prilaria.onScreen(it) })
        val tops = shownInOrder.map { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] }
        assertEquals(tops.sorted(), tops)

        assertTrue(api.sent().contains("CashbackCards"))
        assertTrue(texts.toString(), "Meem mada card" in texts)
        val mada = rows(activity)
        assertTrue(mada.toString(), "Groceries" in mada && mada.any { "2024" in it && "05" in it } && mada.any { "1.25" in it })

        // The credit card's page shows its own total and transactions.
        activity.findViewById<ViewPager2>(R.id.vpMeemCardPager)!!.currentItem = 1
        ScreenKit.idle()
        assertTrue("Meem credit card" in ScreenKit.texts(activity))
        assertTrue(ScreenKit.texts(activity).any { "30.00" in it })
        assertEquals(listOf("Coffee"), rows(activity).filter { it == "Coffee" || it == "Groceries" })

        com.prilaria.touchShown(activity.findViewById(R.id.ivBack)!!)
        assertTrue(activity.isFinishing)
    }

    /** The user's details as GetUserDetails answers them, the Meem registration page among their links. */
    private fun userDetails(registration: String) {
        val counts = listOf("addressesCount", "totalOrdersDelivered", "totalDelivered", "serviceReviewsCount", "totalOrdersPlaced",
            "feedbacksCount", "activeOrdersCount", "activeDeliveryCount", "couponCount", "associatedUsersCount").joinToString(",") { "\"$it\":0" }
        val amounts = listOf("finalAccountBalance", "totalDeliveryRevenue", "totalBillsPaid", "averageRating", "averageRatingBuyer",
            "averageRatingCourier", "totalAmountPaidToPrilaria", "subscriptionTotalSaving").joinToString(",") { "\"$it\":0.0" }
        val flags = listOf("isCourier", "isFullTimeCourier", "canChooseOrderReceivingMode", "receiveNotifications", "receiveAnnouncements",
            "receiveNearbyOrderNotifications", "showOrderWaitingTab", "isVerified", "emailVerified", "isBlocked", "showMyLastOrders",
            "showCourierBadge", "hasSavedCard", "foreignNumber", "showDeleteAccount", "showMeemCardsSection", "showApplyForMeemCardButton",
            "showPaymentMethods", "isSubscriber").joinToString(",") { "\"$it\":false" }
        api.data("""{"links":{"meemRegistration":"$registration"},"dradeLin":null,"me":{"id":"u5","fullName":"Sara Ali",
            "mode":"buyer","currency":"SAR","subscriptionStatus":"none","phone":"500000000","createdAt":"2026-01-01",
            "intercomIdentityHash":"h","vatDetails":{"label":"VAT","showVatDetails":false,"vatCertificatePath":""},
            "socialPageIds":{"facebook":"f","twitter":"t","instagram":"i"},$counts,$amounts,$flags}}""")
    }

    @Test
    fun withOneCardTheAddButtonOpensTheRegistrationPageOfTheUsersDetails() {
        // the page comes with the user's details, as the Me and courier tabs fetch them
        val registration = api.server.url("/meem/register").toString()
        userDetails(registration)
        GetCurrentUserUseCase(UserRepositoryImp(), app.getPrefs(), app.getLocationUpdatesManager())().last()
        cards(page("Coffee", 3.0), "null", offerCard = true)
        val activity = open()
        // the layout shows the button before the cards arrive: wait for the card's transactions
        val add = ScreenKit.awaitMain { activity.findViewById<View>(R.id.ivAddNewCard)!!.takeIf { it.visibility == View.VISIBLE && "Coffee" in rows(activity) } }

        com.prilaria.touchShown(add)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(AdvanceWebviewActivity::class.java.name, page.component!!.className)
        assertEquals(registration, page.getStringExtra(AppConstants.urlKey))
        assertEquals("Meem cashback card", page.getStringExtra(AppConstants.titleKey))
    }

    @Test
    fun aCardAppWithoutALauncherOpensTheRegistrationPage() {
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.veripark.GIB" })
        val registration = api.server.url("/meem/register").toString()
        userDetails(registration)
        GetCurrentUserUseCase(UserRepositoryImp(), app.getPrefs(), app.getLocationUpdatesManager())().last()
        cards(page("Coffee", 3.0), "null", offerCard = true)
        val activity = open()
        val add = ScreenKit.awaitMain { activity.findViewById<View>(R.id.ivAddNewCard)!!.takeIf { it.visibility == View.VISIBLE && "Coffee" in rows(activity) } }

        com.prilaria.touchShown(add)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(AdvanceWebviewActivity::class.java.name, page.component!!.className)
        assertEquals(registration, page.getStringExtra(AppConstants.urlKey))
    }

    @Test
    fun aRefusedLoadEndsTheProgressAndShowsNoCard() {
        api.error("Cards are unavailable")
        val activity = open()
        val progress = activity.findViewById<View>(R.id.flProgressView)!!
        ScreenKit.awaitMain { progress.takeIf { it.visibility == View.GONE } }
        assertTrue(api.sent().contains("CashbackCards"))
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvTransactionList)!!.adapter!!.itemCount)
    }

    @Test
    fun aRefusedNextPageShowsTheServersMessage() {
        cards("null", page("Groceries", 1.25).replace("\"hasNextPage\":false", "\"hasNextPage\":true"), offerCard = false)
        api.error("History is unavailable")
        val activity = open()
        ScreenKit.awaitMain { rows(activity).takeIf { "Groceries" in it } }
        assertTrue(sentWithin().contains("CashbackCards"))

        // Scrolling the mada card's list to its end asks for the next page of its history.
        val scroll = activity.findViewById<NestedScrollView>(R.id.cardTransactionView)!!
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY))
        scroll.layout(0, 0, 1080, 10)
        ScreenKit.forgetLastClick()
        val toasts = toastsOver(activity)
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        val sent = sentWithin()
        assertTrue(sent, sent.contains("CashbackDebitCardTransactions") && sent.contains("Groceries-end"))
        ScreenKit.awaitMain { toasts.takeIf { "History is unavailable" in it } }
    }

    private fun sentWithin(): String = api.server.takeRequest(20, TimeUnit.SECONDS)!!.body.readUtf8()
}
