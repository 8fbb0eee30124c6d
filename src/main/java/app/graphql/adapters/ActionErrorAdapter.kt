package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ChangeCourierReasonQuery

/**
 * One reason of ChangeCourierReasonQuery; code and id are required, the other four are optional.
 */
object ActionErrorAdapter : Adapter<ChangeCourierReasonQuery.CancelReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChangeCourierReasonQuery.CancelReason {
    var actionCode: String? = null
    var code: String? = null
    var id: String? = null
    var reason: String? = null
    var reasonDetail: String? = null
    var reasonEn: String? = null
    while (true) {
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
    return ChangeCourierReasonQuery.CancelReason(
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
    value: ChangeCourierReasonQuery.CancelReason,
  ) {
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
