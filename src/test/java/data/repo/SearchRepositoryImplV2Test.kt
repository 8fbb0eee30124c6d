package data.repo

import app.common.Utils
import app.config.ConfigHolder
import app.search2.SearchEventsTracker
import com.prilaria.data.repo.models.searchv3.SearchRequest
import com.prilaria.data.repo.models.searchv3.SearchTarget
import java.io.EOFException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.GroceryItemsScreen

/** The search orchestrator (grocery items, category listings) played by a local server. */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryImplV2Test {
    @get:Rule
    val api = ApiServer()
    private lateinit var repo: SearchRepositoryImplV2
    private val request = SearchRequest(SearchTarget.GlobalSearchItems, searchQueryText = "milk")

    class Item(val name: String? = null)

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("prilaria_uni_preferences", 0).edit()
            .putString("pref_base_url", api.server.url("/").toString()).commit()
        ConfigHolder.loadConfig()
        repo = SearchRepositoryImplV2(searchEventsTracker = SearchEventsTracker(GroceryItemsScreen), objUtils = Utils(context))
    }

    @Test
    fun searchReadsTypedItemsAndPages() = runBlocking {
        api.rest("""{"results":[{"data":[{"name":"Milk"}],"searchInfo":{"queryID":"q1","nbPages":3,"nbHits":40}}]}""")

        val response = repo.search(request, Item::class.java).getOrThrow()

        assertEquals("Milk", response.data[0].name)
        assertEquals(3, response.searchInfo!!.nbPages)
        val sent = api.server.takeRequest()
        assertEquals("/arch/api/v1/search-items-page", sent.path)
        assertTrue(sent.body.readUtf8().contains("milk"))
    }

    @Test
    fun searchAllKeepsEveryResultAndFailsOnAnUnreadableBody() = runBlocking {
        api.rest("""{"results":[{"data":[{"name":"Milk"}],"searchInfo":{}},{"data":[],"searchInfo":{}}]}""")
        api.rest("""<html>""")

        assertEquals(2, repo.searchAll(request).value!!.size)
        assertTrue(repo.searchAll(request).isFailure)
    }

    @Test
    fun searchReportsAFailureWithoutMessageAsItselfNotAsEmpty() = runBlocking {
        // a gzip answer cut short: unzipping ends in an EOFException that carries no message
        api.server.enqueue(MockResponse().addHeader("Content-Encoding", "gzip").setBody("x"))

        val error = repo.search(request, Item::class.java).exceptionOrNull()

        // not EmptyException, which would tell the screen there is simply nothing found
        assertEquals(EOFException::class.java, error?.javaClass)
    }
}
