package app.graphql




import app.graphql.adapters.BundledAssignmentsRejectAssignmentMutationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.RejectBundledAssignmentDataAdapter
import app.graphql2.RejectBundledAssignmentsAPIModel
import app.graphql.input.RejectReason
import java.io.IOException

/**
 * Operation for rejecting a bundled assignment; reason is wrapped in Optional so it can be omitted.
 */
data class BundledAssignmentsRejectAssignmentMutation(
  val bundledAssignmentId: String,
  val reason: Optional<RejectReason?>
) : Mutation<BundledAssignmentsRejectAssignmentMutation.Data> {
  override fun name(): String = "BundledAssignmentsRejectAssignment"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  /**
   * Fixed hash identifying this operation; it has to change together with OPERATION_DOCUMENT.
   */
  override fun id(): String = "de5640cb4ef2b24f56c9d4d13c4aed8783b13b02bd9f3fb770340b9303288629"

  // GraphQL document of the operation
  override fun document(): String = OPERATION_DOCUMENT

  // Writes the operation variables
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BundledAssignmentsRejectAssignmentMutationAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter that reads the response data
  override fun adapter(): Adapter<Data> =
      RejectBundledAssignmentDataAdapter.obj()

  data class Data(
    val rejectBundledAssignment: RejectBundledAssignment
  ) : Mutation.Data

  /**
   * __typename is read alongside the fragment fields, which are mapped into
   * RejectBundledAssignmentsAPIModel.
   */
  data class RejectBundledAssignment(
    val __typename: String,
    val rejectBundledAssignmentsAPIModel: RejectBundledAssignmentsAPIModel
  )

  companion object {
    /**
     * The query text must list both fragment definitions it spreads, or the document is invalid.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation BundledAssignmentsRejectAssignment(${'$'}bundledAssignmentId: ID!, ${'$'}reason: Reason) { rejectBundledAssignment(input: { bundledAssignmentId: ${'$'}bundledAssignmentId reason: ${'$'}reason } ) { __typename ...RejectBundledAssignmentsAPIModel } }  fragment ErrorModel on UserError { message }  fragment RejectBundledAssignmentsAPIModel on RejectBundledAssignmentPayload { errors { __typename ...ErrorModel } }"
  }
}
