/*
 * Serializes RejectOfferMutation by writing its input value under the key input through
 * RejectOfferInputAdapter wrapped in obj(). Reading is rejected.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.RejectOfferMutation
import app.graphql.adapter.RejectOfferInputAdapter

object NestedInputAdapter : Adapter<RejectOfferMutation> {
  /**
   * Calling this always throws IllegalStateException from error().
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectOfferMutation = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RejectOfferMutation,
  ) {
    // No beginObject is written here, so the caller must have opened the enclosing JSON object
    // first.
    writer.name("input")
    RejectOfferInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
