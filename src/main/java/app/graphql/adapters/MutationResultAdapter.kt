package app.graphql.adapters

import app.graphql.CreateOrderCallRecordMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads createOrderCallRecord: the echoed clientMutationId and an optional list of errors.
 */
object MutationResultAdapter : Adapter<CreateOrderCallRecordMutation.CreateOrderCallRecord> {
  private val RESPONSE_NAMES = listOf("clientMutationId", "errors")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CreateOrderCallRecordMutation.CreateOrderCallRecord {
    var clientMutationId: String? = null
    var errors: List<CreateOrderCallRecordMutation.Error>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> errors = MessageAdapter5.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateOrderCallRecordMutation.CreateOrderCallRecord(
      clientMutationId = clientMutationId,
      errors = errors,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateOrderCallRecordMutation.CreateOrderCallRecord,
  ) {
    writer.name("clientMutationId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    writer.name("errors")
    MessageAdapter5.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
