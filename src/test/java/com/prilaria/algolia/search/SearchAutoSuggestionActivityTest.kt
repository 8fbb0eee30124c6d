package com.prilaria.algolia.search

import android.app.Activity
import android.content.Intent
import com.prilaria.clickComposeText
import com.prilaria.composeNodes
import com.prilaria.composeTexts
import com.prilaria.stores.Screens
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import com.prilaria.composeDispatcherForThisTest
import android.os.Looper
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
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The search suggestion screen, opened with the text searched before: it asks the suggestion service for that text,
 * lists the suggestions, and a picked one is handed back to the opener. Read through the semantics tree: the compose
 * test rule waits for every Compose root of the JVM to idle, and screens that earlier tests left open never do.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAutoSuggestionActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val queries = CopyOnWriteArrayList<String>()
    private var screen: ActivityController<SearchAutoSuggestionActivity>? = null

    @Before
    fun composeRunsInThisTest() = composeDispatcherForThisTest()

    /** Closed, and its last Compose work run, so that no later test meets it. */
    @After
    fun closeTheScreen() {
        screen?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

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
        screen = Robolectric.buildActivity(
            SearchAutoSuggestionActivity::class.java,
            Intent(app, SearchAutoSuggestionActivity::class.java).putExtra("selected_suggestion", "piz")
        ).setup()
        return screen!!.get()
    }

    @Test
    fun listsTheSuggestionsAndHandsBackThePickedOne() {
        val activity = open(MockResponse().setBody("""{"code":200,"data":{"found":true,"suggestions":[{"left_icon":null,"right_icon":null,"suggestion":"Pizza Hut"},{"left_icon":null,"right_icon":null,"suggestion":"Pizza Express"}]}}"""))
        waitFor(activity) { composeTexts(activity.window.decorView).contains("Pizza Express") }

        assertEquals(listOf("piz"), queries)
        assertTrue(composeTexts(activity.window.decorView).contains("Pizza Hut"))
        clickComposeText(activity.window.decorView, "Pizza Express")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Pizza Express", shadowOf(activity).resultIntent.getStringExtra("suggestion"))
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("index", -1))
    }

    @Test
    fun anErrorAnswerListsNothingAndKeepsTheScreen() {
        val activity = open(MockResponse().setResponseCode(500).setBody("""{"code":500}"""))
        waitFor(activity) { queries.isNotEmpty() && !suggestionsLoading(activity) }

        assertEquals(listOf("piz"), queries)
        assertFalse(composeTexts(activity.window.decorView).contains("Pizza Hut"))
        assertFalse(activity.isFinishing)
    }

    /**
     * Runs the main looper (the search field waits 300 ms before it asks) until [done] holds, measuring the screen each
     * round: its field is composed while the screen's scaffold is measured.
     */
    private fun waitFor(activity: Activity, done: () -> Boolean) =
        Screens.waitFor { composeNodes(activity.window.decorView); done() }

    /** The screen's view model holds a state that still says loading. */
    private fun suggestionsLoading(activity: SearchAutoSuggestionActivity): Boolean {
        val model = SearchAutoSuggestionActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(activity) as Lazy<*>
        val state = (model.value as search.suggestion.SearchSuggestionViewModel).suggestions.value
        return state == null || state is resource.Resource.Idle
    }
}
