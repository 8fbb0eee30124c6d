package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Both fields are required; a response missing either throws at the !! checks below.
 */
object AmountAdapter : b_2<BundledAssignments.Payment> { private val RESPONSE_NAMES = listOf("amountMessage","currency")
    override fun a(reader: f_2, customScalarAdapters: q_2): BundledAssignments.Payment {
        var _amountMessage: String? = null
        var _currency: String? = null
        while(true) {
            when (reader.`a3`(RESPONSE_NAMES)) {
                // Index 0 and 1 follow the order of RESPONSE_NAMES above.
                0 -> _amountMessage = d_2.a.a(reader, customScalarAdapters)
                1 -> _currency = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return BundledAssignments.Payment(
            amountMessage = _amountMessage!!,
            currency = _currency!!,
        )
    }

    /**
     * Writes fields in list order so the output parses back with the reader above.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: BundledAssignments.Payment) {
        writer.Y("amountMessage")
        d_2.a.b(writer, customScalarAdapters, value.amountMessage)
        writer.Y("currency")
        d_2.a.b(writer, customScalarAdapters, value.currency)
    }
}
