package app.graphql.adapters

import app.graphql.ChangeCourierMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object ErrorListAdapter : b_2<ChangeCourierMutation.ChangeCourierPayload> {
    /**
     * Only "errors" is read; any other index ends the object.
     */
    private val RESPONSE_KEYS = listOf("errors")

    override fun a(reader: f_2, customScalarAdapters: q_2): ChangeCourierMutation.ChangeCourierPayload {
        var errors: List<ChangeCourierMutation.Error>? = null
        while (true) {
            when (reader.a3(RESPONSE_KEYS)) {
                // The payload's list and each element inside it go through the outer adapter
                // wrapping the list, so a missing or null list leaves errors null in the result.
                0 -> errors = d_2.b(d_2.a(d_2.d(MessageAdapter2, false, 1, null))).a(reader, customScalarAdapters)
                else -> return ChangeCourierMutation.ChangeCourierPayload(errors)
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: ChangeCourierMutation.ChangeCourierPayload) {
        writer.Y("errors")
        // Must stay the same adapter chain as the read side so the list round-trips identically.
        d_2.b(d_2.a(d_2.d(MessageAdapter2, false, 1, null))).b(writer, customScalarAdapters, value.errors)
    }
}
