/*
 * Converts SubOrderDetailModel.Details1, an object whose one field is stacked, passing the nested
 * object to ItemsAdapter wrapped by obj() and nullable().
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object StackedAdapter : Adapter<SubOrderDetailModel.Details1> {
    private val RESPONSE_NAMES = listOf("stacked")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Details1 {
        var stacked: SubOrderDetailModel.Stacked1? = null
        // Unlike the sibling adapters there is no !! here: a JSON null read through nullable() or
        // an absent stacked key both leave stacked null, and the model is built with it.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            stacked = ItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return SubOrderDetailModel.Details1(stacked)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Details1) {
        writer.name("stacked")
        ItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.stacked)
    }
}
