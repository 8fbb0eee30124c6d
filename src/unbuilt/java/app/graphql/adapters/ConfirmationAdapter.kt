package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery.IconInstruction
import app.graphql.CaltaVanDetailsQuery.PickupGuide

internal object ConfirmationAdapter : Adapter<PickupGuide> {
    /**
     * Each name's position is its branch index in fromJson, 0 to 3; keep this list and the
     * branches in step.
     */
    private val FIELD_NAMES: List<String> = listOf("confirmationBtn", "image", "instructions", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PickupGuide {
        var confirmationBtn: String? = null
        var image: String? = null
        var instructions: List<IconInstruction>? = null
        var title: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> confirmationBtn = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each element of the array is parsed by DetailIconAdapter. An empty array gives
                // an empty list, which passes the non-null check below.
                2 -> instructions = DetailIconAdapter.obj().list().fromJson(reader, customScalarAdapters)
                3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All four fields are required; a missing one throws a NullPointerException instead of
        // producing a partial PickupGuide.
        return PickupGuide(confirmationBtn!!, image!!, instructions!!, title!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PickupGuide) {
        writer.name("confirmationBtn")
        StringAdapter.toJson(writer, customScalarAdapters, value.confirmationBtn)
        writer.name("image")
        StringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("instructions")
        DetailIconAdapter.obj().list().toJson(writer, customScalarAdapters, value.instructions)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
