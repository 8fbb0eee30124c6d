package dispatcher

import app.graphql.Event
import java.util.Date

/**
 * What AssigningStateHolder publishes: whether the auto-assign UI shows, the one-shot onboarding
 * and center-notification hints, and when the state was made.
 */
data class AssignmentAutoAssignUiState(
    val isShowUiEnabled: Boolean,
    val showOnboarding: Event<Boolean>,
    val showCenterNotification: Event<Boolean>,
    val createdAt: Date
)
