package app.graphql.adapters

import app.graphql.OrderPaymentFlowQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * Writes the variables of OrderPaymentFlowQuery. The adapter only writes, and reading throws.
 */
object CostInputAdapter : Adapter<OrderPaymentFlowQuery> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): OrderPaymentFlowQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The four doubles and shopId are always written. branchId and buyerPaymentOptionId are written
   * only when Optional.Present, so Absent leaves the key out entirely.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderPaymentFlowQuery
  ) {
    writer.name("itemCost")
    Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.itemCost)
    writer.name("totalCost")
    Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.totalCost)
    writer.name("latitude")
    Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("longitude")
    Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    writer.name("shopId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.shopId)
    if (value.branchId is Optional.Present) {
      writer.name("branchId")
      // Present may wrap null, which is written as an explicit JSON null. Absent leaves the key
      // out instead.
      Adapters.present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters,
          value.branchId as Optional.Present<Int?>)
    }
    if (value.buyerPaymentOptionId is Optional.Present) {
      writer.name("buyerPaymentOptionId")
      Adapters.present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters,
          value.buyerPaymentOptionId as Optional.Present<Int?>)
    }
  }
}
