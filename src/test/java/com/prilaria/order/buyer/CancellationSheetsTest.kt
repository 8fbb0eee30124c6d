package com.prilaria.order.buyer

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import action.Action
import action.ActionDispatcher
import app.graphql.BuyerOrderDetailQuery
import app.graphql.CancelOrderMutation
import com.prilaria.R
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import com.prilaria.order.buyer.confirmcancellation.ConfirmCancellationBottomSheet
import com.prilaria.order.buyer.confirmcancellation.models.CheckCancel
import com.prilaria.order.buyer.refund.RefundOptionsBottomSheet
import com.prilaria.order.buyer.refund.RefundSuccessBottomSheet
import com.prilaria.utils.dynamicbuttons.models.DynamicButton
import com.prilaria.utils.dynamicbuttons.models.DynamicButtonAction
import com.prilaria.utils.dynamicbuttons.models.DynamicButtonActionName
import com.prilaria.utils.dynamicbuttons.models.DynamicButtonStyle
import refund.RefundOptionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sheets of cancelling an order, shown as BuyerOrderHelpController shows them over the order screen: the
 * server's cancellation terms with their buttons, the refund choices, the refund confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class CancellationSheetsTest {
    private val hostScreen: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.Theme_Prilaria) }

    private fun DialogFragment.shown(tag: String) = apply { show(hostScreen.supportFragmentManager, tag); settle() }

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 2000) }

    private val confirm = DynamicButton("Cancel order", DynamicButtonAction(DynamicButtonActionName.CANCEL_ORDER, emptyMap()), DynamicButtonStyle.PRIMARY)
    private val keep = DynamicButton("Keep my order", DynamicButtonAction(DynamicButtonActionName.CONTACT_SUPPORT, emptyMap()), DynamicButtonStyle.SECONDARY)

    @Test
    fun theCancellationTermsShowThePenaltyAndReportTheButtonPicked() {
        val picked = mutableListOf<Pair<String, Boolean>>()
        val sheet = ConfirmCancellationBottomSheet.newInstance(
            CheckCancel("Cancel this order?", "The courier is on the way", 5.0, "SAR", null, listOf(confirm, keep))
        ).apply {
            setButtonListener(object : ConfirmCancellationBottomSheet.ButtonListener {
                override fun onButtonSelected(button: DynamicButton, penaltyConfirmed: Boolean) { picked += button.text to penaltyConfirmed }
            })
        }.shown("ConfirmCancellationBottomSheet")
        val view = sheet.requireView()
        assertEquals("Cancel this order?", view.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("The courier is on the way", view.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvPenaltyAmount)!!.visibility)
        val buttons = view.findViewById<android.view.ViewGroup>(R.id.llButtonsContainer)!!
        assertEquals(2, buttons.childCount)
        buttons.getChildAt(0).performClick()
        assertEquals(listOf("Cancel order" to true), picked)
    }

    @Test
    fun withoutAPenaltyTheSheetHidesItAndClosesOnTheCross() {
        val picked = mutableListOf<Boolean>()
        val sheet = ConfirmCancellationBottomSheet.newInstance(
            CheckCancel("Cancel?", "Free to cancel", null, null, null, listOf(confirm))
        ).apply {
            setButtonListener(object : ConfirmCancellationBottomSheet.ButtonListener {
                override fun onButtonSelected(button: DynamicButton, penaltyConfirmed: Boolean) { picked += penaltyConfirmed }
            })
        }.shown("ConfirmCancellationBottomSheet")
        sheet.requireView().findViewById<android.view.ViewGroup>(R.id.llButtonsContainer)!!.getChildAt(0).performClick()
        assertEquals(listOf(false), picked)
        sheet.requireView().findViewById<View>(R.id.ivClose)!!.performClick()
        settle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aRefundChoiceIsNeededBeforeContinuing() {
        val sent = mutableListOf<Action>()
        val options = BuyerOrderDetailQuery.RefundInfo(
            "How should we refund you?",
            listOf(
                BuyerOrderDetailQuery.RefundOption("To your wallet, instantly", "wallet", null),
                BuyerOrderDetailQuery.RefundOption("To your card, in 5 days", "card", null),
            )
        )
        val sheet = RefundOptionsBottomSheet.newInstance(options, null).apply {
            setActionListener(object : ActionDispatcher { override fun dispatch(action: Action) { sent += action } })
        }.shown("RefundOptionsBottomSheet")
        val view = sheet.requireView()
        assertEquals("How should we refund you?", view.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        val list = view.findViewById<RecyclerView>(R.id.rvActions)!!.laidOut()
        assertTrue(texts(list).containsAll(listOf("To your wallet, instantly", "To your card, in 5 days")))

        val submit = view.findViewById<View>(R.id.tvSubmit)!!
        assertFalse(submit.isEnabled) // nothing chosen yet
        submit.performClick()
        assertTrue(sent.isEmpty())

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()
        assertEquals("card", (sent.single() as RefundOptionEvent).option.refundMethodCode)
    }

    @Test
    fun aRefundSheetRebuiltByTheSystemCloses() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().setTheme(R.style.Theme_Prilaria)
        RefundOptionsBottomSheet.newInstance(BuyerOrderDetailQuery.RefundInfo("Refund?", emptyList()), null)
            .show(host.get().supportFragmentManager, "RefundOptionsBottomSheet")
        settle()
        host.recreate() // as on a rotation: the refund info is not in the saved state
        assertTrue(host.get().supportFragmentManager.fragments.none { it is RefundOptionsBottomSheet })
    }

    @Test
    fun theRefundConfirmationShowsItsLinesAndCloses() {
        val sheet = RefundSuccessBottomSheet.newInstance(
            CancelOrderMutation.SuccessfullRefund(
                "Done", listOf(CancelOrderMutation.Description("Your refund is on its way", null)), "Order cancelled", null
            ), null
        ).shown(RefundSuccessBottomSheet.tag)
        val view = sheet.requireView()
        assertTrue(texts(view).contains("Order cancelled"))
        assertTrue(texts(view.findViewById<RecyclerView>(R.id.rvActions)!!.laidOut()).contains("Your refund is on its way"))
        view.findViewById<TextView>(R.id.tvSubmit)!!.apply { assertEquals("Done", text.toString()) }.performClick()
        settle()
        assertFalse(sheet.isAdded)
    }
}
