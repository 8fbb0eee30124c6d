package app.graphql2




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.RefundMethodAdapter
import app.graphql.input.OrderStatus2

/**
 * Maps a SubOrder object; "details" is the only field allowed to be absent or null.
 */
object TicketAdapter: Adapter<LaasParentModel.SubOrder> {
  private val RESPONSE_NAMES = listOf("id", "status", "screenLabels",
      "details")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): LaasParentModel.SubOrder {
    var id: String? = null
    var status: OrderStatus2? = null
    var screenLabels: LaasParentModel.ScreenLabels? = null
    var details: LaasParentModel.Details1? = null
    while (true) {
      // Each returned index is a position in RESPONSE_NAMES, so reordering that list without
      // reordering these branches would route values into the wrong variables.
      when (reader.selectName(RESPONSE_NAMES)) {
       0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
       // Status is decoded with RefundMethodAdapter, which yields an OrderStatus2 here.
       1 -> status = RefundMethodAdapter.fromJson(reader, customScalarAdapters)
       2 -> screenLabels = OrderStatusAdapter3.obj().fromJson(reader,
           customScalarAdapters)
       3 -> details =
           OrderSummaryAdapter.obj().nullable().fromJson(reader,
          customScalarAdapters)
        else -> break
      }
    }
    // Missing "id", "status" or "screenLabels" makes the matching !! throw; a missing "details"
    // stays null.
    return LaasParentModel.SubOrder(
      id = id!!, status = status!!,
      screenLabels = screenLabels!!, details = details)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LaasParentModel.SubOrder,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("status")
    RefundMethodAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("screenLabels")
    OrderStatusAdapter3.obj().toJson(writer, customScalarAdapters,
        value.screenLabels)
    writer.name("details")
    // The nullable wrapper lets a null details value be written as well as read.
    OrderSummaryAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.details)
  }
}
