package com.prilaria.butler

import app.analytics.Analytics
import butler.ButlerApi
import com.prilaria.clickComposeText
import com.prilaria.composeTexts
import com.prilaria.forgetPartsBuiltOnce
import com.prilaria.idleUntil
import com.prilaria.online
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The butler chat (ButlerChatScreen), opened as the React Native home opens it with the prompt the user picked (RNNavigationBridge). */
@RunWith(RobolectricTestRunner::class)
class ButlerChatActivityTest {
    @get:Rule
    val api = ApiServer()

    private var chat: ActivityController<ButlerChatActivity>? = null

    @org.junit.Before
    fun composeRunsInThisTest() = com.prilaria.composeDispatcherForThisTest()

    /** The butler client was built for this test's server: later tests build their own. */
    @After
    fun closeTheChat() {
        chat?.close()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        forgetPartsBuiltOnce()
    }

    @Test
    fun thePickedPromptIsSentAndTheButlersReplyAndSuggestionShown() {
        online()
        // the butler client is built once for the app's run, from this setting
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        // the butler takes the message and gives its reply when asked with the polling key
        val answers = api.answer(rest = mapOf(
            "llm-orchestrator/api/v1/chat/poll" to """{"polling_key":"k1","type":"server_chat_message",
                "data":{"message":"Your usual latte is on its way","suggestions":[{"title":"Add a croissant",
                "prompt_value":"add a croissant to it","is_primary":true}]},"chat_input_hint":"","status":"completed"}""",
            "llm-orchestrator/api/v1/chat" to """{"polling_key":"k1","api_call_frequency":3,"poll_interval_time":10}""",
        ))

        chat = Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(PrilariaApp.getInstance(),
            Analytics.NavigationSource.values().first(), "Order my usual coffee", 2)).setup()
        val screen = chat!!.get()

        idleUntil { composeTexts(screen.window.decorView).contains("Order my usual coffee") }
        assertTrue(composeTexts(screen.window.decorView).contains("Order my usual coffee"))
        idleUntil { answers.sent("/llm-orchestrator/api/v1/chat").isNotEmpty() }
        assertTrue(answers.sent("/llm-orchestrator/api/v1/chat").first().contains("Order my usual coffee"))
        idleUntil { composeTexts(screen.window.decorView).contains("Your usual latte is on its way") }
        assertTrue(composeTexts(screen.window.decorView).toString(), composeTexts(screen.window.decorView).contains("Your usual latte is on its way"))
        assertTrue(answers.asked.toString(), answers.sent("/llm-orchestrator/api/v1/chat/poll").isNotEmpty())

        // the reply's suggestion, under the messages (ButlerChatScreen's row): tapped, it is the client's message and is sent
        idleUntil { composeTexts(screen.window.decorView).contains("Add a croissant") }
        clickComposeText(screen.window.decorView, "Add a croissant")
        idleUntil { answers.sent("ai_suggestion_selected").isNotEmpty() }
        assertTrue(answers.asked.toString(), answers.sent("ai_suggestion_selected").single().contains("add a croissant to it"))
    }
}
