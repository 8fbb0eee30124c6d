/*
 * Converts SupportResponseModel.Status to and from JSON. title is a required string, and type is
 * an OrderStatus3 read and written through ChangeCourierReasonAdapter.
 */
package app.graphql2




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.OrderStatus3
import app.graphql.adapter.ChangeCourierReasonAdapter

object TitleTypeAdapter : Adapter<SupportResponseModel.Status> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): SupportResponseModel.Status {
        var title: String? = null
        var type: OrderStatus3? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // type goes through ChangeCourierReasonAdapter, which yields the OrderStatus3
                // stored in the model.
                1 -> type = ChangeCourierReasonAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Both values are required. A missing title or type throws here after the loop
                    // ends.
                    return SupportResponseModel.Status(title!!, type!!)
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SupportResponseModel.Status
    ) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("type")
        ChangeCourierReasonAdapter.toJson(
                writer,
                customScalarAdapters,
                value.type
        )
    }

    private val NAMES: List<String> = listOf("title", "type")
}
