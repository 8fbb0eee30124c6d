package app.graphql.adapters

import app.graphql.DradeLinStopBreakMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Error payload of the stop-break mutation; it holds one required message string.
 */
object MessageDataAdapter2 : Adapter<DradeLinStopBreakMutation.Error> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinStopBreakMutation.Error {
        var message: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing message throws here, so an error object without text is rejected.
        return DradeLinStopBreakMutation.Error(message!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinStopBreakMutation.Error) {
        writer.name("message")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val FIELD_NAMES: List<String> = listOf("message")
}
