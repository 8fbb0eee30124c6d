/*
 * Describes one GraphQL query for the Apollo client: the operation text, its fixed id and name, a
 * root field of type Query, and an adapter that reads the response into the nested Data classes.
 * The only variable is the optional currentPosition. Each object selected through a fragment
 * becomes a small class holding its __typename and the fragment's model.
 */
package app.graphql




import app.graphql.adapters.DradeLinAdapter4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CurrentPositionInputAdapter
import app.graphql.input.CurrentPositionInput
import app.graphql.input.ShiftStatus
import app.graphql2.BreakInfoModel
import app.graphql2.CurrentInterestShiftModel
import app.graphql2.FlagsModel
import app.graphql2.PreconditionModel
import app.graphql2.StartingPointDetailsModel

/**
 * Optional separates a variable left out entirely (the Absent default) from one sent with a null
 * value.
 */
data class CurrentInterestShiftQuery(
    val currentPosition: Optional<CurrentPositionInput?> = Optional.Absent
) : Query<CurrentInterestShiftQuery.Data> {
    /**
     * This literal identifier never follows edits to QUERY_DOCUMENT on its own, so any change to
     * the query text has to be matched here by hand.
     */
    override fun id(): String = "f4d9f3caa99b4781317670048f56349828d441e81fd5a364ca1fb2288c516c2e"

    override fun document(): String = QUERY_DOCUMENT

    /**
     * Matches the operation name declared inside QUERY_DOCUMENT.
     */
    override fun name(): String = "DradeLinCurrentInterestShift"

    /**
     * The root field is named "data" and typed as Query, with no selections given here.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * The returned adapter reads a response into Data through DradeLinAdapter4.
     */
    override fun adapter(): Adapter<Data> = DradeLinAdapter4.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CurrentPositionInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun toString(): String = "DradeLinCurrentInterestShiftQuery(currentPosition=$currentPosition)"

    /**
     * dradeLin is nullable, so a response may carry no shift data at all.
     */
    data class Data(val dradeLin: DradeLin?): Query.Data
    /**
     * flags and breakInfo are always present, while currentInterestShift may be null when there is
     * no shift.
     */
    data class DradeLin(val flags: Flags, val currentInterestShift: CurrentInterestShift?, val breakInfo: BreakInfo)
    data class Flags(val __typename: String, val flagsModel: FlagsModel)
    /**
     * endsAt and startsAt are typed Any, so callers must cast or parse them themselves.
     * currentShiftSession is null when no session is running.
     */
    data class CurrentInterestShift(val endsAt: Any, val id: String, val remainingDurationToEndIn: Double, val remainingDurationToStartIn: Double, val requiresNavigateToStartingPoint: Boolean, val startingPoint: StartingPoint, val startsAt: Any, val status: ShiftStatus, val currentShiftSession: CurrentShiftSession?, val preconditions: Preconditions)
    data class StartingPoint(val __typename: String, val startingPointDetailsModel: StartingPointDetailsModel)
    data class CurrentShiftSession(val __typename: String, val currentInterestShiftModel: CurrentInterestShiftModel)
    /**
     * Both preconditions use the same PreconditionModel fragment, so they share one shape.
     */
    data class Preconditions(val startShift: StartShift, val cancelShift: CancelShift)
    data class StartShift(val __typename: String, val preconditionModel: PreconditionModel)
    data class CancelShift(val __typename: String, val preconditionModel: PreconditionModel)
    data class BreakInfo(val __typename: String, val breakInfoModel: BreakInfoModel)

    companion object {
        /**
         * The \$ escapes keep Kotlin from treating $currentPosition as a template. Every spread
         * fragment, including CurrentBreakSessionModel nested in BreakInfoModel, must be defined
         * here for the document to be valid.
         */
        val QUERY_DOCUMENT: String
            get() = "query DradeLinCurrentInterestShift(\$currentPosition: DradeLinCurrentPositionInput) { dradeLin(currentPosition: \$currentPosition) { flags { __typename ...FlagsModel } currentInterestShift { endsAt id remainingDurationToEndIn remainingDurationToStartIn requiresNavigateToStartingPoint startingPoint { __typename ...StartingPointDetailsModel } startsAt status currentShiftSession { __typename ...CurrentInterestShiftModel } preconditions { startShift { __typename ...PreconditionModel } cancelShift { __typename ...PreconditionModel } } } breakInfo { __typename ...BreakInfoModel } } }  fragment FlagsModel on DradeLinFlag { showShiftPenaltyPopup }  fragment StartingPointDetailsModel on DradeLinStartingPoint { id identifier lat lng name radius }  fragment CurrentInterestShiftModel on DradeLinShiftSession { startsAt }  fragment PreconditionModel on Precondition { actionable messages }  fragment CurrentBreakSessionModel on DradeLinBreakSession { id durationSeconds durationSecondsLeft }  fragment BreakInfoModel on BreakInfo { courierBreakBudgetSecondsLeft currentBreakSession { __typename ...CurrentBreakSessionModel } }"
    }
}
