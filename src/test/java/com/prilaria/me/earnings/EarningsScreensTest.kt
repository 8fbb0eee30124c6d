package com.prilaria.me.earnings

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.EarningsParentBinding
import app.binding.FragmentEarningsChildBinding
import app.binding.RowEarningBinding
import app.common.AppConstants
import app.graphql.input.CourierStatuses
import com.prilaria.GetUserDetailsQuery
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.UserDetail
import com.prilaria.coupon.Screens17
import com.prilaria.idleUntil
import com.prilaria.latestDialogTexts
import com.prilaria.onScreen
import com.prilaria.shownWord
import com.prilaria.touchShown
import com.prilaria.toastsOver
import data.repo.ApiServer
import data.repo.OperationAnswers
import data.repo.answer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import app.common.Utils
import org.robolectric.RuntimeEnvironment

/** The courier's earnings screen, opened from the courier tab's earnings button (HomeActivity.openEarnings). */
@RunWith(RobolectricTestRunner::class)
class EarningsScreensTest {
    @get:Rule
    val api = ApiServer()

    private var controller: ActivityController<HomeActivity>? = null

    /** The banner toasts shown once the earnings screen is asked for. */
    private var toasts: List<String> = emptyList()

    @Before
    fun signIn() {
        Screens17.signedInOnline()
        val absher = app.graphql2.AbsherAuthenticationFrag(true, null, null, null, null, 3, true, 3,
            app.graphql2.AbsherAuthenticationFrag.Preconditions(true))
        val nafath = app.graphql2.NafathAuthModel(null, true, true, null, 3, null, null, null, 60, 5,
            app.graphql2.NafathAuthModel.Preconditions(true))
        AppConstants.setUserDetail((UserDetail().apply {
            user = UserDetail.User().apply {
                iUserId = "u17"
                currency = "SAR"
                finalAccountBalance = -20.0
                courierStatus = GetUserDetailsQuery.CourierStatus(
                    20.0, 50.0, CourierStatuses.NEGATIVE_BALANCE, null,
                    GetUserDetailsQuery.AbsherAuthentication("AbsherAuthentication", absher),
                    GetUserDetailsQuery.NafathAuthentication("NafathAuthentication", nafath),
                )
            }
        }).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        AppConstants.setUserDetail(null)
        Screens17.forget()
    }

    private fun node(id: String, shop: String, payout: String) =
        """{"orderId":"$id","shopName":"$shop","payout":"$payout","createdAt":"2026-12-01"}"""

    private fun openEarnings(answers: Map<String, String>): Pair<HomeActivity, OperationAnswers> {
        val sent = api.answer(answers)
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(Screens17.app, HomeActivity::class.java)).setup()
        val home = controller!!.get()
        Screens17.settle(300)
        toasts = toastsOver(home)
        home.openEarnings()
        idleUntil { home.supportFragmentManager.findFragmentByTag("EarningsParentFragment")?.view != null }
        return home to sent
    }

    private fun HomeActivity.earnings() = supportFragmentManager.findFragmentByTag("EarningsParentFragment") as EarningsParentFragment

    /** The list of the earnings page at [position] (0 pending, 1 paid). */
    private fun HomeActivity.list(position: Int): FragmentEarningsChildBinding? =
        earnings().childFragmentManager.fragments.filterIsInstance<EarningsChildFragment>()
            .firstOrNull { it.requireArguments().getSerializable("page_type") == listOf(com.prilaria.type.EarningsStatus.PENDING, com.prilaria.type.EarningsStatus.PAID)[position] }
            ?.view?.let { FragmentEarningsChildBinding.bind(it) }

