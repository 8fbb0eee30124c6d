package app.graphql.adapters

import app.graphql.CancelReasonQuery
import graphql.Adapter3
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Adapter for one cancellation reason; code and id are required, the other four fields are
 * optional.
 */
object CancellationReasonDataAdapter : Adapter3<CancelReasonQuery.CancelReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CancelReasonQuery.CancelReason {
    var actionCode: String? = null
    var code: String? = null
    var id: String? = null
    var reason: String? = null
    var reasonDetail: String? = null
    var reasonEn: String? = null
    while (true) {
      // Indices 0 to 5 follow RESPONSE_NAMES; reordering that list without renumbering these
      // branches would fill the wrong fields.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> actionCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // code and id use the non-null StringAdapter, so an explicit null fails while reading.
        1 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> reason = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> reasonDetail = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> reasonEn = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only code and id are asserted; a reason with just those two fields yields null for
    // actionCode, reason, reasonDetail and reasonEn.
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
    writer.name("actionCode")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionCode)
    writer.name("code")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("reason")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    writer.name("reasonDetail")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.reasonDetail)
    writer.name("reasonEn")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.reasonEn)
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
