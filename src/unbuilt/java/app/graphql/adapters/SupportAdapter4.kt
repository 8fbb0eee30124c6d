package app.graphql.adapters

import app.graphql.CreateGuestUserMutation.Data
import app.graphql.CreateGuestUserMutation.Support
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Builds Data from the single "support" field.
 */
internal object SupportAdapter4 : b_2<Data> {
    private val FIELD_NAMES = listOf("support")

    override fun a(reader: f_2, customScalarAdapters: q_2): Data {
        var support: Support? = null

        loop@ while (true) {
            when (reader.a3(FIELD_NAMES)) {
                // CreateGuestUserDataAdapter handles the nested object, and b must use the same
                // wrapping.
                0 -> support = d_2.b(d_2.d(CreateGuestUserDataAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If "support" never arrived, the result holds null.
        return Data(
            support = support,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: Data) {
        writer.Y("support")
        d_2.b(d_2.d(CreateGuestUserDataAdapter, false, 1, null)).b(writer, customScalarAdapters, value.support)
    }
}
