package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * address is the only optional field; the other four must be present.
 */
object LocationAdapter2 : b_2<LaasParentModel.Shop2> {
    private val RESPONSE_NAMES: List<String> = listOf("address", "id", "location", "logo", "name")

    override fun a(reader: f_2, customScalarAdapters: q_2): LaasParentModel.Shop2 {
        var address: String? = null
        var id: String? = null
        var location: LaasParentModel.OptionalLocation? = null
        var logo: String? = null
        var name: String? = null

        loop@ while(true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // address uses d_2.i, not the required-string adapter d_2.a, so that it can be
                // null.
                0 -> address = d_2.i.a(reader, customScalarAdapters)
                1 -> id = d_2.a.a(reader, customScalarAdapters)
                2 -> location = d_2.c(CoordinatesAdapter).a(reader, customScalarAdapters)
                3 -> logo = d_2.a.a(reader, customScalarAdapters)
                4 -> name = d_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // location is wrapped in d_2.c but still asserted non-null, so a null location throws
        // here.
        return LaasParentModel.Shop2(
                address = address,
                id = id!!,
                location = location!!,
                logo = logo!!,
                name = name!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: LaasParentModel.Shop2) {
        writer.Y("address")
        d_2.i.b(writer, customScalarAdapters, value.address)

        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)

        writer.Y("location")
        d_2.c(CoordinatesAdapter).b(writer, customScalarAdapters, value.location)

        writer.Y("logo")
        d_2.a.b(writer, customScalarAdapters, value.logo)

        writer.Y("name")
        d_2.a.b(writer, customScalarAdapters, value.name)
    }
}
