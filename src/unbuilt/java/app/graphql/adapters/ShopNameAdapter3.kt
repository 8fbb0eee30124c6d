package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for LaasOrderDetail in this mutation, which selects only a required shopName.
 */
object ShopNameAdapter3 : Adapter<ViewCourierAssignmentMutation.LaasOrderDetail> {
  private val RESPONSE_NAMES = listOf("shopName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.LaasOrderDetail {
    var _shopName: String? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> _shopName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or null-skipped shopName throws a NullPointerException.
    return ViewCourierAssignmentMutation.LaasOrderDetail(
      shopName = _shopName!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.LaasOrderDetail) {
    writer.Y("shopName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.shopName)
  }
}
