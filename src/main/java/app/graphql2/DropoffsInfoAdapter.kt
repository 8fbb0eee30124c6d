/*
 * Maps the four label strings of StackedItems.Labels to and from JSON. fromJson gathers
 * dropoffsTitle, dropoffsDescription, dropoffsPointLabel and orderDescription in whatever order
 * they arrive and builds the object only after the loop ends. toJson writes them back in the order
 * of NAMES. All four are required in both directions.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object DropoffsInfoAdapter : Adapter<StackedItems.Labels> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): StackedItems.Labels {
        // Each local stays null until its key is read. A repeated key overwrites the earlier
        // value.
        var dropoffsTitle: String? = null
        var dropoffsDescription: String? = null
        var dropoffsPointLabel: String? = null
        var orderDescription: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> dropoffsTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> dropoffsDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> dropoffsPointLabel = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> orderDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The !! checks run only here, after the loop has consumed every listed key. A
                    // missing label therefore throws at the end of the read. Example: an object
                    // with the first three labels but no orderDescription fails on
                    // orderDescription!!.
                    return StackedItems.Labels(
                            dropoffsTitle!!, dropoffsDescription!!,
                            dropoffsPointLabel!!, orderDescription!!
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StackedItems.Labels
    ) {
        // toJson writes only names and values. Opening and closing the surrounding JSON object is
        // left to the caller.
        writer.name("dropoffsTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.dropoffsTitle)
        writer.name("dropoffsDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.dropoffsDescription)
        writer.name("dropoffsPointLabel")
        StringAdapter.toJson(writer, customScalarAdapters, value.dropoffsPointLabel)
        writer.name("orderDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderDescription)
    }

    private val NAMES: List<String> = listOf(
            "dropoffsTitle",
            "dropoffsDescription",
            "dropoffsPointLabel",
            "orderDescription"
    )
}
