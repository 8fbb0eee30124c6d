package com.prilaria.stores

import androidx.compose.ui.test.junit4.ComposeTestRule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule

/**
 * A compose rule for the sheets shown over PrilariaApp: the app's start fails in its background Sentry set-up on this
 * host (no DSN), and once any compose test has run, the coroutine test runtime keeps such failures of coroutines
 * outside a test and reports them, from whichever earlier test they came, as the next compose test's failure. The
 * ones kept from before this test are dropped before its compose rule starts (the runtime's collector is internal).
 */
fun appComposeRule(compose: ComposeTestRule): TestRule = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val collector = Class.forName("kotlinx.coroutines.test.internal.ExceptionCollector")
        fun field(name: String) = collector.getDeclaredField(name).apply { isAccessible = true }.get(null)
        synchronized(field("lock")) { (field("unprocessedExceptions") as MutableList<*>).clear() }
    }
}).around(compose)
