package app.graphql.adapter

import app.graphql.input.CourierStatuses
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

// Reads and writes the enum by its raw string value.
object ZoneScalarAdapter : b_2<CourierStatuses> {
  /**
   * A null string from the reader throws here, before fromRawValue sees any value.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2): CourierStatuses = CourierStatuses.fromRawValue(reader.nextString()!!)

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: CourierStatuses,
  ) {
    // Writes the raw value so that a read gives the same enum back.
    writer.I(value.rawValue)
  }
}
