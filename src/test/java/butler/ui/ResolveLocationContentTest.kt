package butler.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.analytics.Analytics
import butler.ButlerApi
import com.prilaria.R
import com.prilaria.butler.ButlerChatActivity
import com.prilaria.clickComposeText
import com.prilaria.composeTexts
import com.prilaria.forgetPartsBuiltOnce
import com.prilaria.location.LocationRequestData
import com.prilaria.location.LocationResultData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.idleUntil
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

/**
 * The butler chat's place card (ResolveLocationContent): the place the butler found, and confirming it sends it back;
 * another branch is picked on the map (the chat's place-pick event opens SelectLocationActivity), and that place is sent.
 */
@RunWith(RobolectricTestRunner::class)
class ResolveLocationContentTest {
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

    private fun openOnAFoundPlace(): data.repo.OperationAnswers {
        online()
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        val answers = api.answer(rest = mapOf(
            "llm-orchestrator/api/v1/chat/poll" to """{"polling_key":"k1","type":"resolve_location","data":{"message":"Is this the shop?",
                "title":"Bean Corner","description":"Coffee shop","location_type":"pick_up","distance":1.5,"location":{"lat":24.7,
                "lng":46.6,"address":"12 King Road","display_name":"Bean Corner","is_user_location":false}},"chat_input_hint":"",
                "status":"completed"}""",
            "llm-orchestrator/api/v1/chat" to """{"polling_key":"k1","api_call_frequency":3,"poll_interval_time":10}""",
        ))
        chat = Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(PrilariaApp.getInstance(),
            Analytics.NavigationSource.values().first(), "Coffee from Bean Corner", 2)).setup()
        return answers
    }

    @Test
    fun theFoundPlaceIsShownAndConfirmed() {
        val answers = openOnAFoundPlace()
        val screen = chat!!.get()
        val confirm = screen.getString(R.string.lbl_confirm)

        idleUntil { composeTexts(screen.window.decorView).contains(confirm) }
        val shown = composeTexts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Is this the shop?", "Bean Corner", screen.getString(R.string.km_away, 1.5),
            "12 King Road", confirm, screen.getString(R.string.select_branch))))
        assertFalse(answers.sent("update_location").isNotEmpty())

        clickComposeText(screen.window.decorView, confirm)
        idleUntil { answers.sent("update_location").isNotEmpty() }
        val sent = answers.sent("update_location").single()
        assertTrue(sent, sent.startsWith("/llm-orchestrator/api/v1/chat ") && sent.contains("12 King Road") && sent.contains("pick_up"))
    }

    @Test
    fun anotherBranchIsPickedOnTheMapAndSent() {
        val answers = openOnAFoundPlace()
        val screen = chat!!.get()
        idleUntil { composeTexts(screen.window.decorView).contains(screen.getString(R.string.select_branch)) }

        clickComposeText(screen.window.decorView, screen.getString(R.string.select_branch))
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectLocationActivity::class.java.name, picker.intent.component!!.className)
        val asked = picker.intent.getParcelableExtra<LocationRequestData>("location_data")!!
        assertEquals(24.7, asked.defaultLatLng!!.latitude, 1e-6)
        assertFalse(answers.sent("update_location").isNotEmpty())

        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("location_data",
            LocationResultData(latitude = 24.75, longitude = 46.65, address = "40 Olaya Street", locationTitle = "Bean Corner Olaya")))
        idleUntil { answers.sent("update_location").isNotEmpty() }
        val sent = answers.sent("update_location").single()
        assertTrue(sent, sent.contains("40 Olaya Street") && sent.contains("24.75") && sent.contains("pick_up"))
    }
}
