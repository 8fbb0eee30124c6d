package app.graphql

import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The order bonus query: fragments read from the same object as their __typename; an absent orderId is not sent. */
class BonusDetailQueryTest {
    private val server = MockWebServer().apply { start() }
    private val client = ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build()

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    @Test
    fun readsBonusFragmentsAndOmitsAbsentOrderId() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"data":{"labels":{"order":null},"order":{"details":{"bonus":{"__typename":"Bonus",
              "previousOrderBonus":5,"currency":"SAR","currentBonusIndex":1,"selectedBonus":10,"showBonus":true}}}}}"""))

        val data = client.query(BonusDetailQuery()).execute().dataAssertNoErrors

        assertNull(data.labels.order)
        val bonus = data.order!!.details!!.bonus!!
        assertEquals("Bonus", bonus.__typename)
        assertEquals("SAR", bonus.bonusDetails.currency)
        assertEquals(10, bonus.bonusDetails.selectedBonus)
        assertFalse(server.takeRequest().body.readUtf8().contains("orderId\":"))
    }
}
