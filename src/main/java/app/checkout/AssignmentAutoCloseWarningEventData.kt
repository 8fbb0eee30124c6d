/*
 * Auto-close warning event with a numeric type and expiry, counted as expired once expireAt
 * precedes now.
 */
package app.checkout

import java.util.Calendar
import java.util.Date

data class AssignmentAutoCloseWarningEventData(
    val type: Int,
    val expireAt: Date
) {

    fun isTypeTwelve() : Boolean = type == 12

    fun isTypeEleven() : Boolean = type == 11

    fun isExpired() : Boolean = expireAt.before(Calendar.getInstance().time)
}
