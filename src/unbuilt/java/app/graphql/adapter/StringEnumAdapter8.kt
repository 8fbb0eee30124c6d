package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.BuyerCourierMode

/**
 * Maps BuyerCourierMode to and from its raw string form.
 */
public object StringEnumAdapter8 : Adapter<BuyerCourierMode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuyerCourierMode {
    // A JSON null fails here; unknown strings are handed to safeValueOf.
    val rawValue = reader.nextString()!!
    return BuyerCourierMode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BuyerCourierMode,
  ) {
    writer.value(value.rawValue)
  }
}
