package app.graphql.adapters

import app.graphql.RejectOfferMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * message is required, and a missing key makes the !! below throw.
 */
object MessageAdapter13: Adapter<RejectOfferMutation.RejectOfferError> {
    private val RESPONSE_NAMES = listOf("message")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RejectOfferMutation.RejectOfferError {
        var message: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is the only match. Any other name ends the loop.
                0 -> message = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return RejectOfferMutation.RejectOfferError(
            message = message!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RejectOfferMutation.RejectOfferError
    ) {
        writer.Y("message")
        // Writing mirrors reading: one key, written with the same string adapter a.
        Adapters.a.toJson(writer, customScalarAdapters, value.message)
    }
}
