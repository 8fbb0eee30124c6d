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

    /** Taps the toggle beside the row titled [title] (the clickable card nearest to it in height). */
    private fun tapToggleOf(activity: Activity, title: String) {
        val nodes = composeNodes(activity.window.decorView)
        val text = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == title }
        nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .minBy { abs(it.boundsInRoot.center.y - text.boundsInRoot.center.y) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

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

        api.data("""{"courier":{"toggleSkill":{"errors":null}}}""")
        tapToggleOf(activity, "Bikes")
        idleUntil { api.server.requestCount > 1 }
        assertTrue(api.sent().contains("k1"))
    }

    @Test
    fun aFailedLoadShowsNoRows() {
        api.error("Session over")
        val activity = open()
        ScreenKit.awaitMain { api.server.requestCount.takeIf { it > 0 } }
        idleUntil { shown(activity).contains("Session over") }
        assertTrue(shown(activity).contains("Session over"))
        assertFalse(shown(activity).contains("Bikes"))
    }
}
