/*
 * Serializes the input of AcceptOfferMutation as JSON and supports writing only.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.AcceptOfferMutation
import app.graphql.adapter.OrderOfferInputAdapter

object InputAdapter2 : Adapter<AcceptOfferMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptOfferMutation {
    // Reading is not supported, so any call to fromJson throws whatever the reader holds.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptOfferMutation) {
    writer.name("input")
    // obj() wraps OrderOfferInputAdapter so that the input value is written as a nested JSON
    // object under the key input.
    OrderOfferInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

}
