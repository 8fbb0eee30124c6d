/*
 * Maps CaltaVanDetailsQuery.DeliveryTime, which has three required fields: label and time as
 * strings and visible as a Boolean. Reading fills the locals in whatever key order arrives and
 * then builds the model. Writing emits label, time and visible in that order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object TimedLabelAdapter2 : Adapter<CaltaVanDetailsQuery.DeliveryTime> {
    /**
     * Index 0 is label, 1 is time and 2 is visible, and the when branches below depend on this
     * order.
     */
    private val RESPONSE_NAMES = listOf("label", "time", "visible")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.DeliveryTime {
        var label: String? = null
        var time: String? = null
        var visible: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The scalar adapters here are non-nullable, so a JSON null fails during reading.
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> visible = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws NullPointerException if its key is missing. For example,
        // {"label":"x","time":"y"} gets past label and time and then fails on visible.
        return CaltaVanDetailsQuery.DeliveryTime(
                label!!,
                time!!,
                visible!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.DeliveryTime) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("time")
        StringAdapter.toJson(writer, customScalarAdapters, value.time)
        writer.name("visible")
        // No field is nullable, so no JSON null is ever written.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.visible)    }
}
