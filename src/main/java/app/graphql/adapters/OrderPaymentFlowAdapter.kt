/*
 * Converts the top-level data of OrderPaymentFlowQuery, a required list of payment options,
 * between JSON and the model. Each list element is handled by CodeLabelOptionalAdapter, with obj()
 * handling each element's object and list() the surrounding array.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.OrderPaymentFlowQuery

object OrderPaymentFlowAdapter : Adapter<OrderPaymentFlowQuery.Data> {
  private val RESPONSE_KEYS = listOf("orderPaymentFlow")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderPaymentFlowQuery.Data {
    var orderPaymentFlow: List<OrderPaymentFlowQuery.OrderPaymentOption>? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> orderPaymentFlow =
            CodeLabelOptionalAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without orderPaymentFlow leaves the local null and the !! throws
    // NullPointerException; an empty array gives an empty list.
    return OrderPaymentFlowQuery.Data(
      orderPaymentFlow = orderPaymentFlow!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderPaymentFlowQuery.Data
  ) {
    writer.name("orderPaymentFlow")
    CodeLabelOptionalAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.orderPaymentFlow)
  }
}
