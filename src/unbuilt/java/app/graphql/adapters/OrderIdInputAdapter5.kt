package app.graphql.adapters

import app.graphql.LaasStackingSubOrderDetailQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Writes the variables of LaasStackingSubOrderDetailQuery. The adapter only writes, because these
 * values are never parsed from a response.
 */
object OrderIdInputAdapter5 : Adapter<LaasStackingSubOrderDetailQuery> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): LaasStackingSubOrderDetailQuery {
    // Reading is unsupported, and any call to it throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LaasStackingSubOrderDetailQuery
  ) {
    // orderId is required and is always written.
    writer.name("orderId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
  }
}
