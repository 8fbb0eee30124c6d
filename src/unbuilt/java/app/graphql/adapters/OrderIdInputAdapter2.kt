package app.graphql.adapters

import app.graphql.BonusDetailQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.NullableStringAdapter
import ha.Optional
import ha.present
import la.JsonReader
import la.JsonWriter

/**
 * Serializes the variables of BonusDetailQuery; the type is only ever sent, never parsed.
 */
object OrderIdInputAdapter2 : Adapter<BonusDetailQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BonusDetailQuery {
    // Variables are sent to the server only, so reading them back is a programming error and
    // always throws.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BonusDetailQuery,
  ) {
    val `$orderId` = value.orderId
    // An absent Optional writes no key at all, which differs from writing "orderId": null; a
    // Present holding null still writes null.
    if (`$orderId` is Optional.Present) {
      writer.name("orderId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$orderId`)
    }
  }
}
