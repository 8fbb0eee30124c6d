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
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.prilaria.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The butler chat (ButlerChatScreen), opened as the React Native home opens it with the prompt the user picked
 * (RNNavigationBridge): the prompt sent and the butler's reply; the butler's answers that end the chat (its session ran
 * out: a new chat once confirmed; the user no longer signed in: signed out to the start) and the microphone tapped
 * while its permission is refused (the app's audio permission notice, opening the app's settings).
 */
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

    /** The butler answers each path ending as [answers] says (code and body); the paths asked are kept. */
    private fun answer(vararg answers: Pair<String, MockResponse>): MutableList<String> {
        val asked = java.util.Collections.synchronizedList(mutableListOf<String>())
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path.orEmpty()
                return answers.firstOrNull { request.path.orEmpty().substringBefore('?').endsWith(it.first) }?.second
                    ?: MockResponse().setResponseCode(404)
            }
        }
        return asked
    }

    private fun open(prompt: String?): ButlerChatActivity {
        online()
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        chat = Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(PrilariaApp.getInstance(),
            Analytics.NavigationSource.values().first(), prompt, 0)).setup()
        return chat!!.get()
    }

    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun anExpiredSessionStartsANewChatOnceConfirmed() {
        // the butler says the chat's session ran out (440) when the message is sent
        val asked = answer("api/v1/chat" to MockResponse().setResponseCode(440),
            "api/v1/chat/init" to MockResponse().setBody("""{"title":"Hi, I am Butler","description":"Tell me what you need",
                "suggestion_bills":[{"title":"Coffee run","prompt_value":"Bring me a latte"}]}"""))
        val screen = open("Order my usual coffee")
        idleUntil { shownDialog() != null }
        val dialog = shownDialog()!!
        assertTrue(com.prilaria.texts(dialog.window!!.decorView).contains(screen.getString(R.string.msg_session_expired)))
        assertTrue(asked.toString(), asked.none { it.endsWith("chat/init") })

        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        idleUntil { composeTexts(screen.window.decorView).contains("Tell me what you need") }
        assertTrue(asked.toString(), asked.any { it.endsWith("chat/end-session") } && asked.count { it.endsWith("chat/init") } == 1)
        assertTrue(composeTexts(screen.window.decorView).contains("Hi, I am Butler"))
    }

    @Test
    fun aSignedOutUserIsSentBackToTheStart() {
        // signed in where AppPrefs reads it (the preferences of this JVM's first Application: a device has one a process)
        val kept = com.prilaria.utils.AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null)
            as app.common.SessionManager
        kept.saveBoolean("isLogin", true)
        kept.saveString("user_auth_token", "t1")
        try {
            // the butler no longer knows the user (401) when the picked prompt is sent
            answer("api/v1/chat" to MockResponse().setResponseCode(401))
            val screen = open("Order my usual coffee")
            idleUntil { screen.isFinishing }
            assertFalse(com.prilaria.utils.AppPrefs.isLoggedIn())
            assertEquals(com.prilaria.MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        } finally {
            kept.saveBoolean("isLogin", false)
        }
    }

    @Test
    fun theMicrophoneTappedWhileRefusedOpensTheAppsSettings() {
        // the microphone was asked for and refused before; the butler does not answer, so the input bar opens again
        PrilariaApp.getInstance().getPrefs().saveBoolean("butler_voice_mic_permission_requested", true)
        answer()
        val screen = open("Order my usual coffee")
        val typeHint = screen.getString(R.string.type_your_message)
        idleUntil { composeTexts(screen.window.decorView).contains(typeHint) }
        // the microphone (its icon says "Send message" as the send button's does)
        val icon = com.prilaria.composeNodes(screen.window.decorView).first {
            it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription)
                ?.contains(screen.getString(R.string.lbl_send_message)) == true
        }
        generateSequence(icon) { it.parent }.first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shownDialog() != null }
        val dialog = shownDialog()!!
        assertTrue(com.prilaria.texts(dialog.window!!.decorView).contains(screen.getString(R.string.lbl_audio_record_permission_dialog)))

        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        val settings: Intent = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + screen.packageName, settings.data.toString())
    }
}
