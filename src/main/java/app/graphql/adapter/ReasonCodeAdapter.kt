/*
 * Maps CancelReasonSort to and from a JSON string: toJson writes rawValue, and fromJson reads one
 * string and passes it to CancelReasonSort.fromRawValue.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.CancelReasonSort

public object ReasonCodeAdapter : Adapter<CancelReasonSort> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonSort
      {
    // The !! throws a NullPointerException if the reader returns null here.
    val rawValue = reader.nextString()!!
    return CancelReasonSort.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CancelReasonSort,
  ) {
    writer.value(value.rawValue)
  }
}
