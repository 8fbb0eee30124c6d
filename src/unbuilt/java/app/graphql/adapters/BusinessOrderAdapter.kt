package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.OrderStatus
import app.graphql.adapter.StringEnumAdapter3
import graphql.Adapter3
import graphql.Adapters
import graphql.Adapters.nullable
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * All eight fields are optional; status is decoded through the shared string enum adapter rather
 * than a plain string.
 */
object BusinessOrderAdapter : Adapter3<CaltaVanDetailsQuery.OrderSummary> {
    /**
     * The index of each name here is the branch number in fromJson, so inserting a field shifts
     * every later branch.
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
        var bufferTimeInSec: Int?? = null
        var businessOrderId: String?? = null
        var currentSystemTime: String?? = null
        // grandTotal is read as a Double, so an integer amount like 25 in the JSON arrives as
        // 25.0.
        var grandTotal: Double?? = null
        var orderExpireMin: Int?? = null
        // orderExpiredAt is read as an Int, not a string like currentSystemTime, so a non-integer
        // value in the JSON fails the read.
        var orderExpiredAt: Int?? = null
        var rejectionReason: String?? = null
        var status: OrderStatus? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> bufferTimeInSec = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> businessOrderId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> currentSystemTime = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> grandTotal = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> orderExpireMin = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> orderExpiredAt = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> rejectionReason = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A null status stays null; a non-null string is handed to StringEnumAdapter3 for
                // conversion to OrderStatus.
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
        // Keys are written in RESPONSE_FIELDS order, with explicit nulls for missing values.
        writer.name("bufferTimeInSec")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.bufferTimeInSec)
        writer.name("businessOrderId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.businessOrderId)
        writer.name("currentSystemTime")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentSystemTime)
        writer.name("grandTotal")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.grandTotal)
        writer.name("orderExpireMin")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.orderExpireMin)
        writer.name("orderExpiredAt")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.orderExpiredAt)
        writer.name("rejectionReason")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.rejectionReason)
        writer.name("status")
        StringEnumAdapter3.nullable().toJson(writer, customScalarAdapters, value.status)
    }
}
