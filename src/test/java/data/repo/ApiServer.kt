package data.repo

import android.os.Looper
import com.prilaria.ResultInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.ApiClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Plays the app's GraphQL and REST servers on localhost: ApiClient's base URLs point at it while a test runs. */
class ApiServer : ExternalResource() {
    val server = MockWebServer()
    private var graphQl = ""
    private var rest = ""

    override fun before() {
        server.start()
        graphQl = ApiClient.graphQlUrl
        rest = ApiClient.restBaseUrl
        ApiClient.graphQlUrl = server.url("/graphql").toString()
        ApiClient.restBaseUrl = server.url("/api/").toString()
    }

    override fun after() {
        ApiClient.graphQlUrl = graphQl
        ApiClient.restBaseUrl = rest
        server.shutdown()
        // local broadcasts go through one manager per process, which would keep this test's screens as the next test's receivers
        androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java.getDeclaredField("mInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    /** A GraphQL answer carrying [json] as its data. */
    fun data(json: String) = server.enqueue(MockResponse().setBody("""{"data":$json}"""))

    /** A GraphQL answer carrying one error and no data. */
    fun error(message: String) =
        server.enqueue(MockResponse().setBody("""{"data":null,"errors":[{"message":"$message"}]}"""))

    fun rest(json: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(json))

    /** The body of the next request the app sent. */
    fun sent(): String = server.takeRequest().body.readUtf8()
}

/** NetworkModule's default parameters, added to every REST request (to a GET's query, a form's fields). */
private val appParams = setOf("vAppVersion", "app_version_name", "vPlatform", "vLanguage")

/** The path and query the app asked for, without what NetworkModule adds (its default parameters, the signed-in user's id). */
val RecordedRequest.askedPath: String
    get() = requestUrl!!.newBuilder().apply { (appParams + "current_user_id").forEach { removeAllQueryParameters(it) } }.build()
        .let { it.encodedPath + (it.encodedQuery?.let { query -> "?$query" } ?: "") }

/** The form fields the app filled, without NetworkModule's default parameters. */
fun askedForm(form: String): String = form.split("&").filterNot { it.substringBefore('=') in appParams }.joinToString("&")

/** Collects the flow off the main thread (Retrofit callbacks may post to it) and answers its last result. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> Flow<ResultInfo<T>>.last(): ResultInfo<T> {
    val job = GlobalScope.async(Dispatchers.IO) { toList().last() }
    while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    return runBlocking { job.await() }
}

/**
 * The next request the server gets within [seconds], idling the main looper meanwhile: Amplitude's context plugin
 * waits for a Play services task (the app set id) whose service connection Robolectric delivers on the main thread.
 */
fun MockWebServer.takeRequestIdling(seconds: Long = 60): RecordedRequest? {
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        takeRequest(50, TimeUnit.MILLISECONDS)?.let { return it }
    }
    return null
}
