package app.graphql

import app.graphql.adapters.InputObjectAdapter
import app.graphql.adapters.RejectCourierAssignmentAdapter
import ha.a0_2
import ha.b_2
import ha.d
import ha.q_2
import app.graphql.input.RejectInput
import java.io.IOException
import la.g_2

/**
 * Mutation that rejects a courier assignment; equality and hashing follow the input value.
 */
data class RejectCourierAssignmentMutation(val input: RejectInput) : a0_2<RejectCourierAssignmentMutation.Data> {
  // Operation document
  override fun c(): String = RejectCourierAssignmentMutation.document

  override fun name(): String = "RejectCourierAssignment"

  /**
   * Fixed hash sent as the operation id; it must match the document text below.
   */
  override fun id(): String = "ea2c9637e22e41947e362f2b9b89e375872fde395900d0a2d6f5a31e71ae8315"

  // Writes the operation variables
  @Throws(IOException::class)
  override fun a(writer: g_2, customScalarAdapters: q_2): Unit = InputObjectAdapter.toJson(writer, customScalarAdapters, this)

  // Response adapter
  override fun b(): b_2<RejectCourierAssignmentMutation.Data> = RejectCourierAssignmentAdapter.d(false)

  data class Data(val rejectCourierAssignment: RejectCourierAssignment) : a0_2.a_2

  /**
   * A null or empty errors list is the only failure signal the response carries.
   */
  data class RejectCourierAssignment(val clientMutationId: String?, val errors: List<Error>?)

  data class Error(val message: String)

  companion object {
    val document: String
      get() = """mutation RejectCourierAssignment(${'$'}input: RejectInput!) { rejectCourierAssignment(input: ${'$'}input) { clientMutationId errors { message } } }"""
  }
}
