/*
 * Holds the auto-assign UI flags, one-time onboarding and notification events, and an update time.
 */
package dispatcher

import app.graphql.OneTimeEvent
import java.util.Date

data class AssignmentAutoAssignUIState(
    val isShowUiEnable: Boolean,
    val showOnBoardingUi: OneTimeEvent<Boolean>,
    val showNotificationCenterRowUi: OneTimeEvent<Boolean>,
    val updatedAt: Date
) {
    /**
     * Because && short-circuits, the event is read only when isShowUiEnable is true. Its content
     * must then be exactly true.
     */
    val isOnBoardingUiVisible: Boolean
        get() = isShowUiEnable && (showOnBoardingUi.getContentIfNotHandled() == true)
}
