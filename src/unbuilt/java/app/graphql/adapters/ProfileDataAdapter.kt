package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * labels and support are required, while order and me may be null.
 */
object ProfileDataAdapter : Adapter<CaltaVanDetailsQuery.Data2> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Data2 {
        var labels: CaltaVanDetailsQuery.Labels3? = null
        var order: CaltaVanDetailsQuery.OrderSummary2? = null
        var me: CaltaVanDetailsQuery.CurrencyInfo2? = null
        var support: CaltaVanDetailsQuery.HelpCenterSupport? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // object
                    labels = Adapters.obj(Labels9Adapter).fromJson(reader, customScalarAdapters)
                }
                // The "order" key is decoded as OrderSummary2 through OrderAdapter, and "me" is
                // decoded as CurrencyInfo2.
                1 -> {
                    // object
                    order = Adapters.nullable(Adapters.obj(OrderAdapter)).fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // object
                    me = Adapters.nullable(Adapters.obj(MeAdapter)).fromJson(reader, customScalarAdapters)
                }
                3 -> {
                    // object
                    support = Adapters.obj(SupportAdapter).fromJson(reader, customScalarAdapters)
                }
                else -> {
                    // If labels or support is missing, a NullPointerException is thrown. A missing
                    // order or me is passed on as null.
                    return CaltaVanDetailsQuery.Data2(
                        labels = labels!!,
                        order = order,
                        me = me,
                        support = support!!)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Data2) {
        writer.name("labels")
        // object
        Adapters.obj(Labels9Adapter).toJson(writer, customScalarAdapters, value.labels)
        writer.name("order")
        // object
        Adapters.nullable(Adapters.obj(OrderAdapter)).toJson(writer, customScalarAdapters, value.order)
        writer.name("me")
        // object
        Adapters.nullable(Adapters.obj(MeAdapter)).toJson(writer, customScalarAdapters, value.me)
        writer.name("support")
        // object
        Adapters.obj(SupportAdapter).toJson(writer, customScalarAdapters, value.support)
    }

    private val RESPONSE_NAMES = listOf("labels", "order", "me", "support")
}
