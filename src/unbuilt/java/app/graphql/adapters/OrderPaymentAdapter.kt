package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation
import app.graphql.api.Adapters
import app.graphql.api.Adapter3
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Reads and writes a payment info object. Every field may come back null, so a response missing
 * any key still yields an object rather than failing.
 */
object OrderPaymentAdapter : Adapter3<ViewCourierAssignmentMutation.PaymentInfo> {
    private val RESPONSE_NAMES = listOf("amount", "collectedAmount", "orderPaymentType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.PaymentInfo {
        var amount: Double? = null
        var collectedAmount: Double? = null
        var orderPaymentType: String? = null
        while (true) {
            // The index returned matches the position in RESPONSE_NAMES, so reordering that list
            // without reordering these branches would read values into the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> amount = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> collectedAmount = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
                // Only this field uses the nullable string adapter, so an explicit JSON null is
                // accepted here.
                2 -> orderPaymentType = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ViewCourierAssignmentMutation.PaymentInfo(
            amount = amount,
            collectedAmount = collectedAmount,
            orderPaymentType = orderPaymentType
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ViewCourierAssignmentMutation.PaymentInfo
    ) {
        writer.name("amount")
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("collectedAmount")
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.collectedAmount)
        writer.name("orderPaymentType")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.orderPaymentType)
    }
}
