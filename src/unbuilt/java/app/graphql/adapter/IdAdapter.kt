package app.graphql.adapter

import app.graphql.input.Gender
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

object IdAdapter : b_2<Gender> {
    override fun a(reader: f_2, customScalarAdapters: q_2): Gender {
        // Reading needs a non-null string. A null token throws here before fromRawValue is
        // reached.
        return Gender.fromRawValue(reader.nextString()!!)
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: Gender
    ) {
        writer.I(value.rawValue)
    }
}
