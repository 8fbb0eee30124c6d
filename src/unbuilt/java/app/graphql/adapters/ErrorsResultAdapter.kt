package app.graphql.adapters

import app.graphql.UpdateUserLocationMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object ErrorsResultAdapter : b_2<UpdateUserLocationMutation.Data> {
    /**
     * There is one name, so a3 returns 0 only for errors and every other key ends the loop.
     */
    private val RESPONSE_NAMES = listOf("errors")

    override fun a(reader: f_2, customScalarAdapters: q_2): UpdateUserLocationMutation.Data {
        var errors: List<UpdateUserLocationMutation.Message1>? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // Each item is read by MessageInfoAdapter through d_2.c(..., false). The list
                // itself may be null.
                0 -> errors = d_2.b(d_2.a(d_2.c(MessageInfoAdapter, false))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing errors field leaves the value null. It does not fail.
        return UpdateUserLocationMutation.Data(
          errors = errors
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: UpdateUserLocationMutation.Data) {
        writer.Y("errors")
        d_2.b(d_2.a(d_2.c(MessageInfoAdapter, false))).b(writer, customScalarAdapters, value.errors)
    }
}
