package app.graphql.adapters

import com.prilaria.GetUserDetailsQuery
import graphql.IdentifierValue
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Holds a list of settings nodes, where both the list and each element may be null.
 */
object NodesAdapter2 : b_2<GetUserDetailsQuery.Settings2> {
  private val FIELD_NAMES: List<String> = listOf("nodes")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      GetUserDetailsQuery.Settings2 {
    var nodes: List<IdentifierValue?>? = null
    loop@ while (true) {
      when (reader.a3(FIELD_NAMES)) {
        // The inner d_2.b lets individual elements be null, and the outer one lets the whole list
        // be null.
        0 -> nodes = d_2.b(d_2.a(d_2.b(d_2.d(IdentifierValueAdapter, false, 1, null))))
            .a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // nodes is not asserted, so a response without it gives a null list.
    return GetUserDetailsQuery.Settings2(nodes)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: GetUserDetailsQuery.Settings2,
  ) {
    writer.Y("nodes")
    d_2.b(d_2.a(d_2.b(d_2.d(IdentifierValueAdapter, false, 1, null)))).b(writer,
        customScalarAdapters, value.nodes)
  }
}
