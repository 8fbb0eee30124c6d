/*
 * Writes a DradeLinBookShiftInput as GraphQL variable JSON: the required id first, then
 * clientMutationId only when it is Optional.Present. Only field names and values are emitted, so
 * the caller must already have begun the enclosing object.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.DradeLinBookShiftInput

object ArrivalInputAdapter : Adapter<DradeLinBookShiftInput> {
  /**
   * Reading is unsupported, and any call throws IllegalStateException.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DradeLinBookShiftInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DradeLinBookShiftInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Optional field: written only when a value is present.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      // present() unwraps the Optional, so Present(null) writes an explicit JSON null while Absent
      // leaves the key out entirely.
      NullableStringAdapter.present()
        .toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
