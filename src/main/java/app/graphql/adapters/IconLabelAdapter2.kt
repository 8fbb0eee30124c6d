/*
 * Reads and writes DispatcherOrderDetailsQuery.CourierPoint as the JSON fields icon, label and
 * rotateIcon, all three of which are required. fromJson collects each field into a nullable local
 * while scanning the object's names and builds the point only after the scan. toJson writes the
 * same three names in the same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery

object IconLabelAdapter2 : Adapter<DispatcherOrderDetailsQuery.CourierPoint> {

    /**
     * Indexes 0, 1 and 2 in the when below stand for these names in this order.
     */
    private val RESPONSE_NAMES = listOf("icon", "label", "rotateIcon")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DispatcherOrderDetailsQuery.CourierPoint {
        var icon: String? = null
        var label: String? = null
        var rotateIcon: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> rotateIcon = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The !! calls turn a missing field into a NullPointerException. For example, an object
        // that holds only icon and label fails on rotateIcon.
        return DispatcherOrderDetailsQuery.CourierPoint(
            icon = icon!!,
            label = label!!,
            rotateIcon = rotateIcon!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DispatcherOrderDetailsQuery.CourierPoint
    ) {
        writer.name("icon")
        StringAdapter.toJson(writer, customScalarAdapters, value.icon)

        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)

        writer.name("rotateIcon")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
    }
}
