package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.CreateOrderCallRecordMutation

object CreateOrderCallRecordAdapter : b_2<CreateOrderCallRecordMutation.Data2> {
    override fun a(reader: f_2, customScalarAdapters: q_2): CreateOrderCallRecordMutation.Data2 {
        var _createOrderCallRecord: CreateOrderCallRecordMutation.Record? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // The wrapped adapter is built with false as its second argument, the same value
                // used on the write path.
                0 -> _createOrderCallRecord = d_2.d(MutationResultAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent createOrderCallRecord field makes the !! throw, so the result is treated as
        // required.
        return CreateOrderCallRecordMutation.Data2(
                createOrderCallRecord = _createOrderCallRecord!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CreateOrderCallRecordMutation.Data2) {
        writer.Y("createOrderCallRecord")
        d_2.d(MutationResultAdapter, false).b(writer, customScalarAdapters, value.createOrderCallRecord)
    }

    private val RESPONSE_NAMES = listOf("createOrderCallRecord")
}
