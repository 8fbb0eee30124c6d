package app.graphql.adapters

import app.graphql.GetOrderSupportQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.nullable
import ha.obj
import la.JsonReader
import la.JsonWriter

/**
 * Maps order-support data: an optional order and a required help-center support object.
 */
object OrderSupportAdapter : Adapter<GetOrderSupportQuery.Data2> {
  private val RESPONSE_NAMES: List<String> = listOf("order", "support")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOrderSupportQuery.Data2 {
    var _order: GetOrderSupportQuery.Order2? = null
    var _support: GetOrderSupportQuery.SupportHelpCenter? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // order may be JSON null or absent and then stays null.
        0 -> _order = nullable(obj(DetailsSupportAdapter)).fromJson(reader, customScalarAdapters)
        1 -> _support = obj(HelpCenterAdapter2).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // support has no null fallback, so its absence throws NullPointerException.
    return GetOrderSupportQuery.Data2(
      order = _order,
      support = _support!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetOrderSupportQuery.Data2
  ) {
    writer.name("order")
    nullable(obj(DetailsSupportAdapter)).toJson(writer, customScalarAdapters, value.order)
    writer.name("support")
    obj(HelpCenterAdapter2).toJson(writer, customScalarAdapters, value.support)
  }
}
