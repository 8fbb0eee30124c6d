package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Both fields are optional strings, so a response missing either one still builds a PaymentOption
 * with that field null.
 */
object OptionAdapter : b_2<BuyerOrderDetailQuery.PaymentOption> {
    override fun a(reader: f_2, customScalarAdapters: q_2): BuyerOrderDetailQuery.PaymentOption {
        var optionName: String? = null
        var typeCode: String? = null

        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> optionName = d_2.i.a(reader, customScalarAdapters)
                1 -> typeCode = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return BuyerOrderDetailQuery.PaymentOption(
            optionName = optionName,
            typeCode = typeCode
        )
    }

    /**
     * Field names here must match RESPONSE_NAMES so that a written option can be read back by a.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: BuyerOrderDetailQuery.PaymentOption) {
        writer.Y("optionName")
        d_2.i.b(writer, customScalarAdapters, value.optionName)
        writer.Y("typeCode")
        d_2.i.b(writer, customScalarAdapters, value.typeCode)
    }

    private val RESPONSE_NAMES = listOf("optionName", "typeCode")
}
