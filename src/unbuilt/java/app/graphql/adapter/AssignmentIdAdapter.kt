package app.graphql.adapter

import app.graphql.input.BillStatus
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes BillStatus as its raw string form.
 */
public object AssignmentIdAdapter : b_2<BillStatus> {
  override fun a(reader: f_2, customScalarAdapters: q_2): BillStatus {
    // A null string from the reader throws here, before fromRawValue is called.
    val rawValue = reader.nextString()!!
    return BillStatus.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: BillStatus,
  ) {
    writer.I(value.rawValue)
  }
}
