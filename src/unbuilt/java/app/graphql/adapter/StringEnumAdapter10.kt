package app.graphql.adapter

import app.graphql.input.OfferStatus
import ha.Adapter
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps OfferStatus to and from its raw string form.
 */
public object StringEnumAdapter10 : Adapter<OfferStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OfferStatus {
    // A JSON null fails here; unknown strings are handed to safeValueOf.
    val rawValue = reader.nextString()!!
    return OfferStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OfferStatus,
  ) {
    writer.I(value.rawValue)
  }
}
