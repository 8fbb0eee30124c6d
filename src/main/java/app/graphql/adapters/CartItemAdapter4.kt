/*
 * Converts a cart line (addons, itemName, quantity) between JSON and
 * DispatcherOrderDetailsQuery.Item, with every field optional.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery

object CartItemAdapter4 : Adapter<DispatcherOrderDetailsQuery.Item> {
  private val RESPONSE_NAMES = listOf("addons", "itemName", "quantity")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DispatcherOrderDetailsQuery.Item {
    var addons: String? = null
    var itemName: String? = null
    var quantity: Int? = null
    while (true) {
      // Each field uses a nullable adapter, so an explicit JSON null and a missing key both leave
      // the value null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> addons = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> itemName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There are no !! checks here, so {} yields Item(addons = null, itemName = null, quantity =
    // null). The adapters with required fields throw in that case.
    return DispatcherOrderDetailsQuery.Item(
      addons = addons,
      itemName = itemName,
      quantity = quantity
    )
  }

  /**
   * All three keys are written even when their values are null, so a null field comes out as an
   * explicit JSON null instead of being left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DispatcherOrderDetailsQuery.Item) {
    writer.name("addons")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.addons)
    writer.name("itemName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemName)
    writer.name("quantity")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
  }
}
