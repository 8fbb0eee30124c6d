/*
 * Converts a cancel reason between JSON and CancelReasonQuery.CancelReason. fromJson collects six
 * fields in whatever order the response sends them and then builds the object, while toJson writes
 * them back in a fixed order. code and id go through StringAdapter and are required; the other
 * four use NullableStringAdapter and may be null or absent.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CancelReasonQuery

object CancellationReasonDataAdapter : Adapter<CancelReasonQuery.CancelReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CancelReasonQuery.CancelReason {
    var actionCode: String? = null
    var code: String? = null
    var id: String? = null
    var reason: String? = null
    var reasonDetail: String? = null
    var reasonEn: String? = null
    while (true) {
      // Each branch number is the position of its name in RESPONSE_NAMES, so reordering that list
      // without renumbering these branches would store values in the wrong fields. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> actionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> reasonDetail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> reasonEn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing code or id makes its !! throw, while missing nullable fields simply stay null.
    return CancelReasonQuery.CancelReason(
    actionCode = actionCode,
    code = code!!,
    id = id!!,
    reason = reason,
    reasonDetail = reasonDetail,
    reasonEn = reasonEn
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CancelReasonQuery.CancelReason,
  ) {
    // Every field is written, including nulls, so a null actionCode is emitted as an explicit JSON
    // null rather than left out.
    writer.name("actionCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionCode)
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("reason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    writer.name("reasonDetail")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reasonDetail)
    writer.name("reasonEn")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reasonEn)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "actionCode",
    "code",
    "id",
    "reason",
    "reasonDetail",
    "reasonEn"
  )
}
