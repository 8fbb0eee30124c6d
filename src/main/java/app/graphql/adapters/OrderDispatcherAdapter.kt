/*
 * Converts the labels object of DispatcherOrderDetailsQuery, which nests an optional order and a
 * required orderDispatcher, between JSON and DispatcherOrderDetailsQuery.Labels. Both nested
 * objects go to other adapters wrapped in obj(), and toJson writes order before orderDispatcher.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DispatcherOrderDetailsQuery

object OrderDispatcherAdapter : Adapter<DispatcherOrderDetailsQuery.Labels> {
  private val RESPONSE_NAMES = listOf("order", "orderDispatcher")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DispatcherOrderDetailsQuery.Labels {
    var order: DispatcherOrderDetailsQuery.Order? = null
    var orderDispatcher: DispatcherOrderDetailsQuery.OrderDispatcher? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null for order come back as null instead of reaching
        // DeliveryOptionsAdapter.
        0 -> order = DeliveryOptionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> orderDispatcher = RejectSettingsAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent order stays null, but an absent orderDispatcher makes !! throw a
    // NullPointerException.
    return DispatcherOrderDetailsQuery.Labels(
      order = order,
      orderDispatcher = orderDispatcher!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DispatcherOrderDetailsQuery.Labels) {
    writer.name("order")
    // A null order is written as a JSON null under its key.
    DeliveryOptionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)

    writer.name("orderDispatcher")
    RejectSettingsAdapter2.obj().toJson(writer, customScalarAdapters, value.orderDispatcher)
  }

}
