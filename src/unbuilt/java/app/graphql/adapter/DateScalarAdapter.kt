package app.graphql.adapter

import app.graphql.input.CourierAssignmentViewSource
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

// Reads and writes the enum by its raw string value.
object DateScalarAdapter : b_2<CourierAssignmentViewSource> {
  /**
   * A null string from the reader throws here; the raw value is not checked before fromRawValue
   * gets it.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2): CourierAssignmentViewSource = CourierAssignmentViewSource.fromRawValue(reader.nextString()!!)

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: CourierAssignmentViewSource,
  ) {
    // Writes the raw value so that a read gives the same enum back.
    writer.I(value.rawValue)
  }
}
