package app.graphql.adapters

import app.graphql.SubscriptionDetailQuery

/**
 * Maps the "logo" field; it is optional, so absence leaves null rather than failing.
 */
object LogoAdapter : ha.b_2<SubscriptionDetailQuery.Shop2> {
  private val FIELD_NAMES = listOf("logo")
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): SubscriptionDetailQuery.Shop2 {
    var logo: String? = null
    while (true) {
      // Any index other than 0 ends the loop, so reading stops when the reader reports no further
      // matching field.
      when (reader.a3(FIELD_NAMES)) {
        0 -> logo = ha.d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return SubscriptionDetailQuery.Shop2(logo)
  }

  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: SubscriptionDetailQuery.Shop2) {
    writer.Y("logo")
    ha.d_2.i.b(writer, customScalarAdapters, value.logo)
  }
}
