package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.HomeScreenQuery

object BannerAdapter2 : b_2<HomeScreenQuery.InformationSection> {
    override fun a(reader: f_2, customScalarAdapters: q_2): HomeScreenQuery.InformationSection {
        var _bgColor: String? = null
        var _icon: String? = null
        var _show: Boolean? = null
        var _text: String? = null
        var _textColor: String? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // String fields here use d_2.i and show uses d_2.l; every field is kept nullable,
                // so any may be missing.
                0 -> _bgColor = d_2.i.a(reader, customScalarAdapters)
                1 -> _icon = d_2.i.a(reader, customScalarAdapters)
                2 -> _show = d_2.l.a(reader, customScalarAdapters)
                3 -> _text = d_2.i.a(reader, customScalarAdapters)
                4 -> _textColor = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // No !! is applied, so a section missing all five fields still builds, with every property
        // null.
        return HomeScreenQuery.InformationSection(
                bgColor = _bgColor,
                icon = _icon,
                show = _show,
                text = _text,
                textColor = _textColor
        )
    }

    /**
     * All five keys are always written, in RESPONSE_NAMES order, even when their values are null.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: HomeScreenQuery.InformationSection) {
        writer.Y("bgColor")
        d_2.i.b(writer, customScalarAdapters, value.bgColor)

        writer.Y("icon")
        d_2.i.b(writer, customScalarAdapters, value.icon)

        writer.Y("show")
        d_2.l.b(writer, customScalarAdapters, value.show)

        writer.Y("text")
        d_2.i.b(writer, customScalarAdapters, value.text)

        writer.Y("textColor")
        d_2.i.b(writer, customScalarAdapters, value.textColor)
    }

    private val RESPONSE_NAMES = listOf(
            "bgColor",
            "icon",
            "show",
            "text",
            "textColor"
    )
}
