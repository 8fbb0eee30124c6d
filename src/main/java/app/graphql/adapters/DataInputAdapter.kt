/*
 * Serialises the variables of ToggleOfferAutoAcceptMutation as a single "input" key whose object
 * is written by ToggleInputAdapter; it only works in the outgoing direction.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ToggleOfferAutoAcceptMutation
import app.graphql.adapter.ToggleInputAdapter

object DataInputAdapter : Adapter<ToggleOfferAutoAcceptMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ToggleOfferAutoAcceptMutation {
    // Variables are only ever written, so any attempt to parse them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ToggleOfferAutoAcceptMutation
  ) {
    writer.name("input")
    ToggleInputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
