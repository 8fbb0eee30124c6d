/*
 * Converts SubOrderDetailModel.Order2 to and from JSON. The id is a plain string, and
 * RefundMethodAdapter decodes status into OrderStatus2. The required screenLabels object is read
 * through OrderStatusDetailsAdapter, and the optional details object through ActionCardAdapter.
 * toJson writes the four fields in RESPONSE_NAMES order.
 */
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

internal object StatusDetailsAdapter : Adapter<SubOrderDetailModel.Order2> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Order2 {
    var id: String? = null
    var status: OrderStatus2? = null
    var screenLabels: SubOrderDetailModel.ScreenLabels? = null
    var details: SubOrderDetailModel.Details? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> status = RefundMethodAdapter.fromJson(reader, customScalarAdapters)
        2 -> screenLabels = OrderStatusDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null pass through as null; any other value goes to obj(), which
        // reads the nested object.
        3 -> details = ActionCardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The id, status and screenLabels fields are required and throw NullPointerException when
    // absent, while details stays null if its key is missing or null.
    return SubOrderDetailModel.Order2(
      id = id!!,
      status = status!!,
      screenLabels = screenLabels!!,
      details = details
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Order2) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("status")
    RefundMethodAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("screenLabels")
    OrderStatusDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.screenLabels)
    writer.name("details")
    // This mirrors the read chain, so a null details is written as JSON null.
    ActionCardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
  }

  private val RESPONSE_NAMES = listOf("id", "status", "screenLabels", "details")
}
