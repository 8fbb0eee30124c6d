package app.shift.model

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import app.graphql.CurrentInterestShiftQuery
import app.graphql.DradeLinBookedShiftByIdQuery
import app.graphql.input.ActionableEnum
import app.graphql2.BreakInfoModel
import app.util.time.DateFormatter
import com.prilaria.R
import com.prilaria.appmodel.TimeModel
import com.prilaria.utils.webservice.CustomTypefaceSpan
import sessionstate.breakStateFromModel
import sessionstate.breakStateFromSession
import java.util.Date

data class ShiftDetailModel(
    val id: String,
    val startTime: TimeModel,
    val endTime: TimeModel,
    private val remainingDurationTimeToStartShiftInSecond: Int,
    private val remainingDurationTimeToEndShiftInSecond: Int,
    val address: String,
    private val day: Date,
    private val isRemovableShift: Boolean,
    private val removeShiftWarningMessage: String,
    private val lateMessage: String,
    private val status: BreakStatus,
    private val breakTimeLeftInSeconds: Int,
) {

    /**
     * Integer division truncates, so 119 seconds gives 1 minute and 59 seconds gives 0.
     */
    private val remainingMinutesToStart = remainingDurationTimeToStartShiftInSecond / 60
    private val remainingMinutesToEnd = remainingDurationTimeToEndShiftInSecond / 60

    /**
     * Late means an upcoming shift whose start countdown has reached zero or gone negative.
     */
    private val isLate = status is BreakStatus.UpcomingShift && remainingDurationTimeToStartShiftInSecond <= 0

    private val isReady = status is BreakStatus.Inactive
    private val isActive = status is BreakStatus.UpcomingShift
    private val isOnBreak = status is BreakStatus.InBreak

    private val isNavigable = (status as? BreakStatus.UpcomingShift)?.action is NavigationStatus.Navigation
    private val isIdle = (status as? BreakStatus.UpcomingShift)?.action is NavigationStatus.NoNavigation
    private val isStartable = (status as? BreakStatus.UpcomingShift)?.action is NavigationStatus.Stopped

    fun isStartable() = isStartable

    fun canTakeBreak() = isReady && breakTimeLeftInSeconds > 0

    /**
     * Enabled for any non-ready state except an upcoming shift with no navigation, or for a ready
     * shift that still has break time left.
     */
    private val isActionEnabled = (!isReady && !isIdle) || (isReady && canTakeBreak())

    val colorRes: Int
        get() = when {
            (isReady && canTakeBreak()) || isOnBreak  -> R.color.primary_color
            else -> R.color.primary_action
        }

    val iconRes: Int?
        get() = when (status) {
            BreakStatus.Inactive -> null
            is BreakStatus.InBreak -> R.drawable.ic_play_transparent
            is BreakStatus.UpcomingShift -> {
                when (status.action) {
                    is NavigationStatus.Navigation -> R.drawable.ic_navigation_map
                    NavigationStatus.NoNavigation -> null
                    NavigationStatus.Stopped -> R.drawable.ic_check
                }
            }
        }

    fun getActionLabel(context: Context): String? {
        return when (status) {
            BreakStatus.Inactive -> if (canTakeBreak()) context.getString(R.string.take_a_break) else null
            is BreakStatus.InBreak -> context.getString(R.string.end_break)
            is BreakStatus.UpcomingShift -> {
                when (status.action) {
                    is NavigationStatus.Navigation -> context.getString(R.string.navigate)
                    NavigationStatus.NoNavigation -> null
                    NavigationStatus.Stopped -> context.getString(R.string.start)
                }
            }
        }
    }

    fun getStatusLabel(context: Context): String? {
        return when (status) {
            BreakStatus.Inactive -> if (canTakeBreak()) context.getString(R.string.you_can_take_a_break) else null
            is BreakStatus.InBreak -> context.getString(R.string.you_are_in_break)
            is BreakStatus.UpcomingShift -> {
                if (isLate) {
                    if (lateMessage.isEmpty()) context.getString(R.string.you_are_late_navigate_to_the_starting_point) else lateMessage
                } else {
                    // Under a minute the seconds are shown, so 45 seconds reads as seconds rather
                    // than "0 minutes".
                    val (plurals, time) = when (remainingMinutesToStart > 0) {
                        true -> R.plurals.mins_plurals to remainingMinutesToStart
                        else -> R.plurals.seconds_plurals to remainingDurationTimeToStartShiftInSecond
                    }
                    context.getString(R.string.start_after__x, (context.resources.getQuantityString(plurals, time, time)))

                }
            }
        }
    }

    fun getStatusColor() = if (isLate) R.color.error_color else R.color.primary_color

    fun getBreaksPerDayText(context: Context): CharSequence? {
        val breakTimeInSeconds: Int? = when (status) {
            is BreakStatus.InBreak -> status.remainTimeInSecond
            BreakStatus.Inactive -> if (canTakeBreak()) breakTimeLeftInSeconds else null
            is BreakStatus.UpcomingShift -> null
        }
        if (breakTimeInSeconds != null) {
            // Exactly 60 seconds is shown as seconds; 61 seconds becomes 1 minute, and 150 seconds
            // becomes 2 minutes.
            val (plurals, time) = when (breakTimeInSeconds > 60) {
                true -> R.plurals.mins_plurals to (breakTimeInSeconds / 60)
                else -> R.plurals.seconds_plurals to breakTimeInSeconds
            }
            val timerText = context.resources.getQuantityString(plurals, time, time)
            val originalString = context.getString(R.string.you_have_a__x__break_per_day)
            // The duration is bolded where the format placeholder starts
            val startIndex = originalString.indexOf('%')
            val endIndex = startIndex + timerText.length
            // setSpan throws if the indices fall outside the formatted string, for example when no
            // '%' is found and startIndex is -1. The plain formatted text is returned instead.
            val spanString = runCatching {
                val holderString = context.getString(R.string.you_have_a__x__break_per_day, timerText)
                SpannableString.valueOf(holderString).also {
                    it.setSpan(CustomTypefaceSpan("sans-serif", Typeface.DEFAULT_BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            return if (spanString.isFailure) context.getString(R.string.you_have_a__x__break_per_day,timerText) else spanString.getOrThrow()
        }
        return null
    }

    fun getDay() = day

    fun getRemoveShiftWarningMessage() = removeShiftWarningMessage

    fun getStatus() = status

    fun getIndicatorColor(): Int {
        return when {
            isOnBreak -> R.color.transparent
            // A ready shift never shows as late, even if the late flag is set.
            status !is BreakStatus.Inactive && isLate -> R.color.error_color
            else -> R.color.primary_action
        }
    }

    fun getIndicatorIcon(): Int {
        return when {
            isOnBreak -> R.drawable.ic_clock_time
            status !is BreakStatus.Inactive && isLate -> R.drawable.ic_exclamation_mark
            else -> R.drawable.ic_check
        }
    }

    fun getTextColor(): Int {
        return when (isOnBreak) {
            true -> R.color.ternary_color
            else -> R.color.secondary_color
        }
    }

    fun getTimerText(context: Context): String {
        return when (status) {
            BreakStatus.Inactive -> {
                // Same split as the start countdown: 90 seconds to the end shows "1" minute, and
                // 30 seconds shows seconds.
                val (plurals, time) = when (remainingMinutesToEnd > 0) {
                    true -> R.plurals.mins_plurals to remainingMinutesToEnd
                    else -> R.plurals.seconds_plurals to remainingDurationTimeToEndShiftInSecond
                }
                context.getString(R.string.running_Shift_ends_in__x, (context.resources.getQuantityString(plurals, time, time)))
            }

            is BreakStatus.UpcomingShift -> context.getString(R.string.upcoming_shift)
            is BreakStatus.InBreak -> {
                val (plurals, time) = when (status.remainTimeInSecond > 60) {
                    true -> R.plurals.mins_plurals to (status.remainTimeInSecond / 60)
                    else -> R.plurals.seconds_plurals to status.remainTimeInSecond
                }
                context.getString(R.string.in_break_ends_in__x, (context.resources.getQuantityString(plurals, time, time)))
            }
        }
    }

    /**
     * During a break this is the whole break length: consumed plus remaining seconds, for example
     * 300 + 600 gives 900.
     */
    fun getRemainingBreakSeconds() = when (status) {
        is BreakStatus.InBreak -> status.consumedTimeInSecond + status.remainTimeInSecond
        else -> breakTimeLeftInSeconds
    }

    fun isActionEnabled() = isActionEnabled

    fun isBreakActive(): Boolean {
        return (isReady && canTakeBreak()) || isOnBreak
    }

    fun isOnBreak() = isOnBreak

    fun isLate() = isLate

    fun hasNavigation() = isNavigable

    fun isRemovable() = isRemovableShift

    fun isReady() = isReady

    /**
     * Builds the model from the current-interest query. That query gives no removal info, so the
     * shift is never removable and has no warning. A start or end time that is missing or
     * unparsable falls back to the current time.
     */
    constructor(currentInterestShift: CurrentInterestShiftQuery.CurrentInterestShift, breakSession: BreakInfoModel) : this(
        currentInterestShift.id,
        DateFormatter.run {
            (DateFormatter.parseDateTime((currentInterestShift.startsAt as? String) ?: "", "yyyy-MM-dd'T'HH:mm:ssZ") ?: Date()).toTimeModel()
        },
        DateFormatter.run {
            (DateFormatter.parseDateTime((currentInterestShift.endsAt as? String) ?: "", "yyyy-MM-dd'T'HH:mm:ssZ") ?: Date()).toTimeModel()
        },
        currentInterestShift.remainingDurationToStartIn.toInt(),
        currentInterestShift.remainingDurationToEndIn.toInt(),
        currentInterestShift.startingPoint.startingPointDetailsModel.name,
        DateFormatter.parseDateTime((currentInterestShift.startsAt as? String) ?: "", "yyyy-MM-dd'T'HH:mm:ssZ") ?: Date(),
        false,
        "",
        currentInterestShift.preconditions.startShift.preconditionModel.messages.joinToString("\n"),
        currentInterestShift.breakStateFromSession(breakSession),
        breakSession.courierBreakBudgetSecondsLeft,
    )

    /**
     * Builds the model from a booked shift. The shift is removable when its cancel precondition is
     * YES or YES_WITH_WARNING.
     */
    constructor(bookedShift: DradeLinBookedShiftByIdQuery.BookedShiftById, breakSession: BreakInfoModel) : this(
        bookedShift.id,
        DateFormatter.parseDateTime((bookedShift.startsAt as? String) ?: "", "yyyy-MM-dd'T'HH:mm:ssZ")
            ?.let { DateFormatter.run { it.toTimeModel() } } ?: DateFormatter.run { Date().toTimeModel() },
        DateFormatter.parseDateTime((bookedShift.endsAt as? String) ?: "", "yyyy-MM-dd'T'HH:mm:ssZ")
            ?.let { DateFormatter.run { it.toTimeModel() } } ?: DateFormatter.run { Date().toTimeModel() },
        bookedShift.remainingDurationToStartIn.toInt(),
        bookedShift.remainingDurationToEndIn.toInt(),
        bookedShift.startingPoint.startingPointDetailsModel.name,
        DateFormatter.parseDateTime((bookedShift.startsAt as? String) ?: "", "yyyy-MM-dd'T'HH:mm:ssZ") ?: Date(),
        setOf(ActionableEnum.YES, ActionableEnum.YES_WITH_WARNING).contains(bookedShift.preconditions.cancelShift.preconditionModel.actionable),
        // The warning text is only shown when removal needs a confirmation
        if (bookedShift.preconditions.cancelShift.preconditionModel.actionable == ActionableEnum.YES_WITH_WARNING)
            bookedShift.preconditions.cancelShift.preconditionModel.messages.joinToString("\n") else "",
        bookedShift.preconditions.startShift.preconditionModel.messages.joinToString("\n"),
        bookedShift.breakStateFromModel(breakSession),
        breakSession.courierBreakBudgetSecondsLeft,
    )

}