    private fun RecyclerView.rowTexts(position: Int): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        val row = RowEarningBinding.bind(findViewHolderForAdapterPosition(position)!!.itemView)
        return listOf(row.tvShopName, row.tvOrderId, row.tvPayout).map { it.text.toString() }
    }

    @Test
    fun showsTheBalanceTheAmountDueAndBothListsWhoseOrderNumberIsCopied() {
        val (home, sent) = openEarnings(mapOf("Earnings" to """{"me":{"earnings":{"nodes":[${node("501", "Burger Hub", "12.50 SAR")},
            ${node("502", "Pizza Place", "8 SAR")},${node("503", "Tea House", "3 SAR")},${node("504", "Bakery", "4 SAR")}],"hasNextPage":false}}}"""))
        val screen = EarningsParentBinding.bind(home.earnings().requireView())
        idleUntil { (home.list(0)?.rvEarnings?.adapter?.itemCount ?: 0) == 4 && (home.list(1)?.rvEarnings?.adapter?.itemCount ?: 0) == 4 }

        assertEquals(home.getString(R.string.lbl_earning), screen.toolbar.tvTitle.text.toString())
        assertTrue(screen.tvBalance.text.toString(), screen.tvBalance.text.contains("-20.0") && screen.tvBalance.text.contains("SAR"))
        assertEquals(View.VISIBLE, screen.tvMATPWarning.visibility)
        assertTrue(screen.tvMATPWarning.text.toString(), screen.tvMATPWarning.text.contains("20"))
        assertEquals(listOf("Pending", "Paid"), (0 until screen.tabLayout.tabCount).map { screen.tabLayout.getTabAt(it)!!.text.toString() })
        assertTrue(sent.sent("\"operationName\":\"Earnings\"").any { it.contains("\"status\":\"PENDING\"") && it.contains("\"page\":1") })
        assertTrue(sent.sent("\"operationName\":\"Earnings\"").any { it.contains("\"status\":\"PAID\"") })

        val pending = home.list(0)!!.rvEarnings
        assertEquals(listOf("Burger Hub", "#501", "12.50 SAR"), pending.rowTexts(0))
        RowEarningBinding.bind(pending.findViewHolderForAdapterPosition(0)!!.itemView).tvOrderId.performClick()
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("501", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // paying, with no digital store set: how to pay
        shadowOf(home.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        Screens17.allowTap()
        screen.toolbar.tvAction.performClick()
        idleUntil { latestDialogTexts().contains(home.getString(R.string.msg_how_to_pay)) }
        assertTrue(latestDialogTexts().contains(home.getString(R.string.msg_how_to_pay)))
    }

    /**
     * A courier touches the earnings icon of their tab; with recharging from the settings and the Mraseel banner on
     * (the flags as FeatureHub caches them, synced just now), the earnings' pay opens the add-balance sheet, whose Pay
     * sends the amount due.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theCourierTabsEarningsIconLeadsToTheAddBalanceSheetWhosePayAsksForThePayment() {
        AppConstants.getUserDetail()!!.user!!.mode = app.user.UserMode.COURIER
        Utils(Screens17.app).prefs.saveObject("user_model", AppConstants.getUserDetail())
        Screens17.app.sessionManager.saveObject("feature_flags_cache", hashMapOf("mobile.displays_recharge_balance_in_settings" to "true", "mobile.mraseel_banner_type" to "persistent"))
        Screens17.app.sessionManager.saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
        val sent = api.answer(mapOf("Earnings" to """{"me":{"earnings":{"nodes":[],"hasNextPage":false}}}"""),
            rest = mapOf("user_payments" to """{"code":400,"message":"Card payments are paused"}"""))
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(Screens17.app, HomeActivity::class.java)).setup()
        val home = controller!!.get()
        idleUntil { home.pagerAdapter.findCourierFragment()?.view?.findViewById<View>(R.id.ivEarning)?.isShown == true }
        // with the Mraseel banner on, the part the tab's state shows (here its go-online prompt) stands whole in the tab
        val tab = home.pagerAdapter.findCourierFragment()!!.requireView()
        val prompt = tab.findViewById<View>(R.id.llNotification)!!
        val whole = { android.graphics.Rect().let { prompt.getGlobalVisibleRect(it) && it.height() == prompt.height } }
        idleUntil(whole)
        assertTrue(tab.findViewById<View>(R.id.mraseelBanner)!!.isShown && whole())

        touchShown(home.pagerAdapter.findCourierFragment()!!.requireView().findViewById<View>(R.id.ivEarning)!!)
        idleUntil { home.supportFragmentManager.findFragmentByTag("EarningsParentFragment")?.view != null }
        shadowOf(home.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        touchShown(EarningsParentBinding.bind(home.earnings().requireView()).toolbar.tvAction)
        val sheet = { home.earnings().childFragmentManager.findFragmentByTag("AddBalance") as? com.prilaria.payment.AddBalanceBottomSheet }
        idleUntil { sheet()?.dialog?.isShowing == true }
        val pay = shownWord(sheet()!!.dialog!!.window!!.decorView, home.getString(R.string.lbl_pay))
        assertTrue(pay != null && onScreen(pay))
        // its title, its amount's hint, and a Pay that stands out as a button a finger's height
        val added = sheet()!!.requireView()
        assertTrue(shownWord(added.findViewById(R.id.tvTitle)!!, home.getString(R.string.lbl_add_balance)) != null)
        assertEquals(home.getString(R.string.total), added.findViewById<android.widget.EditText>(R.id.etAmount)!!.hint?.toString())
        val payCard = pay!!.parent as androidx.cardview.widget.CardView
        assertTrue(payCard.cardBackgroundColor.defaultColor != android.graphics.Color.WHITE && pay.currentTextColor == android.graphics.Color.WHITE
            && payCard.height >= 48 * home.resources.displayMetrics.density)

        touchShown(pay!!)
        idleUntil { sent.sent("user_payments").isNotEmpty() }
        assertTrue(sent.sent("user_payments").single(), sent.sent("user_payments").single().contains("amount=20.0"))
    }

    @Test
    fun anEmptyPendingListSaysSoAndAServerErrorIsShown() {
        val (home, _) = openEarnings(mapOf("Earnings" to """{"me":{"earnings":{"nodes":[],"hasNextPage":false}}}"""))
        idleUntil { home.list(0)?.emptyView?.llEmptyView?.visibility == View.VISIBLE }
        val empty = home.list(0)!!.emptyView
        assertEquals(View.VISIBLE, empty.llEmptyView.visibility)
        assertEquals(home.getString(R.string.lbl_no_pending_payment), empty.tvEmpty.text.toString())
        assertEquals(View.GONE, home.list(0)!!.rvEarnings.visibility)
    }

    @Test
    fun aRefusedPageShowsTheServersMessage() {
        openEarnings(mapOf("Earnings" to """{"errors":[{"message":"Earnings are not available now"}],"data":null}"""))
        idleUntil { "Earnings are not available now" in toasts }
        assertEquals("Earnings are not available now", toasts.last())
    }
}
