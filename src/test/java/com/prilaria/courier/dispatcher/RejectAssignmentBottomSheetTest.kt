package com.prilaria.courier.dispatcher

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.binding.BottomsheetRecruitedRejectOrderBinding
import app.graphql.DispatcherOrderDetailsQuery
import com.prilaria.R
import com.prilaria.coupon.Screens17.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The dispatcher's reject countdown sheet. Nothing in the built code shows it yet, so it is shown over a plain screen
 * that hears its events (as its host would), with the order's dispatcher labels newInstance takes.
 */
@RunWith(RobolectricTestRunner::class)
class RejectAssignmentBottomSheetTest {
    class Host : AppCompatActivity(), RejectAssignmentBottomSheet.RejectListener {
        val rejected = mutableListOf<Int>()
        var confirmed = 0
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.Theme_Prilaria); super.onCreate(savedInstanceState) }
        override fun onRejected(remainTimer: Int) { rejected += remainTimer }
        override fun onRejectConfirmed() { confirmed++ }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup()

    @After
    fun close() {
        host.pause().stop().destroy()
    }

    private val labels = DispatcherOrderDetailsQuery.OrderDispatcher(
        canReject = true, rejectBetween = "of", rejectCancel = "Keep the order", rejectDetails = "Rejecting lowers your rank",
        rejectLimit = "Rejections this week", rejectLimitBottom = "At the limit your account pauses", rejectLimitWarning = "",
        rejectTimerLabel = "Rejecting in %s", rejectTitle = "Reject", rejectTitleFull = "Reject this order?",
        secondsToAcceptOrder = 30, rejectedOrdersCount = 3, rejectedOrdersLimit = 10, acceptTimerTitle = "", acceptTimerMessage = "",
    )

    private fun show(seconds: Int = 5): Pair<RejectAssignmentBottomSheet, BottomsheetRecruitedRejectOrderBinding> {
        val sheet = RejectAssignmentBottomSheet.newInstance(seconds, seconds, labels)
        sheet.show(host.get().supportFragmentManager, "RejectAssignmentBottomSheet")
        settle()
        return sheet to BottomsheetRecruitedRejectOrderBinding.bind(sheet.requireView())
    }

    @Test
    fun showsTheLimitsCountsDownAndConfirmsTheRejection() {
        val (sheet, views) = show()
        assertEquals("Reject this order?", views.tvHeader.text.toString())
        assertEquals("3 of 10", views.tvRejectionCount.text.toString())
        assertEquals("Keep the order", views.btnCancel.text.toString())
        assertEquals(listOf("Rejections this week", "Rejecting lowers your rank", "At the limit your account pauses"),
            listOf(views.tvRejectionCountMessage, views.tvRejectionNote, views.tvWarning).map { it.text.toString() })
        assertEquals(30, views.progress.progress)
        assertTrue(views.btnRejectOrder.binding.tvSubmit.text.toString(), views.btnRejectOrder.binding.tvSubmit.text.startsWith("Rejecting in 0"))

        // the countdown runs out: the rejection is confirmed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(1, host.get().confirmed)
        // then keeping the order no longer counts
        views.btnCancel.performClick()
        assertTrue(host.get().rejected.isEmpty())
        assertTrue(sheet.isAdded)
    }

    @Test
    fun keepingTheOrderBeforeTheEndPassesTheTimeLeft() {
        // a long countdown: a library thread left from an earlier test may move Robolectric's clock on by seconds
        // while this test waits (datatransport retries a locked database with SystemClock.sleep, which does)
        val (sheet, views) = show(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        views.btnCancel.performClick()
        settle()
        assertEquals(1, host.get().rejected.size)
        assertTrue(host.get().rejected.single() in 580..597)
        assertEquals(0, host.get().confirmed)
        assertFalse(sheet.isAdded)
    }
}
