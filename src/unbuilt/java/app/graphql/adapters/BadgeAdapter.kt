package app.graphql.adapters

import app.graphql.CancelReasonQuery.Title
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes Title; both of its fields must be present when reading.
 */
internal object BadgeAdapter : b_2<Title> {
    private val FIELD_NAMES = listOf("color", "label")

    override fun a(reader: f_2, customScalarAdapters: q_2): Title {
        var color: String? = null
        var label: String? = null

        while (true) {
            // Indices 0 and 1 follow the order of FIELD_NAMES.
            when (reader.a3(FIELD_NAMES)) {
                0 -> color = d_2.a.a(reader, customScalarAdapters)
                1 -> label = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If color or label never arrived, !! throws NullPointerException.
        return Title(
            color = color!!,
            label = label!!,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: Title) {
        writer.Y("color")
        d_2.a.b(writer, customScalarAdapters, value.color)
        writer.Y("label")
        d_2.a.b(writer, customScalarAdapters, value.label)
    }
}
