/*
 * Converts BureauLogOfferSentEventMutation's createOfferSentEvent result between JSON and
 * CreateOfferSentEvent. It holds only an optional errors list, and TypenameValueAdapter2 reads
 * each element.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogOfferSentEventMutation

object MutationErrorsAdapter : Adapter<BureauLogOfferSentEventMutation.CreateOfferSentEvent> {
    private val RESPONSE_NAMES = listOf("errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogOfferSentEventMutation.CreateOfferSentEvent {
        var errors: List<BureauLogOfferSentEventMutation.Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike in ErrorsDataAdapter and ErrorsResultAdapter, each element is wrapped
                // with obj(true). This buffers the element object so TypenameValueAdapter2 may
                // read it more than once.
                0 -> errors = TypenameValueAdapter2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If errors is missing or null, the result is still built, with errors = null.
        return BureauLogOfferSentEventMutation.CreateOfferSentEvent(
          errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogOfferSentEventMutation.CreateOfferSentEvent) {
        writer.name("errors")
        // Mirrors fromJson's adapter chain, so any errors value that was read writes back under
        // the same key.
        TypenameValueAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
