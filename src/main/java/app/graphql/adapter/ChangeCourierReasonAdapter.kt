/*
 * Converts OrderStatus3 to and from a JSON string, writing rawValue and reading through
 * OrderStatus3.fromRawValue; how an unknown string is treated depends on that function.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.OrderStatus3

public object ChangeCourierReasonAdapter : Adapter<OrderStatus3> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderStatus3
      {
    // The !! throws a NullPointerException when the reader returns null.
    val rawValue = reader.nextString()!!
    return OrderStatus3.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderStatus3,
  ) {
    writer.value(value.rawValue)
  }
}
