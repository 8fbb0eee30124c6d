package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation

/**
 * Reads and writes a payment info object. Every field may come back null, so a response missing
 * any key still yields an object rather than failing.
 */
object OrderPaymentAdapter : Adapter<ViewCourierAssignmentMutation.PaymentInfo> {
    private val RESPONSE_NAMES = listOf("amount", "collectedAmount", "orderPaymentType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.PaymentInfo {
        var amount: Double? = null
        var collectedAmount: Double? = null
        var orderPaymentType: String? = null
        while (true) {
            // The index returned matches the position in RESPONSE_NAMES, so reordering that list
            // without reordering these branches would read values into the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> collectedAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // Only this field uses the nullable string adapter, so an explicit JSON null is
                // accepted here.
                2 -> orderPaymentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("collectedAmount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.collectedAmount)
        writer.name("orderPaymentType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderPaymentType)
    }
}
