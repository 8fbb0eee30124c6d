/*
 * Converts the order summary object of CaltaVanDetailsQuery between JSON and its Kotlin model.
 * fromJson walks the fields of an object the reader is already inside, fills one local per known
 * field and builds the model at the end. toJson writes the same eight fields back by name in a
 * fixed order. Every field is nullable, so a field that is absent or null in the input simply
 * stays null. Opening and closing the surrounding object is left to the caller, such as an obj()
 * wrapper.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.OrderStatus
import app.graphql.adapter.StringEnumAdapter3

object BusinessOrderAdapter : Adapter<CaltaVanDetailsQuery.OrderSummary> {
    /**
     * Each name's position is the index the when branches in fromJson match on, so index 7 must
     * stay "status". Reordering or inserting a name here without renumbering the branches would
     * route values into the wrong locals.
     */
    private val RESPONSE_FIELDS: List<String> = listOf(
        "bufferTimeInSec",
        "businessOrderId",
        "currentSystemTime",
        "grandTotal",
        "orderExpireMin",
        "orderExpiredAt",
        "rejectionReason",
        "status",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CaltaVanDetailsQuery.OrderSummary {
        // Locals start as null and are only overwritten when their field is read, so a missing
        // field and an explicit JSON null both end up as null in the result.
        var bufferTimeInSec: Int?? = null
        var businessOrderId: String?? = null
        var currentSystemTime: String?? = null
        var grandTotal: Double?? = null
        var orderExpireMin: Int?? = null
        var orderExpiredAt: Int?? = null
        var rejectionReason: String?? = null
        var status: OrderStatus? = null
        // Fields may arrive in any order, and a field seen twice just overwrites the earlier
        // value. Any selectName result with no matching branch ends the loop, and with it the read
        // of this object.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> bufferTimeInSec = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> businessOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> currentSystemTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> grandTotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> orderExpireMin = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> orderExpiredAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> rejectionReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // status goes through StringEnumAdapter3 wrapped in nullable(), so a JSON null
                // yields a null OrderStatus instead of reaching the enum adapter.
                7 -> status = StringEnumAdapter3.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CaltaVanDetailsQuery.OrderSummary(
            bufferTimeInSec = bufferTimeInSec,
            businessOrderId = businessOrderId,
            currentSystemTime = currentSystemTime,
            grandTotal = grandTotal,
            orderExpireMin = orderExpireMin,
            orderExpiredAt = orderExpiredAt,
            rejectionReason = rejectionReason,
            status = status,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.OrderSummary,
    ) {
        // Fields are written with no beginObject or endObject, so the writer must already be
        // inside an object.
        writer.name("bufferTimeInSec")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.bufferTimeInSec)
        writer.name("businessOrderId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.businessOrderId)
        writer.name("currentSystemTime")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentSystemTime)
        writer.name("grandTotal")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.grandTotal)
        writer.name("orderExpireMin")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.orderExpireMin)
        writer.name("orderExpiredAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.orderExpiredAt)
        writer.name("rejectionReason")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.rejectionReason)
        writer.name("status")
        StringEnumAdapter3.nullable().toJson(writer, customScalarAdapters, value.status)
    }
}
