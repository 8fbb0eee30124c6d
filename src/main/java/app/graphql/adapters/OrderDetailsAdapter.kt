/*
 * Converts an order summary between JSON and CaltaVanDetailsQuery.OrderSummary2. details goes to
 * OrderDataAdapter2, status to RefundMethodAdapter and support to TypenameWrapperAdapter2, and the
 * JSON key id maps to the Kotlin property orderId in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery
import app.graphql.adapter.RefundMethodAdapter
import app.graphql.input.OrderStatus2

object OrderDetailsAdapter : Adapter<CaltaVanDetailsQuery.OrderSummary2> {
  private val RESPONSE_NAMES = listOf("details", "id", "status", "support")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.OrderSummary2 {
    var details: CaltaVanDetailsQuery.Details? = null
    var orderId: String? = null
    var status: OrderStatus2? = null
    var support: CaltaVanDetailsQuery.Support? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // details is the only optional field, so a JSON null or a missing key leaves it null.
        0 -> details = OrderDataAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> orderId = StringAdapter.fromJson(reader, customScalarAdapters)
        // RefundMethodAdapter gives the OrderStatus2 value stored in status, and toJson uses it
        // again for the reverse direction.
        2 -> status = RefundMethodAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) is the buffered form of the object wrapper, and toJson uses the same form so
        // that reading and writing agree.
        3 -> support = TypenameWrapperAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // orderId, status and support are required; for example, a response with only id and status
    // fails on support!!.
    return CaltaVanDetailsQuery.OrderSummary2(
      details = details,
      orderId = orderId!!,
      status = status!!,
      support = support!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.OrderSummary2) {
    writer.name("details")
    OrderDataAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("status")
    RefundMethodAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("support")
    TypenameWrapperAdapter2.obj(true).toJson(writer, customScalarAdapters, value.support)
  }
}
