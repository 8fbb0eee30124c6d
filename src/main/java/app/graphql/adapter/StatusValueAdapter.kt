/*
 * Converts UpdateSubscriptionPaymentStatus to and from a JSON string; UpdateStatusInputAdapter
 * calls its toJson to write the status field.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.UpdateSubscriptionPaymentStatus

public object StatusValueAdapter : Adapter<UpdateSubscriptionPaymentStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSubscriptionPaymentStatus {
    // The string read must not be null, or the !! throws a NullPointerException; the lookup itself
    // is done by UpdateSubscriptionPaymentStatus.fromRawValue.
    val rawValue = reader.nextString()!!
    return UpdateSubscriptionPaymentStatus.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSubscriptionPaymentStatus,
  ) {
    writer.value(value.rawValue)
  }
}
