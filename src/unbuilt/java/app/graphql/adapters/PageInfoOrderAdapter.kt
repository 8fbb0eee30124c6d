package app.graphql.adapters

import app.graphql.GetSupportOrdersQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object PageInfoOrderAdapter : Adapter<GetSupportOrdersQuery.Orders> {
  private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "activeOrder")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetSupportOrdersQuery.Orders {
    var pageInfo: GetSupportOrdersQuery.PageInfo? = null
    var activeOrder: List<GetSupportOrdersQuery.ActiveOrder2?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true flag is passed to obj on both read and write, so the two sides treat pageInfo
        // the same way.
        0 -> pageInfo = Adapters.obj(TypenameWrapperAdapter6, true).fromJson(reader, customScalarAdapters = customScalarAdapters)
        // Three layers: the list itself may be null, and each element may be null too. For example
        // [null, {…}] keeps a null entry at index 0.
        1 -> activeOrder = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SupportTicketAdapter)))).fromJson(reader, customScalarAdapters =
            customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // Only pageInfo is required. A missing activeOrder leaves the field null rather than an empty
    // list.
    return GetSupportOrdersQuery.Orders(
        pageInfo = pageInfo!!,
        activeOrder = activeOrder
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSupportOrdersQuery.Orders,
  ) {
    writer.name("pageInfo")
    Adapters.obj(TypenameWrapperAdapter6, true).toJson(writer, customScalarAdapters = customScalarAdapters, value = value.pageInfo)
    writer.name("activeOrder")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SupportTicketAdapter)))).toJson(writer, customScalarAdapters = customScalarAdapters,
        value = value.activeOrder)
  }
}
