package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

/**
 * Adapter for one order line item; only quantity goes through a non-null adapter.
 */
object OrderItemDataAdapter : Adapter<BuyerOrderDetailQuery.Item> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuyerOrderDetailQuery.Item {
    var addons: String? = null
    var itemName: String? = null
    var quantity: Int? = null
    var price: String? = null
    while (true) {
      // Indices follow RESPONSE_NAMES: 0 addons, 1 itemName, 2 quantity, 3 price.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> addons = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> itemName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> price = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Nothing here is asserted non-null, so missing fields pass through as null.
    return BuyerOrderDetailQuery.Item(
    addons = addons,
    itemName = itemName,
    quantity = quantity,
    price = price
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BuyerOrderDetailQuery.Item,
  ) {
    writer.name("addons")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.addons)
    writer.name("itemName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemName)
    writer.name("quantity")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    writer.name("price")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.price)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "addons",
    "itemName",
    "quantity",
    "price"
  )
}
