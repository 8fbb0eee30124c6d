/*
 * Converts BillStatus values to and from their JSON string form: fromJson reads one string and
 * hands it to BillStatus.fromRawValue, and toJson writes the value's rawValue.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.BillStatus

public object AssignmentIdAdapter : Adapter<BillStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillStatus {
    // A JSON null makes the !! throw a NullPointerException.
    val rawValue = reader.nextString()!!
    return BillStatus.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BillStatus,
  ) {
    writer.value(value.rawValue)
  }
}
