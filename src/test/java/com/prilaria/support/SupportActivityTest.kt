package com.prilaria.support

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.support.viewmodel.SupportHomeViewModel
import com.prilaria.R
import com.prilaria.ScreenKit
import data.repo.ApiServer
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

/** The support screen as the login screen's support button opens it (a guest: no active orders). */
@RunWith(RobolectricTestRunner::class)
class SupportActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()
    private val page = """"pageInfo":{"__typename":"PageInfo","hasPreviousPage":false,"hasNextPage":false,"endCursor":null,"startCursor":null}"""

    @Before
    fun setUp() {
        ScreenKit.forgetLastClick()
        // a guest: no sign-in that an earlier test left in the store AppPrefs keeps for the JVM's life
        com.prilaria.stores.Screens.prefs().forEach { it.clearAll() }
    }

    /** The bodies of the requests served so far. */
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())

    /** Answers each GraphQL operation the support home sends; [reasons] is the general reasons' answer. */
    private fun serve(reasons: String, complaints: String = "[]", closed: String = "[]", conversation: String = "") {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                sent += body
                return MockResponse().setBody(
                    when {
                        "GetSupportGeneralComplaints" in body -> reasons
                        "activeComplaints" in body -> """{"data":{"support":{"hasActiveComplaints":true,"hasClosedComplaints":false,
                            "activeComplaints":{$page,"nodes":$complaints},"closedComplaints":{$page,"nodes":$closed}}}}"""
                        "CreateGuestConversation" in body -> """{"data":{"support":{"createGuestConversation":$conversation}}}"""
                        "CreateIntercomConversation" in body -> """{"data":{"createIntercomConversation":$conversation}}"""
                        "CloseUserConversation" in body -> """{"data":{"support":{"closeConversation":{"conversationId":"conv9","errors":null}}}}"""
                        else -> """{"data":null,"errors":[{"message":"not served"}]}"""
                    }
                )
            }
        }
    }

    private fun open() = Robolectric.buildActivity(SupportActivity::class.java, SupportActivity.createIntent(app, 3)).setup().get()

    private fun RecyclerView.rowTexts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).flatMap { ScreenKit.texts(getChildAt(it)) }
    }

    /** The toolbar's back arrow, as shown. */
    private fun backArrow(toolbar: androidx.appcompat.widget.Toolbar) =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }

    /** What the code prints while [touch] runs. */
    private fun printed(touch: () -> Unit): String {
        val out = System.out
        val seen = java.io.ByteArrayOutputStream()
        System.setOut(java.io.PrintStream(seen, true))
        try { touch() } finally { System.setOut(out) }
        return seen.toString()
    }

    /** The page's toolbar stands on top, its last row is touched where it shows, and its back arrow leads home. */
    private fun checkPage(support: SupportActivity, page: androidx.fragment.app.Fragment, title: String, last: String) {
        val toolbar = page.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.supportToolbar)!!
        assertEquals(title, toolbar.title)
        val at = IntArray(2).also { toolbar.getLocationInWindow(it) }
        assertTrue("toolbar at ${at[1]}", at[1] < 100 && toolbar.height > 0)
        val rows = page.requireView().findViewById<RecyclerView>(R.id.supportRecycler)!!
        val end = rows.adapter!!.itemCount - 1
        rows.scrollToPosition(end)
        val row = ScreenKit.awaitMain { rows.findViewHolderForAdapterPosition(end)?.itemView?.takeIf { com.prilaria.onScreen(it) } }
        assertTrue(last in ScreenKit.texts(row))
        assertTrue(printed { com.prilaria.touchShown(row) }.contains(last))
        com.prilaria.touchShown(backArrow(toolbar))
        ScreenKit.awaitMain { support.supportFragmentManager.fragments.singleOrNull()?.takeIf { it is SupportHomeFragment && it.isResumed } }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun showsTheHelpReasonsAndOpensTheHelpArticles() {
        serve("""{"data":{"support":{"helpCenterCollectionId":"hc1","generalComplaintReasons":[{"id":"r1","name":"Payment"},{"id":"r2","name":"Account"}]}}}""")
        val support = open()
        val reasons = support.findViewById<RecyclerView>(R.id.supportGenericComplaintReasonsRecycler)!!
        ScreenKit.awaitMain { reasons.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(View.VISIBLE, reasons.visibility)
        assertEquals(listOf(app.getString(R.string.FAQs), "Payment", "Account"), reasons.rowTexts().filter { it.isNotEmpty() })
        assertEquals(View.GONE, support.findViewById<View>(R.id.llActiveOrderRoot)!!.visibility)
        val homeBar = support.findViewById<androidx.appcompat.widget.Toolbar>(R.id.supportToolbar)!!
        assertTrue(IntArray(2).also { homeBar.getLocationInWindow(it) }[1] == 0 && homeBar.height > 0)

        val showMore = support.findViewById<android.widget.TextView>(R.id.supportNeedMoreHelpShowMore)!!
        assertEquals(app.getString(R.string.lbl_show_more), showMore.text.toString())
        showMore.requestRectangleOnScreen(android.graphics.Rect(0, 0, showMore.width, showMore.height), true)
        com.prilaria.touchShown(showMore)
        val shown = support.supportFragmentManager.fragments.last()
        assertTrue(shown is SupportNeedMoreHelpFragment)
        checkPage(support, shown, app.getString(R.string.lbl_need_more_help), "How can i file a complaint?")
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun theComplaintsShowMoreOpensTheComplaintHistory() {
        serve("""{"data":{"support":{"helpCenterCollectionId":"","generalComplaintReasons":[]}}}""", closed =
            """[{"__typename":"SupportComplaint","id":"c0","date":"2026-11-01T10:00:00+03:00","canCloseConversation":false,
                "complaintReason":{"name":"Account","iconUrl":"","title":"Account issue"},
                "complaintType":{"__typename":"IntercomConversation","conversationId":"conv1","intercomStatus":"closed"}}]""")
        val support = open()
        val showMore = support.findViewById<android.view.View>(R.id.supportComplaintShowMore)!!
        com.prilaria.service.idleUntilAnswered { showMore.isShown } // shown once the complaints' answer is bound
        showMore.requestRectangleOnScreen(android.graphics.Rect(0, 0, showMore.width, showMore.height), true)
        com.prilaria.touchShown(showMore)
        val history = support.supportFragmentManager.fragments.last()
        assertTrue(history is HistoryOfComplaintsFragment)
        val rows = history.requireView().findViewById<RecyclerView>(R.id.supportRecycler)!!
        ScreenKit.awaitMain { rows.adapter?.itemCount?.takeIf { it > 0 } }
        // its title and back arrow on top, the complaint shown below them
        ScreenKit.idle()
        val toolbar = history.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.supportToolbar)!!
        assertEquals(app.getString(R.string.lbl_closed_tickets), toolbar.title)
        assertTrue(com.prilaria.onScreen(toolbar) && toolbar.navigationIcon != null)
        assertTrue(com.prilaria.shownWord(history.requireView(), "Account issue") != null)
        // its state's label stands on the colour the code tints its background with, apart from its word's colour
        val status = history.requireView().findViewById<android.widget.TextView>(R.id.supportTicketStatus)!!
        assertTrue(com.prilaria.onScreen(status) && status.background != null && status.backgroundTintList!!.defaultColor != status.currentTextColor)
    }

    @Test
    fun theHomePageStillShowsAfterARotation() {
        serve("""{"data":{"support":{"helpCenterCollectionId":"","generalComplaintReasons":[]}}}""")
        val support = Robolectric.buildActivity(SupportActivity::class.java, SupportActivity.createIntent(app, 3)).setup()
        support.recreate()
        ScreenKit.idle()
        val home = support.get().supportFragmentManager.fragments.single()
        assertTrue(home is SupportHomeFragment && home.isResumed)
        assertTrue(com.prilaria.onScreen(home.requireView().findViewById(R.id.supportToolbar)!!))
        support.pause().stop().destroy()
    }

    @Test
    fun reasonsThatFailToLoadStayHidden() {
        serve("""{"data":null,"errors":[{"message":"down"}]}""")
        val support = open()
        val reasons = support.findViewById<RecyclerView>(R.id.supportGenericComplaintReasonsRecycler)!!
        val home = support.supportFragmentManager.fragments.first { it is SupportHomeFragment }
        val model = ViewModelProvider(home)[SupportHomeViewModel::class.java]
        ScreenKit.awaitMain { model.generalComplaints.value?.takeIf { it.isFailure } }
        ScreenKit.idle()
        assertEquals(View.GONE, reasons.visibility)
        assertEquals(0, reasons.adapter!!.itemCount)
    }

    /** No built screen opens the FAQ page: it comes in over the support home with the title its code reads. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun theFaqListsItsQuestionsUnderItsTitle() {
        serve("""{"data":{"support":{"helpCenterCollectionId":"","generalComplaintReasons":[]}}}""")
        val support = open()
        support.replaceFragment(SupportFAQFragment().apply { arguments = android.os.Bundle().apply { putString("title", "FAQs") } }, true)
        ScreenKit.idle()
        checkPage(support, support.supportFragmentManager.fragments.last(), "FAQs", "How can i file a complaint?")
    }

    @Test
    fun anOpenComplaintsChatIsEndedThroughItsDialog() {
        serve("""{"data":{"support":{"helpCenterCollectionId":"","generalComplaintReasons":[]}}}""",
            """[{"__typename":"SupportComplaint","id":"c1","date":"2026-12-01T10:00:00+03:00","canCloseConversation":true,
                "complaintReason":{"name":"Payment","iconUrl":"","title":"Payment issue"},
                "complaintType":{"__typename":"IntercomConversation","conversationId":"conv9","intercomStatus":"open"}}]""")
        val support = open()
        val complaints = support.findViewById<RecyclerView>(R.id.supportComplaintRecycler)!!
        ScreenKit.awaitMain { complaints.adapter?.itemCount?.takeIf { it > 0 } }
        assertTrue(complaints.rowTexts().contains("Payment issue"))

        ScreenKit.tap(complaints.getChildAt(0).findViewById(R.id.supportEndingChatBtn)!!)
        val home = support.supportFragmentManager.fragments.first { it is SupportHomeFragment }
        val dialog = home.childFragmentManager.fragments.filterIsInstance<SupportCloseComplaintDialog>().single()
        ScreenKit.tap(dialog.requireView().findViewById(R.id.dialogEndChatBtn)!!)
        ScreenKit.awaitMain { dialog.takeIf { !it.isAdded } }
        assertTrue(ScreenKit.texts(support).contains(app.getString(R.string.the_chat_has_been_ended)))
    }

    /**
     * Intercom starts with this test's Application, as in a fresh process: the SDK's client and IntercomHelper keep
     * the first one of this JVM, whose started activities an earlier test's instrumentation would record.
     */
    private fun freshIntercom() = listOf(io.intercom.android.sdk.Intercom::class.java, IntercomHelper::class.java).forEach {
        it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Taps the help reason row that shows [name]. */
    private fun tapReason(support: SupportActivity, name: String) {
        val reasons = support.findViewById<RecyclerView>(R.id.supportGenericComplaintReasonsRecycler)!!
        ScreenKit.awaitMain { reasons.adapter?.itemCount?.takeIf { it > 0 } }
        reasons.rowTexts()
        ScreenKit.tap((0 until reasons.childCount).map { reasons.getChildAt(it) }.first { name in ScreenKit.texts(it) })
    }

    private val paymentReason = """{"data":{"support":{"helpCenterCollectionId":"hc1","generalComplaintReasons":[{"id":"r1","name":"Payment"}]}}}"""

    @Test
    fun aHelpReasonOpensItsIntercomConversation() {
        freshIntercom()
        serve(paymentReason, conversation = """{"conversationId":"conv5","errors":null}""")
        val support = Robolectric.buildActivity(SupportActivity::class.java, SupportActivity.createIntent(app, 3)).setup()
        tapReason(support.get(), "Payment")
        val opened = ScreenKit.awaitMain { org.robolectric.Shadows.shadowOf(support.get()).nextStartedActivity }
        assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", opened.component!!.className)
        // The screen is the manifest's, with the theme the SDK gives it (Robolectric starts an undeclared one anyway).
        assertEquals(R.style.Intercom_TransparentTheme, app.packageManager.getActivityInfo(opened.component!!, 0).theme)
        assertTrue(sent.any { "Conversation(" in it && """"reasonId":"r1"""" in it })
        support.pause().stop().destroy()
    }

    @Test
    fun aConversationTheServerRefusesIsTold() {
        freshIntercom()
        serve(paymentReason, conversation = """{"conversationId":null,"errors":[{"message":"No agent is free"}]}""")
        val support = Robolectric.buildActivity(SupportActivity::class.java, SupportActivity.createIntent(app, 3)).setup()
        tapReason(support.get(), "Payment")
        val dialog = ScreenKit.awaitMain { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(ScreenKit.texts(dialog.window!!.decorView).contains("No agent is free"))
        assertEquals(null, org.robolectric.Shadows.shadowOf(support.get()).nextStartedActivity)
        support.pause().stop().destroy()
    }
}
