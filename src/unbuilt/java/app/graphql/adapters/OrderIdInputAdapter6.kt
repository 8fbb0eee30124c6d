package app.graphql.adapters

import app.graphql.HelpActionQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.StringAdapter
import la.JsonReader
import la.JsonWriter

object OrderIdInputAdapter6 : Adapter<HelpActionQuery> {
  /**
   * Query variables are only serialized; parsing this type from a response is never valid and
   * throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HelpActionQuery = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HelpActionQuery,
  ) {
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
  }
}
