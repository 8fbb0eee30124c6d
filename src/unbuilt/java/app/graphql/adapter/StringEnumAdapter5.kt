package app.graphql.adapter

import app.graphql.input.MessageCategory
import ha.Adapter
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps MessageCategory to and from its raw string form.
 */
public object StringEnumAdapter5 : Adapter<MessageCategory> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MessageCategory {
    // A JSON null fails here; unknown strings are handed to safeValueOf.
    val rawValue = reader.nextString()!!
    return MessageCategory.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MessageCategory,
  ) {
    writer.I(value.rawValue)
  }
}
