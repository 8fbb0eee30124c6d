/*
 * Round-trips OrderReceivingMode through a JSON string: toJson writes the value's rawValue, and
 * fromJson reads one string token and rebuilds the value with OrderReceivingMode.fromRawValue.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.OrderReceivingMode

public object CourierIdAdapter : Adapter<OrderReceivingMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderReceivingMode {
    // The !! makes a null read fail here with a NullPointerException instead of reaching
    // fromRawValue.
    val rawValue = reader.nextString()!!
    return OrderReceivingMode.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderReceivingMode,
  ) {
    writer.value(value.rawValue)
  }
}
