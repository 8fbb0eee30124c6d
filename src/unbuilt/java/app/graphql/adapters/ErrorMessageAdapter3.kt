package app.graphql.adapters

import app.graphql.CancelOrderMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Error object for CancelOrderMutation holding a single required message.
 */
object ErrorMessageAdapter3 : b_2<CancelOrderMutation.Error> {
    override fun a(reader: f_2, customScalarAdapters: q_2): CancelOrderMutation.Error {
        var message: String? = null

        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> message = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing message throws here through !! rather than producing an error without text.
        return CancelOrderMutation.Error(
            message = message!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CancelOrderMutation.Error) {
        writer.Y("message")
        d_2.a.b(writer, customScalarAdapters, value.message)
    }

    private val RESPONSE_NAMES = listOf("message")
}
