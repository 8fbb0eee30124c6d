/*
 * Reads and writes the top-level data of DispatcherOrderDetailsQuery: a required labels object and
 * optional order and me objects, each handed to its own nested adapter through obj(). fromJson
 * fills the three locals as their names arrive and checks labels only when building Data.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DispatcherOrderDetailsQuery

object OrderLabelsAdapter : Adapter<DispatcherOrderDetailsQuery.Data> {
    /**
     * The names are not sorted, so branch 0 is labels, 1 is order and 2 is me; the order here must
     * stay in step with the when branches.
     */
    private val RESPONSE_FIELDS: List<String> = listOf(
        "labels",
        "order",
        "me",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DispatcherOrderDetailsQuery.Data {
        var labels: DispatcherOrderDetailsQuery.Labels? = null
        var order: DispatcherOrderDetailsQuery.OrderResult? = null
        var me: DispatcherOrderDetailsQuery.Me?? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> labels = OrderDispatcherAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> order = DetailsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> me = ReceivingModeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // labels!! throws if the response had no labels field, while a missing order or me becomes
        // null.
        return DispatcherOrderDetailsQuery.Data(
            labels = labels!!,
            order = order,
            me = me,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DispatcherOrderDetailsQuery.Data,
    ) {
        writer.name("labels")
        OrderDispatcherAdapter.obj().toJson(writer, customScalarAdapters, value.labels)
        writer.name("order")
        DetailsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.order)
        writer.name("me")
        ReceivingModeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
}
