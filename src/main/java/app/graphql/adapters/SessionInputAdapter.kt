/*
 * Serializes the variables of the offer-sent log mutation, sessionId and offerId, as two string
 * fields; this adapter only writes.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BureauLogOfferSentEventMutation

object SessionInputAdapter : Adapter<BureauLogOfferSentEventMutation> {
    /**
     * Always throws IllegalStateException, so this adapter cannot be used to parse JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogOfferSentEventMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes into whatever object the writer already has open, without opening one itself. Both
     * values go through the non-null StringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogOfferSentEventMutation) {
        writer.name("sessionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
        writer.name("offerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    }
}
