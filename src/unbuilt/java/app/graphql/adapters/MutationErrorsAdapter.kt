package app.graphql.adapters

import app.graphql.BureauLogOfferSentEventMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object MutationErrorsAdapter : b_2<BureauLogOfferSentEventMutation.CreateOfferSentEvent> {
    private val RESPONSE_NAMES = listOf("errors")

    override fun a(reader: f_2, customScalarAdapters: q_2): BureauLogOfferSentEventMutation.CreateOfferSentEvent {
        var errors: List<BureauLogOfferSentEventMutation.Message>? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // The items are wrapped with d_2.c(..., true), whereas the other errors adapters
                // here pass false.
                0 -> errors = d_2.b(d_2.a(d_2.c(OfferSentEventMessageAdapter, true))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing errors field stays null.
        return BureauLogOfferSentEventMutation.CreateOfferSentEvent(
          errors = errors
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: BureauLogOfferSentEventMutation.CreateOfferSentEvent) {
        writer.Y("errors")
        // Writing uses the same wrapper chain as reading so that the two stay symmetric.
        d_2.b(d_2.a(d_2.c(OfferSentEventMessageAdapter, true))).b(writer, customScalarAdapters, value.errors)
    }
}
