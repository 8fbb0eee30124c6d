package app.graphql




import app.graphql.adapters.DradeLinAdapter6
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CurrentPositionInputAdapter2
import app.graphql.input.CurrentPositionInput
import app.graphql.input.ShiftDayStatus
import app.graphql2.BreakInfoModel
import app.graphql2.FlagsModel
import app.graphql2.ShiftBasicModel
import java.io.IOException

/**
 * Absent leaves the variable out of the request entirely, which is not the same as sending an
 * explicit null position.
 */
data class ShiftDaysQuery(
    val currentPosition: Optional<CurrentPositionInput> = Optional.Absent
) : Query<ShiftDaysQuery.Data> {

    companion object {
        /**
         * Fragment fields are spread into the selection, so the response adapter must read them
         * back into the matching model fields of DradeLin.
         */
        fun queryText(): String = """query DradeLinGetShiftDays(${'$'}currentPosition: DradeLinCurrentPositionInput) { dradeLin(currentPosition: ${'$'}currentPosition) { __typename flags { __typename ...FlagsModel } ...ShiftBasicModel breakInfo { __typename ...BreakInfoModel } shiftDays { nodes { dateTime status } } } }  fragment FlagsModel on DradeLinFlag { showShiftPenaltyPopup }  fragment ShiftBasicModel on DradeLin { breakInfo { courierBreakBudgetSecondsLeft } currentInterestShift { id status currentShiftSession { startsAt } } }  fragment CurrentBreakSessionModel on DradeLinBreakSession { id durationSeconds durationSecondsLeft }  fragment BreakInfoModel on BreakInfo { courierBreakBudgetSecondsLeft currentBreakSession { __typename ...CurrentBreakSessionModel } }"""
    }

    /**
     * Hash of the operation text; changing queryText without updating this id breaks any lookup
     * keyed on it.
     */
    override fun id(): String =
        "3f186e34770331fc3a0ee0a25111d21a8715b6f6c7e99caa765258e7caf69383"

    override fun name(): String = "DradeLinGetShiftDays"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun document(): String = queryText()

    override fun adapter(): Adapter<Data> = DradeLinAdapter6.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CurrentPositionInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    data class Data(val dradeLin: DradeLin?) : Query.Data

    data class DradeLin(
        val __typename: String,
        val flags: Flags,
        val breakInfo: BreakInfo,
        val shiftDays: ShiftDays,
        val shiftBasicModel: ShiftBasicModel,
    )

    data class Flags(val __typename: String, val flagsModel: FlagsModel)

    data class BreakInfo(val __typename: String, val breakInfoModel: BreakInfoModel)

    data class ShiftDays(val nodes: List<Node>?)

    /**
     * dateTime is typed Any because its scalar has no mapped Kotlin type here.
     */
    data class Node(val dateTime: Any, val status: ShiftDayStatus)
}
