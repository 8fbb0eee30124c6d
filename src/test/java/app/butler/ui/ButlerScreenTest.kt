package app.butler.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.Analytics
import butler.ButlerApi
import com.prilaria.butler.ButlerChatActivity
import com.prilaria.butler.ui.screens.ButlerOnboardingBottomSheet
import com.prilaria.composeNodes
import com.prilaria.composeTexts
import com.prilaria.forgetPartsBuiltOnce
import com.prilaria.idleUntil
import com.prilaria.online
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import org.junit.After
import org.junit.Assert.assertFalse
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
 * The butler's welcome (ButlerScreen), which the chat shows when the React Native home opens it without a prompt
 * (RNNavigationBridge passes the message it got, here none): the server's title, text and suggestions; a suggestion
 * tapped is sent to the butler; the onboarding sheet (ButlerOnboardingBottomSheet) shows over it once.
 */
@RunWith(RobolectricTestRunner::class)
class ButlerScreenTest {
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
    fun showsTheWelcomeAndSendsTheSuggestionPicked() {
        online()
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        val answers = api.answer(rest = mapOf("llm-orchestrator/api/v1/chat/init" to """{"title":"Hi, I am Butler",
            "description":"Tell me what you need","suggestion_bills":[{"title":"Coffee run","prompt_value":"Bring me a latte"},
            {"title":"Groceries","prompt_value":"Milk and bread please"}]}"""))
        chat = Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(PrilariaApp.getInstance(),
            Analytics.NavigationSource.values().first(), null, 1)).setup()
        val screen = chat!!.get()

        idleUntil { composeTexts(screen.window.decorView).contains("Groceries") }
        val shown = composeTexts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Hi, I am Butler", "Tell me what you need", "Coffee run", "Groceries")))
        // the onboarding sheet over the welcome, once: closed, it is remembered as shown
        val onboarding = screen.supportFragmentManager.findFragmentByTag("ButlerOnboarding") as ButlerOnboardingBottomSheet
        assertFalse(PrilariaApp.getInstance().getPrefs().getBoolean("butler_onboarding_sheet_shown"))
        onboarding.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PrilariaApp.getInstance().getPrefs().getBoolean("butler_onboarding_sheet_shown"))

        // the pill's own (disabled) click gives way to the suggestion's
        val label = composeNodes(screen.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Groceries" }
        generateSequence(label) { it.parent }.first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { answers.sent("/llm-orchestrator/api/v1/chat ").isNotEmpty() }
        assertTrue(answers.asked.toString(), answers.sent("/llm-orchestrator/api/v1/chat ").single().contains("Milk and bread please"))
    }

    @Test
    fun aFailedStartOffersToTryAgain() {
        online()
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        // the butler's start is refused
        val answers = api.answer()
        chat = Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(PrilariaApp.getInstance(),
            Analytics.NavigationSource.values().first(), null, 1)).setup()
        val screen = chat!!.get()
        val tryAgain = screen.getString(com.prilaria.R.string.lbl_try_again)

        idleUntil { composeTexts(screen.window.decorView).contains(tryAgain) }
        val shown = composeTexts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(screen.getString(com.prilaria.R.string.something_went_wrong), tryAgain,
            screen.getString(com.prilaria.R.string.switch_to_manual_ordering))))
        assertTrue(answers.asked.toString(), answers.sent("/llm-orchestrator/api/v1/chat/init").size == 1)

        com.prilaria.clickComposeText(screen.window.decorView, tryAgain)
        idleUntil { answers.sent("/llm-orchestrator/api/v1/chat/init").size == 2 }
        assertTrue(answers.asked.toString(), answers.sent("/llm-orchestrator/api/v1/chat/init").size == 2)
    }
}
