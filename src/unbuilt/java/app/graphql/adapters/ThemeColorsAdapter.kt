package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery.Tag2
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Converts Tag2 to and from its three fields, matched by name against FIELD_NAMES.
 */
internal object ThemeColorsAdapter : b_2<Tag2> {
    /**
     * The order of this list fixes the index a3 returns, so it must stay in step with the branches
     * in a.
     */
    private val FIELD_NAMES = listOf("textColor", "displayName", "bgColor")

    override fun a(reader: f_2, customScalarAdapters: q_2): Tag2 {
        var textColor: String? = null
        var displayName: String? = null
        var bgColor: String? = null

        while (true) {
            // The loop ends on any result outside 0..2; a field that never arrives leaves its
            // value null.
            when (reader.a3(FIELD_NAMES)) {
                0 -> textColor = d_2.i.a(reader, customScalarAdapters)
                1 -> displayName = d_2.i.a(reader, customScalarAdapters)
                2 -> bgColor = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return Tag2(textColor, displayName, bgColor)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: Tag2) {
        writer.Y("textColor")
        d_2.i.b(writer, customScalarAdapters, value.textColor)
        writer.Y("displayName")
        d_2.i.b(writer, customScalarAdapters, value.displayName)
        writer.Y("bgColor")
        d_2.i.b(writer, customScalarAdapters, value.bgColor)
    }
}
