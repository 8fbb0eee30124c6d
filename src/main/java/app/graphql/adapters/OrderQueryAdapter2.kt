/*
 * Reads and writes the top-level data of CourierConnectNumberQuery. Its only field is an optional
 * order, which is handed to CallOptionsAdapter2.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CourierConnectNumberQuery

object OrderQueryAdapter2 : Adapter<CourierConnectNumberQuery.Data> {
    private val RESPONSE_NAMES = listOf("order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierConnectNumberQuery.Data {
        var order: CourierConnectNumberQuery.Order? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() outside obj() lets a JSON null order pass through as null. A present
                // order is read as an object by CallOptionsAdapter2.
                0 -> order = CallOptionsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without an "order" name also leaves order null, so this adapter never throws
        // over its own fields.
        return CourierConnectNumberQuery.Data(
            order = order
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourierConnectNumberQuery.Data
    ) {
        writer.name("order")
        CallOptionsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.order)
    }
}
