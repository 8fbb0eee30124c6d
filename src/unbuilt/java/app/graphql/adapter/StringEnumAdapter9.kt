package app.graphql.adapter

import app.graphql.input.BannerTarget
import ha.Adapter
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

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
    writer.I(value.rawValue)
  }
}
