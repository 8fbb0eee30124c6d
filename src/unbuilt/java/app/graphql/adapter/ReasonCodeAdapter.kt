package app.graphql.adapter

import app.graphql.input.CancelReasonSort
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes CancelReasonSort as its raw string form.
 */
public object ReasonCodeAdapter : b_2<CancelReasonSort> {
  override fun a(reader: f_2, customScalarAdapters: q_2): CancelReasonSort
      {
    // A null string from the reader throws here, so fromRawValue never receives null.
    val rawValue = reader.nextString()!!
    return CancelReasonSort.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CancelReasonSort,
  ) {
    writer.I(value.rawValue)
  }
}
