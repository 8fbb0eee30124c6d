/*
 * Encodes OrderStatus2 as its rawValue string and decodes one JSON string back through
 * OrderStatus2.fromRawValue.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.OrderStatus2

public object RefundMethodAdapter : Adapter<OrderStatus2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderStatus2
      {
    // A null read fails at the !! with a NullPointerException, before any lookup.
    val rawValue = reader.nextString()!!
    return OrderStatus2.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderStatus2,
  ) {
    writer.value(value.rawValue)
  }
}
