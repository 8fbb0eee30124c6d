package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

/**
 * Holds one optional order object; null or an absent key gives a null order.
 */
object OrderWrapperAdapter2 : Adapter<CaltaVanDetailsQuery.Labels> {
    private val RESPONSE_NAMES = listOf("order")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Labels {
        var order: CaltaVanDetailsQuery.DeliveryOrder? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable around obj lets the server send null here without DeliveryOrderResponseAdapter
                // being called.
                0 -> order = DeliveryOrderResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CaltaVanDetailsQuery.Labels(
            order = order
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Labels) {
        writer.name("order")
        DeliveryOrderResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)

    }
}
