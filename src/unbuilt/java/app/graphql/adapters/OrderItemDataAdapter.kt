package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import graphql.Adapter3
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Adapter for one order line item; only quantity goes through a non-null adapter.
 */
object OrderItemDataAdapter : Adapter3<BuyerOrderDetailQuery.Item> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuyerOrderDetailQuery.Item {
    var addons: String? = null
    var itemName: String? = null
    var quantity: Int? = null
    var price: String? = null
    while (true) {
      // Indices follow RESPONSE_NAMES: 0 addons, 1 itemName, 2 quantity, 3 price.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> addons = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> itemName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // IntAdapter rejects a JSON null for quantity, yet an absent field still leaves it null.
        2 -> quantity = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> price = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.addons)
    writer.name("itemName")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemName)
    writer.name("quantity")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    writer.name("price")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.price)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "addons",
    "itemName",
    "quantity",
    "price"
  )
}
