package app.graphql.adapter

import app.graphql.input.SupportCreateGuestUserInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

object LocaleInputAdapter : b_2<SupportCreateGuestUserInput> {
    override fun a(reader: f_2, customScalarAdapters: q_2): SupportCreateGuestUserInput {
        // This adapter only writes. Reading this input type back always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SupportCreateGuestUserInput) {
        writer.Y("locale")
        d_2.a.b(writer, customScalarAdapters, value.locale)

        // clientMutationId is written only when the value is f0_2.c_2. Otherwise the key is left
        // out entirely.
        if (value.clientMutationId is f0_2.c_2) {
            writer.Y("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
