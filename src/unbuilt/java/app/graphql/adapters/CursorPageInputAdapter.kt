package app.graphql.adapters

import app.graphql.SupportComplaintsQuery
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Serializes the query variables only; reading this type from a response is not supported.
 */
object CursorPageInputAdapter : b_2<SupportComplaintsQuery> {
  override fun a(reader: f_2, customScalarAdapters: q_2):
      SupportComplaintsQuery {
    // Reading is refused because these values are only ever sent, never received.
    throw IllegalStateException("Input type used in output position")
  }

  // Only variables that carry a value are written.
  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: SupportComplaintsQuery,
  ) {
    // Variables that are not of type f0_2.c_2 are skipped entirely, so their keys never appear in
    // the output.
    if (value.openAfterCursor is f0_2.c_2) {
      writer.Y("openAfterCursor")
      d_2.e(d_2.i).b(writer, customScalarAdapters,
          value.openAfterCursor)
    }
    if (value.closedAfterCursor is f0_2.c_2) {
      writer.Y("closedAfterCursor")
      d_2.e(d_2.i).b(writer, customScalarAdapters,
          value.closedAfterCursor)
    }
    if (value.firstOpen is f0_2.c_2) {
      writer.Y("firstOpen")
      d_2.e(d_2.k).b(writer, customScalarAdapters,
          value.firstOpen)
    }
    if (value.firstClosed is f0_2.c_2) {
      writer.Y("firstClosed")
      d_2.e(d_2.k).b(writer, customScalarAdapters,
          value.firstClosed)
    }
  }
}
