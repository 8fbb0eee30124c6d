package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.PositionFilterInputAdapter
import app.graphql.adapters.DradeLinOptionalAdapter
import app.graphql2.BreakInfoModel
import app.graphql2.FlagsModel
import app.graphql2.ShiftBasicModel
import app.graphql2.StartingPointModel
import java.io.IOException
import app.graphql.input.CurrentPositionInput
import app.graphql.input.ShiftStatus
import app.graphql.input.ShiftsFilterInput

/**
 * Both variables are required, matching the non-null inputs declared in queryDocument.
 */
data class DradeLinGetBookedShiftsQuery(
    val currentPosition: CurrentPositionInput,
    val filter: ShiftsFilterInput,
) : Query<DradeLinGetBookedShiftsQuery.Data> {
    override fun document(): String {
        return queryDocument
    }
    override fun id(): String {
        // Persisted query id for this exact document; it must be regenerated if the text or any
        // fragment changes.
        return "0c01294a67fdbf800f19574b83e39e1a218c8dc9df75bfd2321aa616b7a4f765"
    }
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun name(): String {
        return "DradeLinGetBookedShifts"
    }
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PositionFilterInputAdapter.toJson(writer, customScalarAdapters, this)
    }
    override fun adapter(): Adapter<Data> {
        // The adapter must accept a null dradeLin, since Data declares it nullable.
        return DradeLinOptionalAdapter.obj()
    }

    data class Data(
        val dradeLin: DradeLin?) : Query.Data {
    }

    /**
     * __typename is requested at this level so the fragment fields can be read into
     * shiftBasicModel alongside the plain fields.
     */
    data class DradeLin(
        val __typename: String,
        val flags: Flags,
        val breakInfo: BreakInfo,
        val bookedShifts: BookedShifts,
        val shiftBasicModel: ShiftBasicModel) {
    }

    data class Flags(
        val __typename: String,
        val flagsModel: FlagsModel)

    data class BreakInfo(
        val __typename: String,
        val breakInfoModel: BreakInfoModel)

    /**
     * Both the list and its items may be null, so callers must handle a missing list and null
     * entries.
     */
    data class BookedShifts(
        val nodes: List<Node?>?) {
    }

    data class StartingPoint(
        val __typename: String,
        val startingPointModel: StartingPointModel)

    /**
     * endsAt and startsAt are custom scalars typed as Any, and their format depends on the
     * registered scalar adapters.
     */
    data class Node(
        val endsAt: Any,
        val id: String,
        val startsAt: Any,
        val status: ShiftStatus,
        val startingPoint: StartingPoint) {
    }
    companion object {
        /**
         * The document includes every fragment it spreads; CurrentBreakSessionModel is pulled in
         * through BreakInfoModel. currentPosition is passed both to dradeLin and to
         * bookedShifts.
         */
        val queryDocument: String
            get() = "query DradeLinGetBookedShifts(\$currentPosition: DradeLinCurrentPositionInput!, \$filter: DradeLinShiftsFilterInput!) { dradeLin(currentPosition: \$currentPosition) { __typename flags { __typename ...FlagsModel } ...ShiftBasicModel breakInfo { __typename ...BreakInfoModel } bookedShifts(currentPosition: \$currentPosition, filter: \$filter) { nodes { endsAt id startsAt status startingPoint { __typename ...StartingPointModel } } } } }  fragment FlagsModel on DradeLinFlag { showShiftPenaltyPopup }  fragment ShiftBasicModel on DradeLin { breakInfo { courierBreakBudgetSecondsLeft } currentInterestShift { id status currentShiftSession { startsAt } } }  fragment CurrentBreakSessionModel on DradeLinBreakSession { id durationSeconds durationSecondsLeft }  fragment BreakInfoModel on BreakInfo { courierBreakBudgetSecondsLeft currentBreakSession { __typename ...CurrentBreakSessionModel } }  fragment StartingPointModel on DradeLinStartingPoint { id name lat lng }"
    }
}
