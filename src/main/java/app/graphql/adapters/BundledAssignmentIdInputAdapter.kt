/*
 * Serializes the operation's variables. toJson writes a single bundledAssignmentId string field
 * into the object the writer has open. fromJson always throws IllegalStateException, so these
 * variables can only be written and never parsed back.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BundledAssignmentsGetAssignmentQuery

object BundledAssignmentIdInputAdapter : Adapter<BundledAssignmentsGetAssignmentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsGetAssignmentQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only the name and its value; this method opens and closes no object itself.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsGetAssignmentQuery) {
    writer.name("bundledAssignmentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.bundledAssignmentId)
  }
}
