package butler.ui

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.Analytics
import butler.ButlerApi
import com.prilaria.R
import com.prilaria.butler.ButlerChatActivity
import com.prilaria.composeNodes
import com.prilaria.composeTexts
import com.prilaria.forgetPartsBuiltOnce
import com.prilaria.online
import com.prilaria.service.ServiceDetailActivity
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The butler chat's order summary (OrderSummaryCard): the order the butler put together, and its Edit opening the
 * quantities sheet (EditOrderBottomSheet), whose applied list goes to the butler as the cart's update; the summary it
 * outdated shows as expired (ExpiredOrderContent), and restoring it is sent; its checkout (the chat's checkout event) opens
 * the service's screen.
 */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryCardTest {
    @get:Rule
    val api = ApiServer()

    private var chat: ActivityController<ButlerChatActivity>? = null

    @Before
    fun composeRunsInThisTest() = com.prilaria.composeDispatcherForThisTest()

    @After
    fun closeTheChat() {
        chat?.close()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(false)
        forgetPartsBuiltOnce()
    }

    /** The screen's window and the sheet's own (ModalBottomSheet shows in a window of its own). */
    private fun windows(): List<View> =
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(chat!!.get().windowManager).views

    private fun nodes(): List<SemanticsNode> = windows().flatMap { composeNodes(it) }

    private fun texts(): List<String> = windows().flatMap { composeTexts(it) }

    /** Frames run only as the clock moves on (the sheet animates in): for at most a minute, until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(2)
        }
    }

    private fun tap(node: SemanticsNode) =
        generateSequence(node) { it.parent }.first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()

    private fun text(text: String) = nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }

    private fun openOnAnOrder(): data.repo.OperationAnswers {
        online()
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        val answers = api.answer(rest = mapOf(
            "llm-orchestrator/api/v1/chat/poll" to """{"polling_key":"k1","type":"order_summary","data":{"message":"Here is your order",
                "title":"Bean Corner order","version":"1","items":[{"name":"latte","size":"Large","quantity":1,"display_name":"Latte"}],
                "pick_up_location":{"lat":24.7,"lng":46.6,"address":"12 King Road","display_name":"Bean Corner","is_user_location":false},
                "drop_location":{"lat":24.8,"lng":46.7,"address":"5 Palm Street","display_name":"Home","is_user_location":false},
                "service_details":{"service_id":"s1"},"price_details":{"title":"Estimated total","price":25.0,"strike_total_val":30.0,
                "currency":"SAR"},"notes":"No sugar"},"chat_input_hint":"","status":"completed"}""",
            "llm-orchestrator/api/v1/chat" to """{"polling_key":"k1","api_call_frequency":3,"poll_interval_time":10}""",
        ))
        chat = Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(PrilariaApp.getInstance(),
            Analytics.NavigationSource.values().first(), "A large latte from Bean Corner", 2)).setup()
        return answers
    }

    @Test
    fun theOrderIsShownAndItsChangedQuantitiesSent() {
        val answers = openOnAnOrder()
        val screen = chat!!.get()

        com.prilaria.idleUntil { composeTexts(screen.window.decorView).contains("Bean Corner order") }
        val shown = composeTexts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Here is your order", "Bean Corner order", "1x", "Latte", "Bean Corner",
            "12 King Road", "Home", "5 Palm Street", "Estimated total", "30.0", "25.0", "SAR", "No sugar", screen.getString(R.string.lbl_checkout))))

        ShadowChoreographer.setPaused(true)
        tap(text(screen.getString(R.string.lbl_edit)))
        idleUntil { texts().contains(screen.getString(R.string.modify_order)) }
        tap(nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(screen.getString(R.string.add)) })
        idleUntil { texts().contains("2") }
        tap(text(screen.getString(R.string.lbl_apply)))
        idleUntil { answers.sent("update_cart").isNotEmpty() }
        val sent = answers.sent("update_cart").single()
        assertTrue(sent, sent.startsWith("/llm-orchestrator/api/v1/chat ") && sent.contains("latte") && sent.contains("\"quantity\":2"))

        // the summary the update outdated shows as expired; restoring it sends its version
        idleUntil { texts().contains(screen.getString(R.string.lbl_restore)) }
        tap(text(screen.getString(R.string.lbl_restore)))
        idleUntil { answers.sent("restore_order").isNotEmpty() }
        assertTrue(answers.asked.toString(), answers.sent("restore_order").single().contains("\"version\":\"1\""))
    }

    @Test
    fun checkoutOpensTheServicesScreen() {
        openOnAnOrder()
        val screen = chat!!.get()
        com.prilaria.idleUntil { composeTexts(screen.window.decorView).contains(screen.getString(R.string.lbl_checkout)) }

        tap(text(screen.getString(R.string.lbl_checkout)))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("s1", opened.getStringExtra("shop_id"))
        assertEquals(Analytics.NavigationSource.values().first(), opened.getSerializableExtra("extras_navigation_source"))
    }
}
