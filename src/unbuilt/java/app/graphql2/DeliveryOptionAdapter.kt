package app.graphql2




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.input.SequenceTask
import app.graphql.adapter.ReasonScalarAdapter

/**
 * Reads fields in any order by matching names against RESPONSE_NAMES; the index returned selects
 * the branch.
 */
object DeliveryOptionAdapter : Adapter<BundledAssignmentsAPIModel.Node> {
    /**
     * Order matters: each index in the when below refers to a position in this list.
     */
    private val RESPONSE_NAMES = listOf("distanceInMeters","location","icon","name","orderId","type")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsAPIModel.Node {
        var _distanceInMeters: Int? = null
        var _location: BundledAssignmentsAPIModel.Location? = null
        var _icon: String? = null
        var _name: String? = null
        var _orderId: Int? = null
        var _type: SequenceTask? = null
        // Loops until the reader returns an index outside the list, which marks the end of known
        // fields.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _distanceInMeters = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _location = CoordinatesAdapter4.obj().fromJson(reader, customScalarAdapters)
                2 -> _icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _orderId = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _type = ReasonScalarAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field except icon is required; a missing one throws NullPointerException here.
        return BundledAssignmentsAPIModel.Node(
            distanceInMeters = _distanceInMeters!!,
            location = _location!!,
            icon = _icon,
            name = _name!!,
            orderId = _orderId!!,
            type = _type!!,
        )
    }

    /**
     * Writes fields in the same order and names as RESPONSE_NAMES so output can be read back by
     * the method above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsAPIModel.Node) {
        writer.name("distanceInMeters")
        IntAdapter.toJson(writer, customScalarAdapters, value.distanceInMeters)
        writer.name("location")
        CoordinatesAdapter4.obj().toJson(writer, customScalarAdapters, value.location)
        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("orderId")
        IntAdapter.toJson(writer, customScalarAdapters, value.orderId)
        writer.name("type")
        ReasonScalarAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
