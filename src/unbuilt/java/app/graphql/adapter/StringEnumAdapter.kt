package app.graphql.adapter

import app.graphql.input.IntercomConversationStatus
import ha.Adapter
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps IntercomConversationStatus to and from its raw string form.
 */
public object StringEnumAdapter : Adapter<IntercomConversationStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IntercomConversationStatus {
    // A JSON null fails here; unknown strings are handed to safeValueOf.
    val rawValue = reader.nextString()!!
    return IntercomConversationStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IntercomConversationStatus,
  ) {
    writer.I(value.rawValue)
  }
}
