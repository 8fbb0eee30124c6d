package app.graphql.adapter

import app.graphql.input.BillAction
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes BillAction as its raw string form.
 */
public object CancelReasonAdapter : b_2<BillAction> {
  override fun a(reader: f_2, customScalarAdapters: q_2): BillAction {
    // A null string from the reader throws here, before fromRawValue is called.
    val rawValue = reader.nextString()!!
    return BillAction.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: BillAction,
  ) {
    writer.I(value.rawValue)
  }
}
