package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object OrderInputAdapter2 : Adapter<CaltaVanDetailsQuery> {
  /**
   * This adapter only serializes variables; parsing a response with it always fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery) {
    // Writes only orderId2 under the key orderId; no other property of the query is sent.
    writer.name("orderId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.orderId2)
  }
}
