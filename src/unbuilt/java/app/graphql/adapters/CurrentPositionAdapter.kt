package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.DradeLinStopBreakMutation
import app.graphql.adapter.LocationInputAdapter2

/**
 * Write-only adapter: the mutation's variables are serialized here, but reading them back from a
 * response is rejected.
 */
object CurrentPositionAdapter : Adapter<DradeLinStopBreakMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinStopBreakMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinStopBreakMutation) {
    // Only written when the optional value is present
    if (value.currentPosition is Optional.Present) {
      writer.name("currentPosition")
      // The existing comment already covers the presence check; this writes the present location
      // value through the nested adapter wrapping.
      LocationInputAdapter2.obj().nullable().present().toJson(writer, customScalarAdapters, value.currentPosition)
    }
  }
}
