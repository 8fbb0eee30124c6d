package butler.ui

import android.Manifest
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.analytics.Analytics
import butler.ButlerApi
import com.prilaria.R
import com.prilaria.butler.ButlerChatActivity
import com.prilaria.composeNodes
import com.prilaria.composeTexts
import com.prilaria.forgetPartsBuiltOnce
import com.prilaria.idleUntil
import com.prilaria.online
import com.prilaria.toastsOver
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
 * The butler chat's input bar (ChatInput) under the chat, with its voice input: a typed message is sent to the
 * butler; the microphone on a device without a speech recogniser says voice input is not available.
 */
@RunWith(RobolectricTestRunner::class)
class ChatInputTest {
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

    private fun nodes() = composeNodes(chat!!.get().window.decorView)

    /** Taps the button whose icon is described as [description] (the send and the microphone button both say "Send message"). */
    private fun tapIcon(description: String) {
        val icon = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        generateSequence(icon) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun field(): SemanticsNode = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }

    @Test
    fun aTypedMessageIsSentAndTheMicrophoneSaysVoiceInputIsNotAvailable() {
        online()
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        // the butler does not answer: the chat shows its error and the input bar opens again
        val answers = api.answer()
        chat = Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(PrilariaApp.getInstance(),
            Analytics.NavigationSource.values().first(), "Order my usual coffee", 0)).setup()
        val screen = chat!!.get()
        val typeHint = screen.getString(R.string.type_your_message)
        idleUntil { composeTexts(screen.window.decorView).contains(typeHint) }
        assertTrue(composeTexts(screen.window.decorView).toString(), composeTexts(screen.window.decorView).contains(typeHint))

        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("  Two lattes please "))
        idleUntil { field().config.getOrNull(SemanticsProperties.EditableText)?.text == "  Two lattes please " }
        tapIcon(screen.getString(R.string.lbl_send_message))
        idleUntil { answers.sent("Two lattes please").isNotEmpty() }
        assertTrue(answers.sent("/llm-orchestrator/api/v1/chat").last().contains("\"Two lattes please\""))

        // once the butler's (missing) answer opens the bar again, the microphone: no recogniser on this device
        idleUntil { composeTexts(screen.window.decorView).contains(typeHint) }
        shadowOf(PrilariaApp.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val toasts = toastsOver(screen)
        tapIcon(screen.getString(R.string.lbl_send_message))
        idleUntil { toasts.isNotEmpty() }
        assertEquals(screen.getString(R.string.voice_mic_unavailable), toasts.last())
    }
}
