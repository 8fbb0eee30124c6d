package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.BannerTarget

/**
 * Maps BannerTarget to and from its raw string form.
 */
public object StringEnumAdapter9 : Adapter<BannerTarget> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BannerTarget {
    // A JSON null fails here; unknown strings are handed to safeValueOf.
    val rawValue = reader.nextString()!!
    return BannerTarget.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BannerTarget,
  ) {
    writer.value(value.rawValue)
  }
}
