package app.graphql

import app.graphql.adapters.BundledAssignmentAdapter2
import app.graphql.adapters.BundledAssignmentIdInputAdapter
import app.graphql2.BundledAssignments
import ha.b_2
import ha.d_2
import ha.h0_2
import ha.q_2
import java.io.IOException
import la.g_2

/**
 * Read-only lookup; bundledAssignment is nullable, so a missing id yields null data rather than an
 * error list.
 */
data class BundledAssignmentsGetAssignmentQuery(
  val bundledAssignmentId: String
) : h0_2<BundledAssignmentsGetAssignmentQuery.Data> {
  public data class Data(
    public val bundledAssignment: BundledAssignment?
  ) : h0_2.a_2

  public data class BundledAssignment(
    public val __typename: String,
    public val bundledAssignmentsAPIModel: BundledAssignments
  )

  @Throws(IOException::class)
  override public fun a(writer: g_2, customScalarAdapters: q_2) {
    /**
     * Must write the key "bundledAssignmentId" to match the variable declared in document.
     */
    BundledAssignmentIdInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override public fun b(): b_2<Data> = d_2.d(BundledAssignmentAdapter2, false)

  override public fun c(): String = document

  override public fun name(): String = "BundledAssignmentsGetAssignment"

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
