/*
 * Converts the LaasOrderDetail object of the view-courier-assignment mutation to and from JSON.
 * The object holds one required string, shopName.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation

object ShopNameAdapter3 : Adapter<ViewCourierAssignmentMutation.LaasOrderDetail> {
  private val RESPONSE_NAMES = listOf("shopName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.LaasOrderDetail {
    var _shopName: String? = null
    // The loop ends when selectName gives no listed index, and a repeated shopName key overwrites
    // the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _shopName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without shopName reaches this point with a null local, and the !! throws
    // NullPointerException.
    return ViewCourierAssignmentMutation.LaasOrderDetail(
      shopName = _shopName!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.LaasOrderDetail) {
    writer.name("shopName")
    StringAdapter.toJson(writer, customScalarAdapters, value.shopName)
  }
}
