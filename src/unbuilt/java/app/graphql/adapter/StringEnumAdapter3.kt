package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.OrderStatus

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
    writer.value(value.rawValue)
  }
}
