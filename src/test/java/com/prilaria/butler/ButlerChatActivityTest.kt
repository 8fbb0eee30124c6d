package com.prilaria.butler

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.analytics.Analytics
import butler.ButlerApi
import com.prilaria.idleUntil
import com.prilaria.online
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The butler chat, opened as the React Native home opens it with the prompt the user picked (RNNavigationBridge). */
@RunWith(RobolectricTestRunner::class)
class ButlerChatActivityTest {
    @get:Rule
    val api = ApiServer()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePickedPromptIsShownAndSentToTheButler() {
        online()
        // the butler client is built once for the app's run, from this setting
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        val answers = api.answer(rest = mapOf("llm-orchestrator/api/v1/chat" to """{"messages":[]}"""))

        Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(PrilariaApp.getInstance(),
            Analytics.NavigationSource.values().first(), "Order my usual coffee", 2)).setup()

        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Order my usual coffee")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Order my usual coffee").assertExists()
        idleUntil { answers.sent("/llm-orchestrator/api/v1/chat").isNotEmpty() }
        assertTrue(answers.sent("/llm-orchestrator/api/v1/chat").first().contains("Order my usual coffee"))
    }
}
