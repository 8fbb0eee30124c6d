/*
 * Serializes the variables of CreateGuestUserMutation. toJson writes a single "input" field, and
 * fromJson always throws because this type is only ever written.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CreateGuestUserMutation
import app.graphql.adapter.LocaleInputAdapter

object InputTypeAdapter8 : Adapter<CreateGuestUserMutation> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CreateGuestUserMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateGuestUserMutation
  ) {
    writer.name("input")
    // obj() wraps LocaleInputAdapter so the value is written as its own nested JSON object.
    LocaleInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
