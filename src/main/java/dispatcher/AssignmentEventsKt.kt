/*
 * Sends one assignment event to Sentry under GeneralAssignmentEvents, carrying the id and event
 * type plus each optional field only when it is non-null.
 */
package dispatcher

import android.util.Pair
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter

fun logEvent(id:String, event : String, action: String? = null, userAction: String? = null, isShowed: Boolean?=null, isViewed: Boolean?=null, extra: String? = null)  {
    val list = mutableListOf(Pair("assignment_id", id),
        Pair("event_type", event))
    // Booleans are sent as the strings true or false.
    if (isShowed != null) {
        list.add(Pair("is_showed", isShowed.toString()))
    }
    if (isViewed != null) {
        list.add(Pair("is_viewed", isViewed.toString()))
    }
    if (action != null) {
        list.add(Pair("action_type", action))
    }
    if (userAction != null) {
        list.add(Pair("user_action", userAction))
    }
    if (extra != null) {
        list.add(Pair("extra_info", extra))
    }
    SentryErrorReporter().logInfo("GeneralAssignmentEvents", list)
}
