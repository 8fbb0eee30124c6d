package butler.ui

import android.os.Looper
import app.analytics.Analytics
import butler.ButlerApi
import com.prilaria.R
import com.prilaria.butler.ButlerChatActivity
import com.prilaria.clickComposeText
import com.prilaria.composeTexts
import com.prilaria.forgetPartsBuiltOnce
import com.prilaria.idleUntil
import com.prilaria.online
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

/**
 * The butler chat's error bubble (ServerErrorContent), shown where a reply failed: trying again sends the last
 * message again, switching to manual ordering leaves the chat.
 */
@RunWith(RobolectricTestRunner::class)
class ServerErrorContentTest {
    @get:Rule
    val api = ApiServer()

    private var chat: ActivityController<ButlerChatActivity>? = null

    @Before
    fun composeRunsInThisTest() = com.prilaria.composeDispatcherForThisTest()

    @After
    fun closeTheChat() {
        chat?.close()
        shadowOf(Looper.getMainLooper()).idle()
        forgetPartsBuiltOnce()
    }

    @Test
    fun aRefusedMessageIsSentAgainOrTheChatLeft() {
        online()
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        // the butler refuses the message
        val answers = api.answer()
        chat = Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(PrilariaApp.getInstance(),
            Analytics.NavigationSource.values().first(), "Order my usual coffee", 2)).setup()
        val screen = chat!!.get()
        val unable = screen.getString(R.string.butler_unable_to_connect)
        val tryAgain = screen.getString(R.string.lbl_try_again)

        idleUntil { composeTexts(screen.window.decorView).contains(unable) }
        val shown = composeTexts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Order my usual coffee", unable, tryAgain,
            screen.getString(R.string.switch_to_manual_ordering))))
        assertEquals(answers.asked.toString(), 1, answers.sent("/llm-orchestrator/api/v1/chat ").size)

        clickComposeText(screen.window.decorView, tryAgain)
        idleUntil { answers.sent("/llm-orchestrator/api/v1/chat ").size == 2 }
        assertEquals(answers.asked.toString(), 2, answers.sent("/llm-orchestrator/api/v1/chat ").size)
        assertTrue(answers.sent("/llm-orchestrator/api/v1/chat ").last().contains("Order my usual coffee"))

        idleUntil { composeTexts(screen.window.decorView).contains(unable) }
        clickComposeText(screen.window.decorView, screen.getString(R.string.switch_to_manual_ordering))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
