package app.graphql.adapters

import app.graphql.CancelOrderMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads cancelOrder: an optional list of errors and the optional refund that succeeded.
 */
object RefundResultAdapter : Adapter<CancelOrderMutation.CancelOrder> {
  private val RESPONSE_NAMES = listOf("errors", "successfullRefund")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CancelOrderMutation.CancelOrder {
    var errors: List<CancelOrderMutation.Error>? = null
    var successfullRefund: CancelOrderMutation.SuccessfullRefund? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> errors = ErrorMessageAdapter3.obj().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> successfullRefund = ButtonCardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CancelOrderMutation.CancelOrder(
      errors = errors,
      successfullRefund = successfullRefund,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CancelOrderMutation.CancelOrder,
  ) {
    writer.name("errors")
    ErrorMessageAdapter3.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    writer.name("successfullRefund")
    ButtonCardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.successfullRefund)
  }
}
