/*
 * Converts VerificationStatus to and from a JSON string, writing rawValue and reading with
 * VerificationStatus.fromRawValue.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.VerificationStatus

public object OtpCodeAdapter : Adapter<VerificationStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerificationStatus
      {
    // nextString must yield a non-null string, since the !! turns null into a NullPointerException
    // before fromRawValue runs.
    val rawValue = reader.nextString()!!
    return VerificationStatus.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerificationStatus,
  ) {
    writer.value(value.rawValue)
  }
}
