package com.prilaria.me

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.prilaria.ScreenKit
import com.prilaria.composeNodes
import com.prilaria.composeTexts
import com.prilaria.idleUntil
import data.repo.ApiServer
import org.junit.After
import org.junit.Before
import com.prilaria.composeDispatcherForThisTest
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import kotlin.math.abs

/**
 * The courier's assignment preferences (a Compose screen): skills and settings from the server, a skill toggled.
 * Read through the semantics tree: the compose test rule waits for every Compose root of the JVM to idle, and this
 * screen's pull-refresh indicator, like screens earlier tests left open, keeps animating.
 */
@RunWith(RobolectricTestRunner::class)
class AssignmentPreferencesActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()
    private var screen: ActivityController<AssignmentPreferencesActivity>? = null

    @Before
    fun composeRunsInThisTest() = composeDispatcherForThisTest()

    /** Closed, and its last Compose work run, so that no later test meets it. */
    @After
    fun closeTheScreen() {
        screen?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): Activity {
        screen = Robolectric.buildActivity(AssignmentPreferencesActivity::class.java,
            Intent(app, AssignmentPreferencesActivity::class.java)).setup()
        return screen!!.get()
    }

    private fun shown(activity: Activity) = composeTexts(activity.window.decorView)

    private fun textNode(activity: Activity, text: String) =
        composeNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }

    /** The toggle beside the row titled [title] (the clickable card nearest to it in height). */
    private fun toggleOf(activity: Activity, title: String) = textNode(activity, title).let { text ->
        composeNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .minBy { abs(it.boundsInRoot.center.y - text.boundsInRoot.center.y) }
    }

    private fun tapToggleOf(activity: Activity, title: String) = toggleOf(activity, title).config[SemanticsActions.OnClick].action!!.invoke()

    /** The colour [text] is drawn in: the screen behind it is white. */
    private fun colorOf(activity: Activity, text: String) = mutableListOf<TextLayoutResult>()
        .also { textNode(activity, text).config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.first().layoutInput.style.color

    @Test
    fun showsSkillsAndSettingsAndTogglesASkill() {
        api.data("""{"me":{"courier":{"__typename":"Courier",
            "skills":[{"description":"Deliveries by bike","id":"k1","isActive":false,"title":"Bikes"}],
            "settings":{"nodes":[{"id":"n1","identifier":"auto","name":"Auto accept","description":"Take orders at once","value":"false"}]}}}}""")
        val activity = open()
        ScreenKit.awaitMain { api.server.requestCount.takeIf { it > 0 } }
        idleUntil { shown(activity).contains("Bikes") }
        assertTrue(api.sent().contains("me"))
        assertTrue(shown(activity).contains("Skills"))
        assertTrue(shown(activity).contains("Auto accept"))
        listOf("Skills", "Bikes", "Deliveries by bike", "Take orders at once").forEach { assertNotEquals(it, Color.White, colorOf(activity, it)) }

        // the thumb of a toggle the server accepted moves to its other end (the end of "on", in either direction of writing)
        val off = toggleOf(activity, "Bikes").boundsInRoot.left
        api.data("""{"courier":{"toggleSkill":{"errors":null}}}""")
        tapToggleOf(activity, "Bikes")
        idleUntil { api.server.requestCount > 1 }
        assertTrue(api.sent().contains("k1"))
        idleUntil { toggleOf(activity, "Bikes").boundsInRoot.left != off }
        assertNotEquals(off, toggleOf(activity, "Bikes").boundsInRoot.left)
    }

    @Test
    fun aFailedLoadShowsNoRows() {
        api.error("Session over")
        val activity = open()
        ScreenKit.awaitMain { api.server.requestCount.takeIf { it > 0 } }
        idleUntil { shown(activity).contains("Session over") }
        assertTrue(shown(activity).contains("Session over"))
        assertNotEquals(Color.White, colorOf(activity, "Session over"))
        assertFalse(shown(activity).contains("Bikes"))
    }
}
