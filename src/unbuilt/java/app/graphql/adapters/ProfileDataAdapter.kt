package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery
import java.io.IOException

/**
 * labels and support are required, while order and me may be null.
 */
object ProfileDataAdapter : Adapter<CaltaVanDetailsQuery.Data2> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Data2 {
        var labels: CaltaVanDetailsQuery.Labels? = null
        var order: CaltaVanDetailsQuery.OrderSummary2? = null
        var me: CaltaVanDetailsQuery.CurrencyInfo2? = null
        var support: CaltaVanDetailsQuery.HelpCenterSupport? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // object
                    labels = OrderWrapperAdapter2.obj().fromJson(reader, customScalarAdapters)
                }
                // The "order" key is decoded as OrderSummary2 through OrderDetailsAdapter, and "me" is
                // decoded as CurrencyInfo2.
                1 -> {
                    // object
                    order = OrderDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // object
                    me = CurrencyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                3 -> {
                    // object
                    support = HelpCenterIdAdapter.obj().fromJson(reader, customScalarAdapters)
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
        OrderWrapperAdapter2.obj().toJson(writer, customScalarAdapters, value.labels)
        writer.name("order")
        // object
        OrderDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)
        writer.name("me")
        // object
        CurrencyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
        writer.name("support")
        // object
        HelpCenterIdAdapter.obj().toJson(writer, customScalarAdapters, value.support)
    }

    private val RESPONSE_NAMES = listOf("labels", "order", "me", "support")
}
