package app.graphql.adapters

import app.graphql.UpdateAssignmentPreferenceMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Error payload of the assignment-preference mutation; the message field is required.
 */
object MessageResultAdapter : Adapter<UpdateAssignmentPreferenceMutation.Error> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAssignmentPreferenceMutation.Error {
        var message: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null or absent message throws NullPointerException instead of building an empty Error.
        return UpdateAssignmentPreferenceMutation.Error(message!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAssignmentPreferenceMutation.Error) {
        writer.name("message")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val FIELD_NAMES: List<String> = listOf("message")
}
