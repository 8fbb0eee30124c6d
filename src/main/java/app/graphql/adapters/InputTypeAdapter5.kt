/*
 * Serializes the variables of AcceptCourierAssignmentMutation: toJson writes the single input
 * field through OfferInputAdapter, and fromJson always throws IllegalStateException, so this
 * adapter can only write.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.AcceptCourierAssignmentMutation
import app.graphql.adapter.OfferInputAdapter

object InputTypeAdapter5 : Adapter<AcceptCourierAssignmentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptCourierAssignmentMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptCourierAssignmentMutation
  ) {
    writer.name("input")
    // No nullable() wrapper is used, so value.input is written as a required object.
    OfferInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
