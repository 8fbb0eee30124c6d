/*
 * Maps a Labels object holding one optional "order" field, delegating it to PaymentAdapter wrapped
 * in obj() for the nested object and nullable() for a JSON null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BonusDetailQuery

object OrderQueryAdapter : Adapter<BonusDetailQuery.Labels> {
  private val RESPONSE_NAMES = listOf("order")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BonusDetailQuery.Labels {
    var order: BonusDetailQuery.Order2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> order = PaymentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! here, so a response without "order", or with "order": null, still builds Labels with a
    // null order.
    return BonusDetailQuery.Labels(order)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BonusDetailQuery.Labels
  ): Unit {
    // With a null order, nullable() writes a JSON null after the name.
    writer.name("order")
    PaymentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)
  }
}
