/*
 * Describes a GraphQL mutation that rejects a courier assignment and takes a single RejectInput
 * variable. The Apollo runtime reads the text from document(), writes the input through
 * serializeVariables, and parses the reply through adapter() into Data. The payload in Data
 * carries an optional client mutation id and an optional list of error messages.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InputObjectAdapter
import app.graphql.adapters.RejectCourierAssignmentAdapter
import app.graphql.input.RejectInput
import java.io.IOException

data class RejectCourierAssignmentMutation(val input: RejectInput) : Mutation<RejectCourierAssignmentMutation.Data> {
  // Operation document
  override fun document(): String = RejectCourierAssignmentMutation.document

  override fun name(): String = "RejectCourierAssignment"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun id(): String = "ea2c9637e22e41947e362f2b9b89e375872fde395900d0a2d6f5a31e71ae8315"

  // Writes the operation variables
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = InputObjectAdapter.toJson(writer, customScalarAdapters, this)

  // Response adapter
  override fun adapter(): Adapter<RejectCourierAssignmentMutation.Data> = RejectCourierAssignmentAdapter.obj()

  data class Data(val rejectCourierAssignment: RejectCourierAssignmentPayload) : Mutation.Data

  /**
   * The payload has no result object, so errors is the only field that reports the outcome; both
   * null and an empty list carry no messages.
   */
  data class RejectCourierAssignmentPayload(val clientMutationId: String?, val errors: List<Error>?)

  data class Error(val message: String)

  companion object {
    val document: String
      get() = """mutation RejectCourierAssignment(${'$'}input: RejectInput!) { rejectCourierAssignment(input: ${'$'}input) { clientMutationId errors { message } } }"""
  }
}
