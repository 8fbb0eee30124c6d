package app.places

import app.common.SessionManager
import com.prilaria.utils.BureauManager
import java.util.concurrent.atomic.AtomicInteger
import app.service.BureauRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * UseCase responsible for submitting bureau data to the backend.
 */
class SubmitBureauDataUseCase(
    private val bureauManager: BureauManager,
    private val sessionManager: SessionManager,
    private val repo: BureauRepository,
    private val sppScope: CoroutineScope = GlobalScope
) {
    operator fun invoke(eventType: AnalyticsEvent) {
        val userId = sessionManager.getString("user_id") ?: return

        sppScope.launch {
            try {
                // One counter is shared through the recursive retries; it is reset before each
                // stage so each stage gets its own three attempts.
                val retryCount = AtomicInteger(0)
                // Stops before each network stage if the scope was cancelled.
                ensureActive()
                retryCount.set(0)
                val submittedSession = submitBureauData(userId, eventType.name, retryCount)

                if (!submittedSession.isNullOrEmpty()) {

                    ensureActive()
                    retryCount.set(0)
                    notifyBackendSubmittingDone(submittedSession, eventType, retryCount)

                }
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Submits data to the backend with automatic retry logic.
     *
     * @param submittedSession The session ID to associate with the event
     * @param event The analytics event to submit
     * @return true if submission succeeded, false otherwise
     */
    private suspend fun notifyBackendSubmittingDone(
        submittedSession: String,
        event: AnalyticsEvent,
        retryCount: AtomicInteger
    ): Boolean {
        // An empty session cannot be tied to an event, so nothing is sent.
        if (submittedSession.isEmpty()) return false

        // The when must cover every AnalyticsEvent subtype; a new subtype needs its own repository
        // call here.
        val flow = when (event) {
            AnalyticsEvent.LoginEvent -> repo.submitSessionStart(submittedSession)
            is AnalyticsEvent.AssignmentsReceived -> repo.submitAssignments(
                submittedSession,
                event.assignmentId
            )

            is AnalyticsEvent.OfferSubmitted -> repo.submitOffer(submittedSession, event.offerId)
            is AnalyticsEvent.OrderCreated -> repo.submitOrder(submittedSession, event.orderId)
        }

        // Only the first emission of the flow decides success.
        val result = flow.first()
        return if (result.isSuccess) {
            true
        } else if (retryCount.getAndIncrement() >= 2) {
            false
        } else {
            delay(2000)
            notifyBackendSubmittingDone(submittedSession, event, retryCount)
        }
    }

    private suspend fun submitBureauData(
        userId: String,
        source: String,
        retryCount: AtomicInteger
    ): String? {
        if (userId.isEmpty()) return null

        // Request a session ID from the bureau service for the event
        val submittedSession = bureauManager.requestEventId(userId, source)
        return if (!submittedSession.isNullOrEmpty()) {
            submittedSession
        } else if (retryCount.getAndIncrement() >= 2) {
            submittedSession
        } else {
            delay(2000)
            submitBureauData(userId, source, retryCount)
        }
    }
}
