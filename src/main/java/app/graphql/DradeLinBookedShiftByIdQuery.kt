/*
 * Defines an Apollo GraphQL query that fetches one booked shift by id, plus break information,
 * from the dradeLin field, and can optionally send a current position. The query object holds the
 * two variables and takes the query text from its companion. It writes the variables through
 * BookedShiftInputAdapter and reads the response through DradeLinAdapter8 into the nested result
 * classes. Data holds a nullable DradeLin, which holds a nullable BookedShiftById and a required
 * BreakInfo; each nested class mirrors one selection set, and fragment-backed selections keep
 * __typename next to the fragment model. Every class spells out equals, hashCode and toString
 * field by field, so two results are equal when all their decoded values match.
 */
package app.graphql




import app.graphql.adapters.DradeLinAdapter8
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.BookedShiftInputAdapter
import app.graphql2.BreakInfoModel
import app.graphql2.CurrentInterestShiftModel
import app.graphql2.PreconditionModel
import app.graphql2.StartingPointDetailsModel
import app.graphql.input.CurrentPositionInput
import app.graphql.input.ShiftStatus

/**
 * bookedShiftByIdId fills the required ID! variable; currentPosition is an Apollo Optional, so
 * leaving the nullable DradeLinCurrentPositionInput variable absent is a different state from
 * supplying a value.
 */
