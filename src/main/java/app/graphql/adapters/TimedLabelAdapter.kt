/*
 * Reads and writes the DeliveryTime part of DispatcherOrderDetailsQuery: a label, a time string
 * and a visible flag, all of them required.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery

object TimedLabelAdapter : Adapter<DispatcherOrderDetailsQuery.DeliveryTime> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DispatcherOrderDetailsQuery.DeliveryTime {
        var label: String? = null
        var time: String? = null
        var visible: Boolean? = null

        while (true) {
            // Field names map to cases by position in RESPONSE_FIELDS: label is 0, time is 1 and
            // visible is 2. Adding a field means extending both the list and this when, in
            // matching order.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> visible = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If any of the three is missing, its slot stays null and its !! throws a
        // NullPointerException. So a payload without visible fails rather than defaulting to
        // false.
        return DispatcherOrderDetailsQuery.DeliveryTime(
            label = label!!,
            time = time!!,
            visible = visible!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DispatcherOrderDetailsQuery.DeliveryTime) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("time")
        StringAdapter.toJson(writer, customScalarAdapters, value.time)
        writer.name("visible")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.visible)
    }

    private val RESPONSE_FIELDS = listOf(
        "label",
        "time",
        "visible"
    )
}
