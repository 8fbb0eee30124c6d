/*
 * Reads and writes the root Data of GetOrderSupportQuery, made of an optional order object and a
 * required support object. Each nested object is delegated: DetailsSupportAdapter handles order
 * and allows JSON null, and HelpCenterAdapter2 handles support.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetOrderSupportQuery

object OrderSupportAdapter : Adapter<GetOrderSupportQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("order", "support")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOrderSupportQuery.Data {
    var _order: GetOrderSupportQuery.Order? = null
    var _support: GetOrderSupportQuery.SupportHelpCenter? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets order be JSON null, which support below does not allow.
        0 -> _order = DetailsSupportAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> _support = HelpCenterAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only support is checked with !!, so a response whose order key is missing still parses, with
    // order set to null.
    return GetOrderSupportQuery.Data(
      order = _order,
      support = _support!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetOrderSupportQuery.Data
  ) {
    writer.name("order")
    DetailsSupportAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)
    writer.name("support")
    HelpCenterAdapter2.obj().toJson(writer, customScalarAdapters, value.support)
  }
}
