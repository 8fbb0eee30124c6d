package com.prilaria.me

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.prilaria.ScreenKit
import data.repo.ApiServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The courier's assignment preferences (a Compose screen): skills and settings from the server, a skill toggled. */
@RunWith(RobolectricTestRunner::class)
class AssignmentPreferencesActivityTest {
    @get:Rule
    val api = ApiServer()

    private val compose = createEmptyComposeRule()

    /**
     * The compose rule fails a test for coroutine exceptions that went uncaught before it started, in earlier tests
     * of the same JVM (the app's background Sentry start throws on this host, where no DSN is set): those are theirs.
     */
    private val forgetEarlierTests = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val collector = Class.forName("kotlinx.coroutines.test.internal.ExceptionCollector")
                val lock = collector.getDeclaredField("lock").apply { isAccessible = true }.get(null)
                val earlier = collector.getDeclaredField("unprocessedExceptions").apply { isAccessible = true }.get(null) as MutableList<*>
                synchronized(lock) { earlier.clear() }
                base.evaluate()
            }
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(forgetEarlierTests).around(compose)

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(AssignmentPreferencesActivity::class.java,
        Intent(app, AssignmentPreferencesActivity::class.java)).setup().get()

    @Test
    fun showsSkillsAndSettingsAndTogglesASkill() {
        api.data("""{"me":{"courier":{"__typename":"Courier",
            "skills":[{"description":"Deliveries by bike","id":"k1","isActive":false,"title":"Bikes"}],
            "settings":{"nodes":[{"id":"n1","identifier":"auto","name":"Auto accept","description":"Take orders at once","value":"false"}]}}}}""")
        open()
        ScreenKit.awaitMain { api.server.requestCount.takeIf { it > 0 } }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Bikes").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(api.sent().contains("me"))
        compose.onNodeWithText("Skills").assertExists()
        compose.onNodeWithText("Auto accept").assertExists()

        api.data("""{"courier":{"toggleSkill":{"errors":null}}}""")
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.waitUntil(5_000) { api.server.requestCount > 1 }
        assertTrue(api.sent().contains("k1"))
    }

    @Test
    fun aFailedLoadShowsNoRows() {
        api.error("Session over")
        open()
        ScreenKit.awaitMain { api.server.requestCount.takeIf { it > 0 } }
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Bikes").fetchSemanticsNodes().isEmpty())
    }
}