class DradeLinBookedShiftByIdQuery(
  val bookedShiftByIdId: String,
  val currentPosition: Optional<CurrentPositionInput>
) : Query<DradeLinBookedShiftByIdQuery.Data> {
  /**
   * Fixed operation identifier handed to Apollo; it is a literal, so nothing here recomputes it
   * when the text in document() changes.
   */
  override fun id(): String = "5f4f5140262a668f23a2f8b8e1a8db1ac2fcea310ad0363761e5699c687d4d12"

  /**
   * Matches the operation name written after "query" in document().
   */
  override fun name(): String = "DradeLinBookedShiftById"

  /**
   * Root of the response tree: the top-level "data" object, typed as the GraphQL Query type.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun document(): String = Companion.document()

  /**
   * obj() wraps DradeLinAdapter8 as an object adapter, which builds Data from the response JSON.
   */
  override fun adapter(): Adapter<Data> = DradeLinAdapter8.obj()

  /**
   * Variables are written by BookedShiftInputAdapter, which receives this whole query instance and
   * so can read both constructor values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = BookedShiftInputAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Equality covers both variables; currentPosition compares the Optional wrappers themselves, so
   * Optional.Absent never equals a Present value.
   */
  override fun equals(other: Any?): Boolean = (this === other) || (
      other != null && other is DradeLinBookedShiftByIdQuery &&
      this.bookedShiftByIdId == other.bookedShiftByIdId &&
      this.currentPosition == other.currentPosition)

  /**
   * Uses the same two fields as equals; for example, field hashes 2 and 5 give 31 * 2 + 5 = 67.
   */
  override fun hashCode(): Int = 31 * bookedShiftByIdId.hashCode() + 
      currentPosition.hashCode()

  override fun toString(): String = "DradeLinBookedShiftByIdQuery(" +
      "bookedShiftByIdId=$bookedShiftByIdId, " +
      "currentPosition=$currentPosition)"

  /**
   * Holds the starting point selection: __typename plus the data of the StartingPointDetailsModel
   * fragment.
   */
  class StartingPoint(
    val __typename: String,
    val startingPointDetailsModel: StartingPointDetailsModel
  ) {
    override fun equals(other: Any?): Boolean = (this === other) || (
        other != null && other is StartingPoint &&
        this.__typename == other.__typename &&
        this.startingPointDetailsModel == other.startingPointDetailsModel)

    override fun hashCode(): Int = 31 * __typename.hashCode() + 
        startingPointDetailsModel.hashCode()

    override fun toString(): String = "StartingPoint(" +
        "__typename=${__typename}, " +
        "startingPointDetailsModel=$startingPointDetailsModel)"
  }

  /**
   * Optional inside BookedShiftById; when present, it carries only the CurrentInterestShiftModel
   * fragment, which selects startsAt.
   */
  class CurrentShiftSession(
    val __typename: String,
    val currentInterestShiftModel: CurrentInterestShiftModel
  ) {
    override fun equals(other: Any?): Boolean = (this === other) || (
        other != null && other is CurrentShiftSession &&
        this.__typename == other.__typename &&
        this.currentInterestShiftModel == other.currentInterestShiftModel)

    override fun hashCode(): Int = 31 * __typename.hashCode() + 
        currentInterestShiftModel.hashCode()

    override fun toString(): String = "CurrentShiftSession(" +
        "__typename=${__typename}, " +
        "currentInterestShiftModel=$currentInterestShiftModel)"
  }

  /**
   * StartShift and CancelShift have the same shape and are both backed by PreconditionModel, but
   * as separate types one cannot be passed where the other is expected.
   */
  class StartShift(
    val __typename: String,
    val preconditionModel: PreconditionModel
  ) {
    override fun equals(other: Any?): Boolean = (this === other) || (
        other != null && other is StartShift &&
        this.__typename == other.__typename &&
        this.preconditionModel == other.preconditionModel)

    override fun hashCode(): Int = 31 * __typename.hashCode() + 
        preconditionModel.hashCode()

    override fun toString(): String = "StartShift(" +
        "__typename=${__typename}, " +
        "preconditionModel=$preconditionModel)"
  }

  class CancelShift(
    val __typename: String,
    val preconditionModel: PreconditionModel
  ) {
    override fun equals(other: Any?): Boolean = (this === other) || (
        other != null && other is CancelShift &&
        this.__typename == other.__typename &&
        this.preconditionModel == other.preconditionModel)

    override fun hashCode(): Int = 31 * __typename.hashCode() + 
        preconditionModel.hashCode()

    override fun toString(): String = "CancelShift(" +
        "__typename=${__typename}, " +
        "preconditionModel=$preconditionModel)"
  }

  /**
   * Both preconditions are non-null here, so this class cannot hold a result that lacks either
   * one.
   */
  class Preconditions(
    val startShift: StartShift,
    val cancelShift: CancelShift
  ) {
    override fun equals(other: Any?): Boolean = (this === other) || (
        other != null && other is Preconditions &&
        this.startShift == other.startShift &&
        this.cancelShift == other.cancelShift)

    override fun hashCode(): Int = 31 * startShift.hashCode() + 
        cancelShift.hashCode()

    override fun toString(): String = "Preconditions(" +
        "startShift=$startShift, " +
        "cancelShift=$cancelShift)"
  }

  /**
   * endsAt and startsAt are typed Any, so their equals and hashCode depend on whatever runtime
   * class the response adapter stores in them.
   */
  class BookedShiftById(
    val startingPoint: StartingPoint,
    val endsAt: Any,
    val id: String,
    val remainingDurationToEndIn: Double,
    val remainingDurationToStartIn: Double,
    val requiresNavigateToStartingPoint: Boolean,
    val startsAt: Any,
    val status: ShiftStatus,
    val currentShiftSession: CurrentShiftSession?,
    val preconditions: Preconditions
  ) {
    /**
     * The two Double durations are compared with compareTo rather than ==, which keeps equals
     * consistent with Double.hashCode: NaN equals NaN, while 0.0 and -0.0 are not equal.
     */
    override fun equals(other: Any?): Boolean = (this === other) || (
        other != null && other is BookedShiftById &&
        this.startingPoint == other.startingPoint &&
        this.endsAt == other.endsAt &&
        this.id == other.id &&
        this.remainingDurationToEndIn.compareTo(other.remainingDurationToEndIn) == 0 &&
        this.remainingDurationToStartIn.compareTo(other.remainingDurationToStartIn) == 0 &&
        this.requiresNavigateToStartingPoint ==
        other.requiresNavigateToStartingPoint &&
        this.startsAt == other.startsAt &&
        this.status == other.status &&
        this.currentShiftSession == other.currentShiftSession &&
        this.preconditions == other.preconditions)

    /**
     * Folds the fields in declaration order with multiplier 31; changing the order changes the
     * hash values but not equality.
     */
    override fun hashCode(): Int {
      var result = startingPoint.hashCode()
      result = 31 * result + endsAt.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + remainingDurationToEndIn.hashCode()
      result = 31 * result + remainingDurationToStartIn.hashCode()
      result = 31 * result + requiresNavigateToStartingPoint.hashCode()
      result = 31 * result + startsAt.hashCode()
      result = 31 * result + status.hashCode()
      // A missing currentShiftSession adds 0, so a null session and a session whose hash is 0 hash
      // alike, but equals still tells them apart.
      result = 31 * result + (currentShiftSession?.hashCode() ?: 0)
      result = 31 * result + preconditions.hashCode()
      return result
    }

    override fun toString(): String = "BookedShiftById(" +
        "startingPoint=$startingPoint, " +
        "endsAt=$endsAt, " +
        "id=$id, " +
        "remainingDurationToEndIn=$remainingDurationToEndIn, " +
        "remainingDurationToStartIn=$remainingDurationToStartIn, " +
        "requiresNavigateToStartingPoint=$requiresNavigateToStartingPoint, " +
        "startsAt=$startsAt, " +
        "status=$status, " +
        "currentShiftSession=$currentShiftSession, " +
        "preconditions=$preconditions)"
  }

  /**
   * Required inside DradeLin; BreakInfoModel in turn spreads CurrentBreakSessionModel for the
   * current break session.
   */
  class BreakInfo(
    val __typename: String,
    val breakInfoModel: BreakInfoModel
  ) {
    override fun equals(other: Any?): Boolean = (this === other) || (
        other != null && other is BreakInfo &&
        this.__typename == other.__typename &&
        this.breakInfoModel == other.breakInfoModel)

    override fun hashCode(): Int = 31 * __typename.hashCode() + 
        breakInfoModel.hashCode()

    override fun toString(): String = "BreakInfo(" +
        "__typename=${__typename}, " +
        "breakInfoModel=$breakInfoModel)"
  }

  /**
   * bookedShiftById is null when no shift matches the given id, while breakInfo is still required,
   * so callers must handle a missing shift separately from a missing dradeLin.
   */
  class DradeLin(
    val bookedShiftById: BookedShiftById?,
    val breakInfo: BreakInfo
  ) {
    /**
     * Two null bookedShiftById values count as equal, which matches the 0 that hashCode uses for
     * null.
     */
    override fun equals(other: Any?): Boolean = (this === other) || (
        other != null && other is DradeLin &&
        this.bookedShiftById == other.bookedShiftById &&
        this.breakInfo == other.breakInfo)

    override fun hashCode(): Int = 31 * (bookedShiftById?.hashCode() ?: 0) + 
        breakInfo.hashCode()

    override fun toString(): String = "DradeLin(" +
        "bookedShiftById=$bookedShiftById, " +
        "breakInfo=$breakInfo)"
  }

  /**
   * Root result type; dradeLin is null when the server returns null for that field.
   */
  class Data(
    val dradeLin: DradeLin?
  ) : Query.Data {
    /**
     * Delegates to DradeLin.equals, so the result depends on both bookedShiftById and breakInfo.
     */
    override fun equals(other: Any?): Boolean = (this === other) || (
        other != null && other is Data &&
        this.dradeLin == other.dradeLin)

    /**
     * dradeLin is nullable, and the safe-call hashCode on a null reference gives 0, so Data
     * with no dradeLin hashes to 0 and equals another such Data.
     */
    override fun hashCode(): Int = dradeLin.hashCode()

    override fun toString(): String = "Data(" +
        "dradeLin=$dradeLin)"
  }

  /**
   * In the query text, ${'$'} inserts a literal dollar sign so that Kotlin does not read
   * $bookedShiftByIdId as a string template. The fragment list includes CurrentBreakSessionModel,
   * although the query never spreads it directly, because BreakInfoModel refers to it.
   */
  companion object {
    /** GraphQL document of this query together with the fragments it uses. */
    fun document(): String =(
        "query DradeLinBookedShiftById(${'$'}bookedShiftByIdId: ID!, ${'$'}currentPosition: DradeLinCurrentPositionInput) { dradeLin(currentPosition: ${'$'}currentPosition) { bookedShiftById(id: ${'$'}bookedShiftByIdId) { startingPoint { __typename ...StartingPointDetailsModel } endsAt id remainingDurationToEndIn remainingDurationToStartIn requiresNavigateToStartingPoint startsAt status currentShiftSession { __typename ...CurrentInterestShiftModel } preconditions { startShift { __typename ...PreconditionModel } cancelShift { __typename ...PreconditionModel } } } breakInfo { __typename ...BreakInfoModel } } }  fragment StartingPointDetailsModel on DradeLinStartingPoint { id identifier lat lng name radius }  fragment CurrentInterestShiftModel on DradeLinShiftSession { startsAt }  fragment PreconditionModel on Precondition { actionable messages }  fragment CurrentBreakSessionModel on DradeLinBreakSession { id durationSeconds durationSecondsLeft }  fragment BreakInfoModel on BreakInfo { courierBreakBudgetSecondsLeft currentBreakSession { __typename ...CurrentBreakSessionModel } }" 
        )
  }
}
