package app.graphql.adapters

import app.graphql.BureauLogOfferSentEventMutation
import ha.Adapter3
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Serialise-only adapter for the mutation's variables; reading it back is not supported.
 */
object SessionInputAdapter : Adapter3<BureauLogOfferSentEventMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogOfferSentEventMutation {
        // Always throws, so this adapter must never be used to parse a response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogOfferSentEventMutation) {
        // Writes only sessionId then offerId; both are non-null strings.
        writer.name("sessionId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
        writer.name("offerId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    }
}
