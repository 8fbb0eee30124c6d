package app.graphql.adapters

import app.graphql.ToggleOfferAutoAcceptMutation
import ha.Adapters
import ha.Adapter3
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps the error object of ToggleOfferAutoAcceptMutation, whose single field "message" is
 * required.
 */
object SimpleMessageAdapter : Adapter3<ToggleOfferAutoAcceptMutation.Error> {
    private val FIELD_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleOfferAutoAcceptMutation.Error {
        var message: String? = null
        while (true) {
            // The loop ends on the first name outside FIELD_NAMES or at the end of the object.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if "message" was absent; a JSON null also fails, in
        // StringAdapter.
        return ToggleOfferAutoAcceptMutation.Error(
            message = message!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleOfferAutoAcceptMutation.Error) {
        writer.name("message")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
