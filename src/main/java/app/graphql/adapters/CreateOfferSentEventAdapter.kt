/*
 * Maps the object holding createOfferSentEvent to BureauLogOfferSentEventMutation.Bureau. In both
 * directions the nested object goes to MutationErrorsAdapter, wrapped by obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogOfferSentEventMutation

object CreateOfferSentEventAdapter : Adapter<BureauLogOfferSentEventMutation.Bureau>  {
    private val RESPONSE_NAMES = listOf("createOfferSentEvent")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogOfferSentEventMutation.Bureau {
        var createOfferSentEvent: BureauLogOfferSentEventMutation.CreateOfferSentEvent? = null
        // The loop keeps going while createOfferSentEvent is the next listed name, so a repeated
        // key overwrites the earlier one. Any other result ends the read.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            createOfferSentEvent = MutationErrorsAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        // createOfferSentEvent is required, so a response without it fails here with a
        // NullPointerException.
        return BureauLogOfferSentEventMutation.Bureau(
            createOfferSentEvent = createOfferSentEvent!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogOfferSentEventMutation.Bureau) {
        writer.name("createOfferSentEvent")
        MutationErrorsAdapter.obj().toJson(writer, customScalarAdapters, value.createOfferSentEvent)
    }
}
