package app.graphql.adapter

import app.graphql.input.BuyerCourierMode
import ha.Adapter
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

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
    writer.I(value.rawValue)
  }
}
