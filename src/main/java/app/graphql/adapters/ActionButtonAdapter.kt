/*
 * Reads and writes the PickupPoint object of DispatcherOrderDetailsQuery, whose three fields icon,
 * label and rotateIcon are all required.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery.PickupPoint

object ActionButtonAdapter : Adapter<PickupPoint> {
    /**
     * Order matters here: selectName returns a key's index in this list, and the when branches
     * below rely on 0, 1 and 2 meaning icon, label and rotateIcon.
     */
    private val FIELD_NAMES =
        listOf(
            "icon",
            "label",
            "rotateIcon",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PickupPoint {
        var icon: String? = null
        var label: String? = null
        var rotateIcon: Boolean? = null
        // Keys may arrive in any order; for {"label":"Go","icon":"i","rotateIcon":true},
        // selectName yields 1, then 0, then 2, and then a non-matching index when the object ends,
        // which breaks the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> rotateIcon = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws if its key never appeared, so a partial object fails here rather than
        // yielding a PickupPoint with gaps.
        return PickupPoint(
            icon = icon!!,
            label = label!!,
            rotateIcon = rotateIcon!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PickupPoint,
    ) {
        writer.name("icon")
        StringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("rotateIcon")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
    }
}
