package app.graphql

import app.graphql.adapters.BundledAssignmentInputAdapter
import app.graphql.adapters.ViewBundledAssignmentAdapter
import app.graphql2.ViewBundledAssignmentsModel
import ha.a0_2
import ha.b_2
import ha.d_2
import ha.q_2
import java.io.IOException
import la.g_2

/**
 * Sends the mutation named by name() with bundledAssignmentId as its only variable; the reply's
 * payload carries either the assignment or a list of user errors.
 */
data class BundledAssignmentsGetAndViewAssignmentMutation(
  val bundledAssignmentId: String
) : a0_2<BundledAssignmentsGetAndViewAssignmentMutation.Data> {
  public data class Data(
    public val viewBundledAssignment: ViewBundledAssignment
  ) : a0_2.a_2

  public data class ViewBundledAssignment(
    public val __typename: String,
    public val viewBundledAssignmentsAPIModel: ViewBundledAssignmentsModel
  )

  @Throws(IOException::class)
  override public fun a(writer: g_2,
      customScalarAdapters: q_2) {
    /**
     * Variables are written by a shared input adapter, so the JSON key must stay
     * "bundledAssignmentId" to match the $bundledAssignmentId declared in document.
     */
    BundledAssignmentInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override public fun b(): b_2<Data> = d_2.d(ViewBundledAssignmentAdapter, false)

  override public fun c(): String = document

  override public fun name(): String = "BundledAssignmentsGetAndViewAssignment"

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
