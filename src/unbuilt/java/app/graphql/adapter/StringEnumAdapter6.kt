package app.graphql.adapter

import app.graphql.input.MessageImageCategory
import ha.Adapter
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps MessageImageCategory to and from its raw string form.
 */
public object StringEnumAdapter6 : Adapter<MessageImageCategory> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MessageImageCategory {
    // A JSON null fails here; unknown strings are handed to safeValueOf.
    val rawValue = reader.nextString()!!
    return MessageImageCategory.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MessageImageCategory,
  ) {
    writer.I(value.rawValue)
  }
}
