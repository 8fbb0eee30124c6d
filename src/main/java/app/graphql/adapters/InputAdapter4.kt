/*
 * Serializes CreateGuestConversationMutation by writing its input value under the key input with
 * ReasonInputAdapter wrapped in obj(). Reading is rejected.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CreateGuestConversationMutation
import app.graphql.adapter.ReasonInputAdapter

object InputAdapter4 : Adapter<CreateGuestConversationMutation> {
  /**
   * Calling this always throws IllegalStateException from error().
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGuestConversationMutation = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateGuestConversationMutation,
  ) {
    // A name is emitted with no surrounding object, so the caller must already have begun the
    // enclosing JSON object.
    writer.name("input")
    ReasonInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
