package app.graphql.adapters

import g00.u_2
import app.graphql.HelpActionQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * helpAction is a required nested object, and its adapter is not wrapped to allow null.
 */
object HelpActionAdapter : b_2<HelpActionQuery.OrderDetails> {
  override fun a(reader: f_2, customScalarAdapters: q_2): HelpActionQuery.OrderDetails {
    var helpAction: HelpActionQuery.HelpAction? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> helpAction = d_2.d(OrderActionsAdapter).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if helpAction never appeared in the response.
    return HelpActionQuery.OrderDetails(
      helpAction = helpAction!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: HelpActionQuery.OrderDetails
  ) {
    writer.Y("helpAction")
    // Writing delegates the nested object to the same adapter that reads it.
    d_2.d(OrderActionsAdapter).b(writer, customScalarAdapters,
        value.helpAction)
  }

  private val RESPONSE_NAMES: List<String> = u_2.e("helpAction")
}
