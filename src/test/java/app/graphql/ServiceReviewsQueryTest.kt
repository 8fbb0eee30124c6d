package app.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shop reviews screen's query, through ApolloClient against a local server. */
class ServiceReviewsQueryTest {
    private val server = MockWebServer().apply { start() }
    private val client = ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build()

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    private fun query() = ServiceReviewsQuery("shop-7", Optional.present(10), Optional.present("c1"))

    @Test
    fun readsRatingAndNextPage() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"data":{"shopRating":{"averageRating":4.5,"totalReviews":"12",
              "ratingRatio":{"one":0,"two":1,"three":1,"four":4,"five":6},
              "reviews":{"pageInfo":{"endCursor":"c2","hasNextPage":true},
                "nodes":[{"pic":null,"name":"Sara","rating":5,"createdAt":"2024-01-02","text":"fast"},null]}}}}"""))

        val rating = client.query(query()).execute().dataAssertNoErrors.shopRating

        assertEquals(4.5, rating.averageRating, 0.0)
        assertEquals("c2", rating.reviews!!.pageInfo.endCursor)
        assertTrue(rating.reviews!!.pageInfo.hasNextPage)
        assertEquals("Sara", rating.reviews!!.nodes!![0]!!.name)
        val sent = server.takeRequest().body.readUtf8()
        assertTrue(sent, sent.contains("\"id\":\"shop-7\"") && sent.contains("\"first\":10") && sent.contains("\"after\":\"c1\""))
    }

    @Test
    fun errorsComeBackWithoutData() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":null,"errors":[{"message":"Session expired"}]}"""))

        val response = client.query(query()).execute()

        assertNull(response.data)
        assertEquals("Session expired", response.errors!!.single().message)
    }
}
