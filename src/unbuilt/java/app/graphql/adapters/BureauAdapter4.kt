package app.graphql.adapters

import app.graphql.BureauLogAssignmentReceivedEventMutation.BureauField
import app.graphql.BureauLogAssignmentReceivedEventMutation.Data2
import ha.Adapter
import ha.CustomScalarAdapters
import ha.nullable
import ha.obj
import la.JsonReader
import la.JsonWriter

internal object BureauAdapter4 : Adapter<Data2> {
    /**
     * The single name sits at index 0, which is the only index the loop below handles.
     */
    private val FIELD_NAMES: List<String> = listOf("bureau")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var bureau: BureauField? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The nullable wrapper lets an explicit JSON null through as a null bureau instead
                // of failing the nested adapter.
                0 -> bureau = CreateAssignmentReceivedEventAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        // No !! here: a missing or null bureau yields Data2 with bureau set to null.
        return Data2(bureau)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data2,
    ) {
        writer.name("bureau")
        CreateAssignmentReceivedEventAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.bureau
        )
    }

}
