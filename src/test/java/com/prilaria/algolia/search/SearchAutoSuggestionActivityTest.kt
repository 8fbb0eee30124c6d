package com.prilaria.algolia.search

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.prilaria.stores.Screens
import com.prilaria.stores.appComposeRule
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The search suggestion screen, opened with the text searched before: it asks the suggestion service for that text,
 * lists the suggestions, and a picked one is handed back to the opener.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAutoSuggestionActivityTest {
    val api = ApiServer()
    val compose = createEmptyComposeRule()

    @get:Rule
    val rules = org.junit.rules.RuleChain.outerRule(api).around(appComposeRule(compose))

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val queries = CopyOnWriteArrayList<String>()

    private fun open(answer: MockResponse): SearchAutoSuggestionActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.startsWith("/discovery-service/api/v1/search-suggestions")) {
                    queries += request.requestUrl!!.queryParameter("query")!!
                    return answer
                }
                return MockResponse().setBody("{}")
            }
        }
        Screens.online()
        return Robolectric.buildActivity(
            SearchAutoSuggestionActivity::class.java,
            Intent(app, SearchAutoSuggestionActivity::class.java).putExtra("selected_suggestion", "piz")
        ).setup().get()
    }

    @Test
    fun listsTheSuggestionsAndHandsBackThePickedOne() {
        val activity = open(MockResponse().setBody("""{"code":200,"data":{"found":true,"suggestions":[{"left_icon":null,"right_icon":null,"suggestion":"Pizza Hut"},{"left_icon":null,"right_icon":null,"suggestion":"Pizza Express"}]}}"""))
        waitFor { compose.onAllNodes(androidx.compose.ui.test.hasText("Pizza Express")).fetchSemanticsNodes().isNotEmpty() }

        assertEquals(listOf("piz"), queries)
        compose.onNodeWithText("Pizza Hut").assertExists()
        compose.onNodeWithText("Pizza Express").performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Pizza Express", shadowOf(activity).resultIntent.getStringExtra("suggestion"))
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("index", -1))
    }

    @Test
    fun anErrorAnswerListsNothingAndKeepsTheScreen() {
        val activity = open(MockResponse().setResponseCode(500).setBody("""{"code":500}"""))
        waitFor { queries.isNotEmpty() && activity.window.decorView.isAttachedToWindow && !suggestionsLoading(activity) }

        assertEquals(listOf("piz"), queries)
        compose.onNodeWithText("Pizza Hut").assertDoesNotExist()
        assertFalse(activity.isFinishing)
    }

    /** Runs the main looper and the compose clock (the search field waits 300 ms of it before it asks) until [done] holds. */
    private fun waitFor(done: () -> Boolean) = Screens.waitFor { compose.mainClock.advanceTimeBy(50); done() }

    /** The screen's view model holds a state that still says loading. */
    private fun suggestionsLoading(activity: SearchAutoSuggestionActivity): Boolean {
        val model = SearchAutoSuggestionActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(activity) as Lazy<*>
        val state = (model.value as search.suggestion.SearchSuggestionViewModel).suggestions.value
        return state == null || state is resource.Resource.Idle
    }
}
