package app.graphql




import app.graphql.adapters.DradeLinAdapter7
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.LocationFilterInputAdapter
import app.graphql2.BreakInfoModel
import app.graphql2.FlagsModel
import app.graphql2.ShiftBasicModel
import app.graphql2.StartingPointModel
import app.graphql.input.CurrentPositionInput
import app.graphql.input.ShiftStatus
import app.graphql.input.ShiftsFilterInput
import java.io.IOException

data class DradeLinGetBookableShiftsQuery(
  val currentPosition: CurrentPositionInput,
  val filter: ShiftsFilterInput
) : Query<DradeLinGetBookableShiftsQuery.Data> {
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter must write both currentPosition and filter, because both are non-null in the
    // document.
    LocationFilterInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DradeLinAdapter7.obj()

  override fun document(): String = document

  override fun id(): String = "d0f3c733169e23fcf02ef3d04dae4e21ab5b5eadca46ec118d92130506560a55"

  override fun name(): String = "DradeLinGetBookableShifts"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  data class Data(val dradeLin: DradeLin?) : Query.Data

  /**
   * shiftBasicModel holds the fields spread directly on dradeLin, while flags and breakInfo
   * are nested objects with their own fragments.
   */
  data class DradeLin(
    val __typename: String,
    val flags: Flags,
    val breakInfo: BreakInfo,
    val bookableShifts: BookableShifts,
    val shiftBasicModel: ShiftBasicModel
  )

  data class Flags(val __typename: String, val flagsModel: FlagsModel)

  data class BreakInfo(val __typename: String, val breakInfoModel: BreakInfoModel)

  /**
   * nodes may be null, not just empty, so callers must handle both cases.
   */
  data class BookableShifts(val nodes: List<Node>?)

  data class Node(
    val endsAt: Any,
    val id: String,
    val startsAt: Any,
    val status: ShiftStatus,
    val startingPoint: StartingPoint
  )

  data class StartingPoint(val __typename: String, val startingPointModel: StartingPointModel)

  companion object {
    /**
     * $currentPosition is used twice, once by dradeLin and again by bookableShifts. $filter
     * applies only to bookableShifts. breakInfo is selected directly and also through
     * ShiftBasicModel, which reads courierBreakBudgetSecondsLeft. Both results merge into one
     * breakInfo object. CurrentBreakSessionModel is declared here because BreakInfoModel spreads
     * it.
     */
    val document: String
      get() = "query DradeLinGetBookableShifts(${'$'}currentPosition: DradeLinCurrentPositionInput!, ${'$'}filter: DradeLinShiftsFilterInput!) { dradeLin(currentPosition: ${'$'}currentPosition) { __typename flags { __typename ...FlagsModel } ...ShiftBasicModel breakInfo { __typename ...BreakInfoModel } bookableShifts(currentPosition: ${'$'}currentPosition, filter: ${'$'}filter) { nodes { endsAt id startsAt status startingPoint { __typename ...StartingPointModel } } } } }  fragment FlagsModel on DradeLinFlag { showShiftPenaltyPopup }  fragment ShiftBasicModel on DradeLin { breakInfo { courierBreakBudgetSecondsLeft } currentInterestShift { id status currentShiftSession { startsAt } } }  fragment CurrentBreakSessionModel on DradeLinBreakSession { id durationSeconds durationSecondsLeft }  fragment BreakInfoModel on BreakInfo { courierBreakBudgetSecondsLeft currentBreakSession { __typename ...CurrentBreakSessionModel } }  fragment StartingPointModel on DradeLinStartingPoint { id name lat lng }"
  }
}
