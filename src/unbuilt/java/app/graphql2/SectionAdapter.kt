package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * section is nullable: the fragment adapter is wrapped so a null value is passed through instead
 * of parsed.
 */
object SectionAdapter : b_2<PromotionalComponentsHome> {
    private val RESPONSE_NAMES = listOf("section")
    override fun a(reader: f_2, customScalarAdapters: q_2): PromotionalComponentsHome {
        var _section: PromotionalComponentsHome.Section? = null
        while(true) {
            when (reader.`a3`(RESPONSE_NAMES)) {
                // The wrapper order matters; the nullable wrapper must be outermost so null is
                // checked before the fragment is read.
                0 -> _section = d_2.b(d_2.c(SectionFragmentAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return PromotionalComponentsHome(
            section = _section,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: PromotionalComponentsHome) {
        writer.Y("section")
        d_2.b(d_2.c(SectionFragmentAdapter, true)).b(writer, customScalarAdapters, value.section)
    }
}
