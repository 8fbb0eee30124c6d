/*
 * Converts the data of the cancel-order mutation between JSON and Data. Its one required field,
 * cancelOrder, is read and written through RefundResultAdapter wrapped by obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CancelOrderMutation.CancelOrder
import app.graphql.CancelOrderMutation.Data

object CancelOrderDataAdapter : Adapter<Data> {
  /**
   * Each name's index in this list is its branch number in fromJson, so cancelOrder must stay at
   * 0.
   */
  private val RESPONSE_NAMES = listOf("cancelOrder")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var cancelOrder: CancelOrder? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cancelOrder =
            RefundResultAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws when the response had no cancelOrder key, because the variable then stays
    // null.
    return Data(
        cancelOrder = cancelOrder!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    writer.name("cancelOrder")
    RefundResultAdapter.obj().toJson(writer, customScalarAdapters, value.cancelOrder)
  }
}
