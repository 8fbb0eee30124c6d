/*
 * Builds GetSupportOrdersQuery.Orders from a required pageInfo object and an optional list of
 * optional active orders, and writes both back in the same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetSupportOrdersQuery

object PageInfoOrderAdapter : Adapter<GetSupportOrdersQuery.Orders> {
  private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "activeOrder")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetSupportOrdersQuery.Orders {
    var pageInfo: GetSupportOrdersQuery.PageInfo? = null
    var activeOrder: List<GetSupportOrdersQuery.ActiveOrder?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the pageInfo object before TypenameWrapperAdapter6 reads it, which
        // lets that adapter rewind within it.
        0 -> pageInfo = TypenameWrapperAdapter6.obj(true).fromJson(reader, customScalarAdapters = customScalarAdapters)
        // Read from the outside in: the field may be null; otherwise it is a JSON array whose
        // elements may each be null. For example, [null, {...}] gives a two-element list with a
        // null first entry.
        1 -> activeOrder = SupportTicketAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters =
            customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // pageInfo is required and its !! throws when the key was missing, while an absent activeOrder
    // simply stays null.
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
    TypenameWrapperAdapter6.obj(true).toJson(writer, customScalarAdapters = customScalarAdapters, value = value.pageInfo)
    writer.name("activeOrder")
    SupportTicketAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters = customScalarAdapters,
        value = value.activeOrder)
  }
}
