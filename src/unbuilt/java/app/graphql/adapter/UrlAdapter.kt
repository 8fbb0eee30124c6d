package app.graphql.adapter

import app.graphql.input.PaymentFlowParam
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

object UrlAdapter : b_2<PaymentFlowParam> {
    override fun a(reader: f_2, customScalarAdapters: q_2): PaymentFlowParam {
        // A null string token throws here before fromRawValue sees it.
        return PaymentFlowParam.fromRawValue(reader.nextString()!!)
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: PaymentFlowParam
    ) {
        writer.I(value.rawValue)
    }
}
