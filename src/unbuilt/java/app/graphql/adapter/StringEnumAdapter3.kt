package app.graphql.adapter

import app.graphql.input.OrderStatus
import ha.Adapter
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps OrderStatus to and from its raw string form.
 */
public object StringEnumAdapter3 : Adapter<OrderStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderStatus {
    // A JSON null fails here; unknown strings are handed to safeValueOf.
    val rawValue = reader.nextString()!!
    return OrderStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderStatus,
  ) {
    writer.I(value.rawValue)
  }
}
