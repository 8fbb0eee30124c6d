package app.graphql.adapters

import com.prilaria.GetUserDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes a Node as an identifier/value pair of strings, both required.
 */
object IdentifierValueAdapter: b_2<GetUserDetailsQuery.Node> {
    override fun a(reader: f_2, customScalarAdapters: q_2): GetUserDetailsQuery.Node {
        var _identifier: String? = null
        var _value: String? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES, so the list order and these branches
            // must change together.
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> _identifier = d_2.a.a(reader, customScalarAdapters)
                1 -> _value = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if either key was missing.
        return GetUserDetailsQuery.Node(
            identifier = _identifier!!,
            value = _value!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: GetUserDetailsQuery.Node) {
        writer.Y("identifier")
        d_2.a.b(writer, customScalarAdapters, value.identifier)
        writer.Y("value")
        d_2.a.b(writer, customScalarAdapters, value.value)
    }

    private val RESPONSE_NAMES = listOf("identifier", "value")
}
