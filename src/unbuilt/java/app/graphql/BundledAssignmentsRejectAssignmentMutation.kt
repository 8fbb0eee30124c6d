package app.graphql

import adapters.BundledAssignmentsRejectAssignmentMutationAdapter
import app.graphql.adapters.RejectBundledAssignmentDataAdapter
import app.graphql2.RejectBundledAssignmentsModel
import ha.a0_2
import ha.b_2
import ha.d
import ha.f0_2
import ha.q_2
import app.graphql.input.RejectReason
import java.io.IOException
import la.g_2

/**
 * Operation for rejecting a bundled assignment; reason is wrapped in f0_2 so it can be omitted.
 */
data class BundledAssignmentsRejectAssignmentMutation(
  val bundledAssignmentId: String,
  val reason: f0_2<RejectReason?>
) : a0_2<BundledAssignmentsRejectAssignmentMutation.Data> {
  override fun name(): String = "BundledAssignmentsRejectAssignment"

  /**
   * Fixed hash identifying this operation; it has to change together with OPERATION_DOCUMENT.
   */
  override fun id(): String = "de5640cb4ef2b24f56c9d4d13c4aed8783b13b02bd9f3fb770340b9303288629"

  // GraphQL document of the operation
  override fun c(): String = OPERATION_DOCUMENT

  // Writes the operation variables
  @Throws(IOException::class)
  override fun a(writer: g_2, customScalarAdapters: q_2) {
    BundledAssignmentsRejectAssignmentMutationAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter that reads the response data
  override fun b(): b_2<Data> =
      RejectBundledAssignmentDataAdapter.d()

  data class Data(
    val rejectBundledAssignment: RejectBundledAssignment
  ) : a0_2.a_2

  /**
   * __typename is read alongside the fragment fields, which are mapped into
   * RejectBundledAssignmentsModel.
   */
  data class RejectBundledAssignment(
    val __typename: String,
    val rejectBundledAssignmentsAPIModel: RejectBundledAssignmentsModel
  )

  companion object {
    /**
     * The query text must list both fragment definitions it spreads, or the document is invalid.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation BundledAssignmentsRejectAssignment(${'$'}bundledAssignmentId: ID!, ${'$'}reason: Reason) { rejectBundledAssignment(input: { bundledAssignmentId: ${'$'}bundledAssignmentId reason: ${'$'}reason } ) { __typename ...RejectBundledAssignmentsAPIModel } }  fragment ErrorModel on UserError { message }  fragment RejectBundledAssignmentsAPIModel on RejectBundledAssignmentPayload { errors { __typename ...ErrorModel } }"
  }
}
