package app.graphql.adapters

import g00.u_2
import app.graphql.GetSupportOrdersQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Both name and logo are required non-null strings.
 */
object NamedLogoOwnerAdapter : b_2<GetSupportOrdersQuery.Shop2> {
  override fun a(reader: f_2, customScalarAdapters: q_2): GetSupportOrdersQuery.Shop2 {
    var name: String? = null
    var logo: String? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> name = d_2.a.a(reader, customScalarAdapters)
        1 -> logo = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if either field is missing, even when the other one is present.
    return GetSupportOrdersQuery.Shop2(
      name = name!!,
      logo = logo!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: GetSupportOrdersQuery.Shop2
  ) {
    writer.Y("name")
    d_2.a.b(writer, customScalarAdapters, value.name)
    writer.Y("logo")
    d_2.a.b(writer, customScalarAdapters, value.logo)
  }

  /**
   * The position of each name is the index the reader matches on.
   */
  private val RESPONSE_NAMES: List<String> = u_2.p("name", "logo")
}
