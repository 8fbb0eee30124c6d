/*
 * Encodes PayStatusColor as its rawValue string and decodes a JSON string back with
 * PayStatusColor.fromRawValue.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.PayStatusColor

public object OfferIdAdapter : Adapter<PayStatusColor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayStatusColor
      {
    // Reading a null makes the !! throw a NullPointerException; the rest of the mapping lives in
    // fromRawValue.
    val rawValue = reader.nextString()!!
    return PayStatusColor.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PayStatusColor,
  ) {
    writer.value(value.rawValue)
  }
}
