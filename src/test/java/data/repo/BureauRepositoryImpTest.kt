package data.repo

import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fraud-check events (login, assignment received, offer sent, order placed) logged against a local server. */
@RunWith(RobolectricTestRunner::class)
class BureauRepositoryImpTest {
    @get:Rule
    val api = ApiServer()
    private val repo = BureauRepositoryImp(Dispatchers.IO)

    private fun logged(event: String) = api.data("""{"bureau":{"$event":{"errors":[]}}}""")

    @Test
    fun eachEventIsLogged() {
        logged("createLoginEvent")
        logged("createAssignmentReceivedEvent")
        logged("createOfferSentEvent")
        logged("createOrderPlacementEvent")

        assertTrue(repo.submitSessionStart("sess").last().isSuccess)
        assertTrue(repo.submitAssignments("sess", "a1").last().isSuccess)
        assertTrue(repo.submitOffer("sess", "of1").last().isSuccess)
        assertTrue(repo.submitOrder("sess", "o1").last().isSuccess)
        assertTrue(api.sent().contains("sess"))
    }

    @Test
    fun payloadErrorsBecomeTheMessage() {
        api.data("""{"bureau":{"createOfferSentEvent":{"errors":[{"__typename":"Error","message":"Unknown session"}]}}}""")

        assertEquals("Unknown session", repo.submitOffer("sess", "of1").last().errorMessage)
    }
}
