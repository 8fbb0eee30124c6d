package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.BundledAssignmentAdapter2
import app.graphql.adapters.BundledAssignmentIdInputAdapter
import app.graphql2.BundledAssignmentsAPIModel
import java.io.IOException

/**
 * Read-only lookup; bundledAssignment is nullable, so a missing id yields null data rather than an
 * error list.
 */
data class BundledAssignmentsGetAssignmentQuery(
  val bundledAssignmentId: String
) : Query<BundledAssignmentsGetAssignmentQuery.Data> {
  public data class Data(
    public val bundledAssignment: BundledAssignment?
  ) : Query.Data

  public data class BundledAssignment(
    public val __typename: String,
    public val bundledAssignmentsAPIModel: BundledAssignmentsAPIModel
  )

  @Throws(IOException::class)
  override public fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    /**
     * Must write the key "bundledAssignmentId" to match the variable declared in document.
     */
    BundledAssignmentIdInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override public fun adapter(): Adapter<Data> = BundledAssignmentAdapter2.obj()

  override public fun document(): String = document

  override public fun name(): String = "BundledAssignmentsGetAssignment"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  /**
   * Hash identifying this document text; it must change whenever document changes.
   */
  override public fun id(): String = "a8cc214fb6d9d47282d77e1e4c096b454df0d1bad53924acb1a8a19c483f94a4"

  public companion object {
    /**
     * Uses the same BundledAssignmentsAPIModel fragment as the view mutation, so a field change
     * there should be repeated here to keep both parsed shapes alike.
     */
    public val document: String
      get() = "query BundledAssignmentsGetAssignment(${'$'}bundledAssignmentId: ID!) { bundledAssignment(id: ${'$'}bundledAssignmentId) { __typename ...BundledAssignmentsAPIModel } }  fragment BundledAssignmentsAPIModel on BundledAssignment { id labels { acceptTimerMessage acceptTimerTitle bonusMessage motivationMessage canReject earning { amountMessage currency } payment { amountMessage currency } rejectLimit rejectLimitBottom rejectBetween rejectCancel rejectDetails rejectLimitWarning rejectTimerLabel rejectTitle rejectTitleFull rejectedOrdersCount rejectedOrdersLimit secondsToAcceptOrder } routingSequence { nodes { distanceInMeters location { lat long } icon name orderId type } } totalDistanceInMeters }"

  }
}
