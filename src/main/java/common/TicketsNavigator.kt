package common

import android.app.Activity
import zendesk.support.request.RequestActivity

/** Opens the Zendesk pages of the support centre's tickets. */
object TicketsNavigator {

    /** The ticket page of the request [requestId]. */
    fun openTicketDetail(requestId: String, activity: Activity) {
        RequestActivity.builder().withRequestId(requestId).show(activity)
    }
}
