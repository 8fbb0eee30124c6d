/*
 * Serializes the variables of OrderPaymentFlowQuery as fields of a JSON object; reading them back
 * is refused, since fromJson always throws IllegalStateException. The five required values are
 * written every time, while the two optional ids are written only when they are set.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.OrderPaymentFlowQuery

object CostInputAdapter : Adapter<OrderPaymentFlowQuery> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): OrderPaymentFlowQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderPaymentFlowQuery
  ) {
    writer.name("itemCost")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.itemCost)
    writer.name("totalCost")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.totalCost)
    writer.name("latitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("longitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    writer.name("shopId")
    StringAdapter.toJson(writer, customScalarAdapters, value.shopId)
    // Optional.Absent leaves the key out entirely, while Optional.Present(null) still writes
    // "branchId": null; Present(42), for example, writes "branchId": 42. present() unwraps the
    // Present wrapper before NullableIntAdapter writes the inner value.
    if (value.branchId is Optional.Present) {
      writer.name("branchId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.branchId as Optional.Present<Int?>)
    }
    // Same rule as branchId: the key appears only for a Present value, and that includes a present
    // null.
    if (value.buyerPaymentOptionId is Optional.Present) {
      writer.name("buyerPaymentOptionId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.buyerPaymentOptionId as Optional.Present<Int?>)
    }
  }
}
