package app.graphql.adapter

import app.graphql.input.ShiftStatus
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

// Reads and writes the enum by its raw string value.
object StatusScalarAdapter : b_2<ShiftStatus> {
  /**
   * A null string from the reader throws here, before fromRawValue sees any value.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2): ShiftStatus = ShiftStatus.fromRawValue(reader.nextString()!!)

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ShiftStatus,
  ) {
    writer.I(value.rawValue)
  }
}
