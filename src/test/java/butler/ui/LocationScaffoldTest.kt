package butler.ui

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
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
import com.prilaria.location.LocationRequestData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.online
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The butler chat's frame (showLocationScaffold with showLocationHeader): the header over the chat, its menu starting
 * a new chat, its close leaving; the voice tooltip over the input bar; its place opening the saved places sheet
 * (BookmarkSheet), whose pick becomes the chat's place and whose new place is asked on the map.
 */
@RunWith(RobolectricTestRunner::class)
class LocationScaffoldTest {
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
        forgetLocationRepository()
    }

    /** The app keeps one location repository for its run, with the server of that moment: built anew for this test's. */
    private fun forgetLocationRepository() =
        app.location.inject.LocationModule::class.java.getDeclaredField("cachedRepository").apply { isAccessible = true }.set(null, null)

    /** The screen's window and the menu's popup. */
    private fun windows(): List<View> =
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(chat!!.get().windowManager).views

    private fun nodes(): List<SemanticsNode> = windows().flatMap { composeNodes(it) }

    private fun texts(): List<String> = windows().flatMap { composeTexts(it) }

    /** Frames run only as the clock moves on (the menu animates in): for at most a minute, until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(2)
        }
    }

    private fun tap(node: SemanticsNode) =
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()

    private fun described(description: String) =
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }

    @Test
    fun theMenuStartsANewChatAndCloseLeaves() {
        online()
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        val answers = api.answer(rest = mapOf(
            "llm-orchestrator/api/v1/chat/poll" to """{"polling_key":"k1","type":"server_chat_message",
                "data":{"message":"Your usual latte is on its way"},"chat_input_hint":"","status":"completed"}""",
            "llm-orchestrator/api/v1/chat/init" to """{"title":"Hi, I am Butler","description":"Tell me what you need","suggestion_bills":[]}""",
            "llm-orchestrator/api/v1/chat/end-session" to "{}",
            "llm-orchestrator/api/v1/chat" to """{"polling_key":"k1","api_call_frequency":3,"poll_interval_time":10}""",
        ))
        chat = Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(PrilariaApp.getInstance(),
            Analytics.NavigationSource.values().first(), "Order my usual coffee", 2)).setup()
        val screen = chat!!.get()

        com.prilaria.idleUntil { composeTexts(screen.window.decorView).contains("Your usual latte is on its way") }
        val shown = composeTexts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(screen.getString(R.string.delivering_to), "Order my usual coffee",
            "Your usual latte is on its way", screen.getString(R.string.butler_voice_tooltip_text))))
        assertTrue(answers.sent("/llm-orchestrator/api/v1/chat/init").isEmpty())

        ShadowChoreographer.setPaused(true)
        tap(described(screen.getString(R.string.lbl_menu)))
        idleUntil { texts().contains(screen.getString(R.string.start_a_new_chat)) }
        assertTrue(texts().toString(), texts().contains(screen.getString(R.string.switch_to_prilaria_services)))
        tap(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == screen.getString(R.string.start_a_new_chat) })
        idleUntil { texts().contains("Hi, I am Butler") }
        assertTrue(answers.asked.toString(), answers.sent("/llm-orchestrator/api/v1/chat/end-session").isNotEmpty())
        assertTrue(answers.asked.toString(), answers.sent("/llm-orchestrator/api/v1/chat/init").isNotEmpty())
        assertTrue(texts().toString(), texts().contains("Hi, I am Butler"))

        tap(described(screen.getString(R.string.lbl_close)))
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun thePlaceOpensTheSavedPlacesSheet() {
        online()
        PrilariaApp.getInstance().getPrefs().putString("user_id", "u5")
        forgetLocationRepository()
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        api.answer(rest = mapOf(
            "llm-orchestrator/api/v1/chat/poll" to """{"polling_key":"k1","type":"server_chat_message",
                "data":{"message":"Where should it go?"},"chat_input_hint":"","status":"completed"}""",
            "llm-orchestrator/api/v1/chat" to """{"polling_key":"k1","api_call_frequency":3,"poll_interval_time":10}""",
            "bookmark_locations" to """{"code":200,"message":"ok","bookmarks":{"dropoff":[{"id":"b1","name":"Home","category":"home",
                "latitude":24.7,"longitude":46.6,"address":"King Fahd Rd","sub_address":"","images":[]}]}}""",
        ))
        chat = Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(PrilariaApp.getInstance(),
            Analytics.NavigationSource.values().first(), "Send flowers to my mother", 2)).setup()
        val screen = chat!!.get()
        com.prilaria.idleUntil { composeTexts(screen.window.decorView).contains("Where should it go?") }
        assertFalse(texts().contains(screen.getString(R.string.confirm_drop_off_location)))

        ShadowChoreographer.setPaused(true)
        tap(described(screen.getString(R.string.title_pic_location)))
        idleUntil { texts().contains("Home") }
        assertTrue(texts().toString(), texts().containsAll(listOf(screen.getString(R.string.confirm_drop_off_location), "Home",
            screen.getString(R.string.new_drop_off_location))))

        // a new place is asked on the map, for a drop-off
        tap(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == screen.getString(R.string.new_drop_off_location) })
        idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(SelectLocationActivity::class.java.name, picker.component!!.className)
        assertEquals(app.location5.DeliveryType.DROPOFF, picker.getParcelableExtra<LocationRequestData>("location_data")!!.locationMode)

        // a saved place picked is the chat's place, and the sheet closes
        tap(nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Home" })
        idleUntil { !texts().contains(screen.getString(R.string.confirm_drop_off_location)) }
        assertFalse(texts().contains(screen.getString(R.string.confirm_drop_off_location)))
        assertTrue(composeTexts(screen.window.decorView).toString(), composeTexts(screen.window.decorView).contains("Home"))
    }
}
