package app.graphql.adapter

import app.graphql.input.ShiftDayStatus
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

// Reads and writes the enum by its raw string value.
object ReasonScalarAdapterTwo : b_2<ShiftDayStatus> {
  /**
   * A null string from the reader throws here, before fromRawValue sees any value.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2): ShiftDayStatus = ShiftDayStatus.fromRawValue(reader.nextString()!!)

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ShiftDayStatus,
  ) {
    writer.I(value.rawValue)
  }
}
