package data.repo

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.Collections

/**
 * Answers each request by what it asks for, whatever order screens send them in: a GraphQL operation by its
 * name (the `data` of [graphQl]), a REST call by the first path piece of [rest] its path contains; anything
 * else gets a 404. The bodies and paths of what was asked are kept in [asked].
 */
class OperationAnswers(
    private val graphQl: Map<String, String> = emptyMap(),
    private val rest: Map<String, String> = emptyMap(),
) : Dispatcher() {
    val asked: MutableList<String> = Collections.synchronizedList(mutableListOf())

    override fun dispatch(request: RecordedRequest): MockResponse {
        val body = request.body.readUtf8()
        asked += "${request.path} $body"
        graphQl.entries.firstOrNull { body.contains("\"operationName\":\"${it.key}\"") }?.let {
            return MockResponse().setBody(if (it.value.startsWith("{\"errors\"")) it.value else """{"data":${it.value}}""")
        }
        rest.entries.firstOrNull { request.path.orEmpty().contains(it.key) }?.let { return MockResponse().setBody(it.value) }
        return MockResponse().setResponseCode(404)
    }

    /** The requests whose path or body names [what]. */
    fun sent(what: String): List<String> = synchronized(asked) { asked.filter { it.contains(what) } }
}

fun ApiServer.answer(graphQl: Map<String, String> = emptyMap(), rest: Map<String, String> = emptyMap()) =
    OperationAnswers(graphQl, rest).also { server.dispatcher = it }
