package app.graphql.adapter

import app.graphql.input.SupportService
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

object DateAdapter : b_2<SupportService> {
    override fun a(reader: f_2, customScalarAdapters: q_2): SupportService {
        // A null string token throws here before fromRawValue sees it.
        return SupportService.fromRawValue(reader.nextString()!!)
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: SupportService
    ) {
        writer.I(value.value)
    }
}
