package app.graphql.adapters

import app.graphql.CallOptionsDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object ContactAdapter2 : b_2<CallOptionsDetailsQuery.CallOption> {
    /**
     * Key order fixes the branch numbers; label is index 0, phoneNumber index 1.
     */
    private val RESPONSE_KEYS = listOf("label", "phoneNumber")

    override fun a(reader: f_2, customScalarAdapters: q_2): CallOptionsDetailsQuery.CallOption {
        var label: String? = null
        var phoneNumber: String? = null
        // Both fields are asserted non-null at the end, so a call option missing either one
        // throws.
        while (true) {
            when (reader.a3(RESPONSE_KEYS)) {
                0 -> label = d_2.a.a(reader, customScalarAdapters)
                1 -> phoneNumber = d_2.a.a(reader, customScalarAdapters)
                else -> return CallOptionsDetailsQuery.CallOption(label!!, phoneNumber!!)
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CallOptionsDetailsQuery.CallOption) {
        writer.Y("label")
        d_2.a.b(writer, customScalarAdapters, value.label)
        writer.Y("phoneNumber")
        d_2.a.b(writer, customScalarAdapters, value.phoneNumber)
    }
}
