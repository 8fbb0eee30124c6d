package app.graphql.adapter

import app.graphql.input.PaymentMethodParam
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

object TimeAdapter : b_2<PaymentMethodParam> {
    override fun a(reader: f_2, customScalarAdapters: q_2): PaymentMethodParam {
        // A null string token throws here before fromRawValue sees it.
        return PaymentMethodParam.fromRawValue(reader.nextString()!!)
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: PaymentMethodParam
    ) {
        writer.I(value.rawValue)
    }
}
