package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Only address, nameEn, type and categoryName may be null; id, location, logo and name are
 * required.
 */
object StoreAdapter : b_2<CaltaVanDetailsQuery.Shop2> {
    override fun a(reader: f_2, customScalarAdapters: q_2): CaltaVanDetailsQuery.Shop2 {
        var address: String? = null
        var id: String? = null
        var location: CaltaVanDetailsQuery.GeoLocation? = null
        var logo: String? = null
        var name: String? = null
        var nameEn: String? = null
        var type: String? = null
        var categoryName: String? = null

        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> address = d_2.i.a(reader, customScalarAdapters)
                1 -> id = d_2.a.a(reader, customScalarAdapters)
                // Nested object, read without buffering
                2 -> location = d_2.c(LocationAdapter4, false).a(reader, customScalarAdapters)
                3 -> logo = d_2.a.a(reader, customScalarAdapters)
                4 -> name = d_2.a.a(reader, customScalarAdapters)
                5 -> nameEn = d_2.i.a(reader, customScalarAdapters)
                6 -> type = d_2.i.a(reader, customScalarAdapters)
                7 -> categoryName = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The wire field "id" maps to shopId; a missing id, location, logo or name throws through
        // !!.
        return CaltaVanDetailsQuery.Shop2(
            address = address,
            shopId = id!!,
            location = location!!,
            logo = logo!!,
            name = name!!,
            nameEn = nameEn,
            type = type,
            categoryName = categoryName
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CaltaVanDetailsQuery.Shop2) {
        writer.Y("address")
        d_2.i.b(writer, customScalarAdapters, value.address)
        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.shopId)
        writer.Y("location")
        // Uses the same unbuffered LocationAdapter4 wrapper as the reader so both sides treat
        // location alike.
        d_2.c(LocationAdapter4, false).b(writer, customScalarAdapters, value.location)
        writer.Y("logo")
        d_2.a.b(writer, customScalarAdapters, value.logo)
        writer.Y("name")
        d_2.a.b(writer, customScalarAdapters, value.name)
        writer.Y("nameEn")
        d_2.i.b(writer, customScalarAdapters, value.nameEn)
        writer.Y("type")
        d_2.i.b(writer, customScalarAdapters, value.type)
        writer.Y("categoryName")
        d_2.i.b(writer, customScalarAdapters, value.categoryName)
    }

    /**
     * Eight names, indices 0 to 7 in the when above; keep the order in step.
     */
    private val RESPONSE_NAMES = listOf("address", "id", "location", "logo", "name", "nameEn", "type", "categoryName")
}
