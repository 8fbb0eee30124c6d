/*
 * Maps a main category object with an optional id and name between JSON and
 * BuyerOrderDetailQuery.MainCategory. Both fields go through NullableStringAdapter, so a missing
 * key or a JSON null gives a null property instead of an error.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object IdNameAdapter5 : Adapter<BuyerOrderDetailQuery.MainCategory> {
    private val `fieldNames` = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.BuyerOrderDetailQuery.MainCategory {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                // Keys may arrive in either order: for {"name":"Bakery","id":"7"} the loop fills
                // name first, then id, and still builds MainCategory("7", "Bakery").
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return app.graphql.BuyerOrderDetailQuery.MainCategory(id, name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.BuyerOrderDetailQuery.MainCategory) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        // Both keys are always written, and null values are emitted rather than skipped.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
