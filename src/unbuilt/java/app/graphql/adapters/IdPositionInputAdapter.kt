package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.DradeLinStartManuallyMutation
import app.graphql.adapter.LocationInputAdapter2

/**
 * Writes the start manually mutation variables: id always, then currentPosition only when
 * supplied.
 */
object IdPositionInputAdapter : Adapter<DradeLinStartManuallyMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DradeLinStartManuallyMutation {
    // Input variables are never parsed from a response, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DradeLinStartManuallyMutation
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.currentPosition is Optional.Present) {
      writer.name("currentPosition")
      LocationInputAdapter2.obj().present().toJson(writer,
          customScalarAdapters, value.currentPosition)
    }
  }
}
