/*
 * Shift filter with required dates; workHours and startingPointIds have no defaults, so callers
 * must pass Optional.Absent to omit them.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class ShiftsFilterInput(
    val dates: List<Any>,
    val workHours: Optional<WorkHourInput?>,
    val startingPointIds: Optional<List<String>?>,
) {
    override fun toString(): String =
        "DradeLinShiftsFilterInput(dates=${dates}, workHours=${workHours}, startingPointIds=${startingPointIds})"
}
