package app.graphql.adapters

import app.graphql.DradeLinPauseShiftMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps one error entry holding a single required message string.
 */
object ErrorMessageAdapter2 : Adapter<DradeLinPauseShiftMutation.Error> {
    private val ERROR_MESSAGE_KEYS = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinPauseShiftMutation.Error {
        var message: String? = null

        while (true) {
            // Any key other than "message" ends the loop.
            when (reader.selectName(ERROR_MESSAGE_KEYS)) {
                0 -> message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing message throws here, not at the point where it is later used.
        return DradeLinPauseShiftMutation.Error(message!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinPauseShiftMutation.Error) {
        writer.name("message")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
