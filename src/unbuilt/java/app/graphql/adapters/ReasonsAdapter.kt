package app.graphql.adapters

import g00.u_2
import app.graphql.GetCancelLabelsAndReasonsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Both lists are required, and each element is a non-null string. An empty list is accepted.
 */
object ReasonsAdapter : b_2<GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons> {
  override fun a(reader: f_2, customScalarAdapters: q_2): GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons {
    var reasons: List<String>? = null
    var reasonsEn: List<String>? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        // The list adapter wraps the non-null string adapter, so a null element inside the list is
        // a read error.
        0 -> reasons = d_2.a(d_2.a).a(reader, customScalarAdapters)
        1 -> reasonsEn = d_2.a(d_2.a).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if either list is absent from the response.
    return GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons(
      reasons = reasons!!,
      reasonsEn = reasonsEn!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons
  ) {
    writer.Y("reasons")
    d_2.a(d_2.a).b(writer, customScalarAdapters, value.reasons)
    writer.Y("reasonsEn")
    d_2.a(d_2.a).b(writer, customScalarAdapters, value.reasonsEn)
  }

  private val RESPONSE_NAMES: List<String> = u_2.p("reasons", "reasonsEn")
}
