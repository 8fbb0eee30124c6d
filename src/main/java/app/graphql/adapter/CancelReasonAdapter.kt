/*
 * Reads and writes BillAction as a single JSON string: toJson emits rawValue, and fromJson passes
 * the string it reads to BillAction.fromRawValue.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.BillAction

public object CancelReasonAdapter : Adapter<BillAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillAction {
    // The !! throws a NullPointerException if the reader yields null.
    val rawValue = reader.nextString()!!
    return BillAction.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BillAction,
  ) {
    writer.value(value.rawValue)
  }
}
