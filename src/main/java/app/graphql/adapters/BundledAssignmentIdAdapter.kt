/*
 * Serializes the variables of BundledAssignmentsViewAssignmentMutation. Only writing is supported,
 * because the mutation object is an input and is never read back from a response.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import app.graphql.BundledAssignmentsViewAssignmentMutation

object BundledAssignmentIdAdapter : Adapter<BundledAssignmentsViewAssignmentMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsViewAssignmentMutation {
      // Any attempt to parse this type from JSON fails at once with an IllegalStateException,
      // before the reader is touched.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsViewAssignmentMutation) {
      writer.name("bundledAssignmentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.bundledAssignmentId)
    }
  }
