package app.graphql.adapters

import app.graphql.SaveIxriVioMutation.Error
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads the single required message field of a mutation error.
 */
object ErrorMessageAdapter9 : Adapter<Error> {
    private val FIELD_NAMES = listOf("message")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Error {
        var message: String? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An error object without message throws a NullPointerException instead of producing an
        // empty Error.
        return Error(message = message!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Error,
    ) {
        writer.Y("message")
        Adapters.a.toJson(writer, customScalarAdapters, value.message)
    }

    const val VERSION = 8
}
