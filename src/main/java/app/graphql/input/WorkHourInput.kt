/*
 * Holds the bounds of a work-hour range as optional strings, each absent by default, and is used
 * by ShiftsFilterInput.workHours.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class WorkHourInput(
    val from: Optional<String?> = Optional.Absent,
    val to: Optional<String?> = Optional.Absent,
) {
    override fun toString(): String =
        "DradeLinWorkHourInput(from=${from}, to=${to})"
}
