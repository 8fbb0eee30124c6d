package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.BundledAssignmentInputAdapter
import app.graphql.adapters.ViewBundledAssignmentAdapter
import app.graphql2.ViewBundledAssignmentsAPIModel
import java.io.IOException

/**
 * Sends the mutation named by name() with bundledAssignmentId as its only variable; the reply's
 * payload carries either the assignment or a list of user errors.
 */
data class BundledAssignmentsGetAndViewAssignmentMutation(
  val bundledAssignmentId: String
) : Mutation<BundledAssignmentsGetAndViewAssignmentMutation.Data> {
  public data class Data(
    public val viewBundledAssignment: ViewBundledAssignment
  ) : Mutation.Data

  public data class ViewBundledAssignment(
    public val __typename: String,
    public val viewBundledAssignmentsAPIModel: ViewBundledAssignmentsAPIModel
  )

  @Throws(IOException::class)
  override public fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    /**
     * Variables are written by a shared input adapter, so the JSON key must stay
     * "bundledAssignmentId" to match the $bundledAssignmentId declared in document.
     */
    BundledAssignmentInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override public fun adapter(): Adapter<Data> = ViewBundledAssignmentAdapter.obj()

  override public fun document(): String = document

  override public fun name(): String = "BundledAssignmentsGetAndViewAssignment"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  /**
   * Hash identifying this exact document text; editing document without changing this id lets the
   * two disagree.
   */
  override public fun id(): String = "de3d4b0821f38516920dcbdbf1356dfda412f7d141d3b98a70662b9a50751119"

  public companion object {
    /**
     * Rebuilt on every read; it inlines three fragments, and the fragment names must match those
     * spread in the selection or the server rejects the query.
     */
    public val document: String
      get() = "mutation BundledAssignmentsGetAndViewAssignment(${'$'}bundledAssignmentId: ID!) { viewBundledAssignment(input: { bundledAssignmentId: ${'$'}bundledAssignmentId } ) { __typename ...ViewBundledAssignmentsAPIModel } }  fragment BundledAssignmentsAPIModel on BundledAssignment { id labels { acceptTimerMessage acceptTimerTitle bonusMessage motivationMessage canReject earning { amountMessage currency } payment { amountMessage currency } rejectLimit rejectLimitBottom rejectBetween rejectCancel rejectDetails rejectLimitWarning rejectTimerLabel rejectTitle rejectTitleFull rejectedOrdersCount rejectedOrdersLimit secondsToAcceptOrder } routingSequence { nodes { distanceInMeters location { lat long } icon name orderId type } } totalDistanceInMeters }  fragment ErrorModel on UserError { message }  fragment ViewBundledAssignmentsAPIModel on ViewBundledAssignmentPayload { bundledAssignment { __typename ...BundledAssignmentsAPIModel } errors { __typename ...ErrorModel } }"
  }
}
