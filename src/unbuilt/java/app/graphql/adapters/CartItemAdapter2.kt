package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Every field is optional, so an item with no name or quantity still builds.
 */
object CartItemAdapter2 : b_2<CaltaVanDetailsQuery.OrderItem2> {
    override fun a(reader: f_2, customScalarAdapters: q_2): CaltaVanDetailsQuery.OrderItem2 {
        var addons: String? = null
        var itemName: String? = null
        var quantity: Int? = null

        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> addons = d_2.i.a(reader, customScalarAdapters)
                1 -> itemName = d_2.i.a(reader, customScalarAdapters)
                // quantity uses d_2.k, the nullable integer adapter, so an absent value stays null
                // rather than failing.
                2 -> quantity = d_2.k.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return CaltaVanDetailsQuery.OrderItem2(
            addons = addons,
            itemName = itemName,
            quantity = quantity
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CaltaVanDetailsQuery.OrderItem2) {
        writer.Y("addons")
        d_2.i.b(writer, customScalarAdapters, value.addons)
        writer.Y("itemName")
        d_2.i.b(writer, customScalarAdapters, value.itemName)
        writer.Y("quantity")
        d_2.k.b(writer, customScalarAdapters, value.quantity)
    }

    private val RESPONSE_NAMES = listOf("addons", "itemName", "quantity")
}
