package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.ManageSubscriptionQuery

object ColorLabelValueAdapter : b_2<ManageSubscriptionQuery.Validity> {
    override fun a(reader: f_2, customScalarAdapters: q_2): ManageSubscriptionQuery.Validity {
        var _color: String? = null
        var _label: String? = null
        var _value: String? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // color and label use d_2.a and are forced with !!, while value uses d_2.i and is
                // kept nullable.
                0 -> _color = d_2.a.a(reader, customScalarAdapters)
                1 -> _label = d_2.a.a(reader, customScalarAdapters)
                2 -> _value = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If color or label is missing, parsing throws; a missing value yields null.
        return ManageSubscriptionQuery.Validity(
                color = _color!!,
                label = _label!!,
                value = _value
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: ManageSubscriptionQuery.Validity) {
        writer.Y("color")
        d_2.a.b(writer, customScalarAdapters, value.color)

        writer.Y("label")
        d_2.a.b(writer, customScalarAdapters, value.label)

        writer.Y("value")
        d_2.i.b(writer, customScalarAdapters, value.value)
    }

    private val RESPONSE_NAMES = listOf(
            "color",
            "label",
            "value"
    )
}
