package app.graphql.adapter

import app.graphql.input.RejectReason
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes RejectReason as its raw string form.
 */
public object AssignmentReasonAdapter : b_2<RejectReason> {
  override fun a(reader: f_2, customScalarAdapters: q_2): RejectReason
      {
    // A null string from the reader throws here, so fromRawValue never receives null.
    val rawValue = reader.nextString()!!
    return RejectReason.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: RejectReason,
  ) {
    writer.I(value.rawValue)
  }
}
