package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery.Data
import app.graphql.BuyerOrderDetailQuery.Offer
import app.graphql.BuyerOrderDetailQuery.Labels
import app.graphql.BuyerOrderDetailQuery.Me
import app.graphql.BuyerOrderDetailQuery.OrderWithStatus

object OrderDataAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf("labels", "order", "me", "offers")

  /**
   * Fields may arrive in any order; selectName maps each known name to its index in RESPONSE_NAMES
   * and returns a value outside 0..3 once the object ends, which breaks the loop.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var labels: Labels? = null
    var order: OrderWithStatus? = null
    var me: Me? = null
    var offers: List<Offer?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // labels is the only non-null field here; a missing or null value fails at the !! below.
        0 -> labels = OrderOffersAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> order = OrderStatusAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> me = MeAdapter10.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> offers =
            DeliveryOptionAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // labels!! throws if the response had no "labels" key, while order, me and offers stay null
    // when absent.
    return Data(
        labels = labels!!,
        order = order,
        me = me,
        offers = offers
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    writer.name("labels")
    OrderOffersAdapter.obj().toJson(writer, customScalarAdapters, value.labels)
    writer.name("order")
    OrderStatusAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.order)
    writer.name("me")
    MeAdapter10.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    writer.name("offers")
    DeliveryOptionAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.offers)
  }
}
