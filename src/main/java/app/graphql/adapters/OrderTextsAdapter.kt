/*
 * Converts the StackedLabels object of CourierStatusQuery, made of two required strings,
 * orderDescription and multipleDropoffsTitle, between JSON and its Kotlin type.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery.StackedLabels

object OrderTextsAdapter : Adapter<StackedLabels> {
    private val FIELD_NAMES =
        listOf(
            "orderDescription",
            "multipleDropoffsTitle",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StackedLabels {
        var orderDescription: String? = null
        var multipleDropoffsTitle: String? = null
        // Loops until selectName reports no further matching key; keys can arrive in either order,
        // so multipleDropoffsTitle coming first gives index 1 and then 0.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> orderDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> multipleDropoffsTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: an object with only orderDescription reaches here with
        // multipleDropoffsTitle null, and the second !! throws.
        return StackedLabels(
            orderDescription = orderDescription!!,
            multipleDropoffsTitle = multipleDropoffsTitle!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StackedLabels,
    ) {
        // Keys are written in list order, and the caller owns the braces of the object.
        writer.name("orderDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderDescription)
        writer.name("multipleDropoffsTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.multipleDropoffsTitle)
    }
}
