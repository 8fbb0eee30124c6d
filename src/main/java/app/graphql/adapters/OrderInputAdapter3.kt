/*
 * Serializes the variables of PredefinedDeliveryRangeQuery into a JSON object, and fromJson always
 * throws. shopId and the doubles platitude, plongitude, dlatitude and dlongitude are written on
 * every call. Each other field is an Optional and is written only when it is Optional.Present,
 * which lets a caller leave a variable out rather than send null. The method emits only names and
 * values, so the caller must open the object before toJson and close it afterwards.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.graphql.PredefinedDeliveryRangeQuery

public object OrderInputAdapter3 : Adapter<PredefinedDeliveryRangeQuery> {
    /**
     * Variables only travel from client to server, so any attempt to read them back is rejected
     * with an exception.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PredefinedDeliveryRangeQuery {
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PredefinedDeliveryRangeQuery,
    ) {
        writer.name("shopId")
        StringAdapter.toJson(writer, customScalarAdapters, value.shopId)
        // For example, userId = Optional.Absent writes no userId key at all,
        // Optional.Present(null) writes "userId": null, and Optional.Present("42") writes
        // "userId": "42". present() unwraps the Optional before NullableStringAdapter writes the
        // value.
        if (value.userId is Optional.Present) {
            writer.name("userId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userId)
        }
        if (value.language is Optional.Present) {
            writer.name("language")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.language)
        }
        if (value.m4bOrder is Optional.Present) {
            writer.name("m4bOrder")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.m4bOrder)
        }
        if (value.discountType is Optional.Present) {
            writer.name("discountType")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.discountType)
        }
        if (value.discountSource is Optional.Present) {
            writer.name("discountSource")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.discountSource)
        }
        // These four values go through DoubleAdapter rather than a nullable or Optional adapter,
        // so they are written on every call and cannot be null.
        writer.name("platitude")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.platitude)
        writer.name("plongitude")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.plongitude)
        writer.name("dlatitude")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.dlatitude)
        writer.name("dlongitude")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.dlongitude)
        if (value.ignoreDefaultCoupon is Optional.Present) {
            writer.name("ignoreDefaultCoupon")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.ignoreDefaultCoupon)
        }
        if (value.couponId is Optional.Present) {
            writer.name("couponId")
            // couponId and buyerPaymentOptionId go through NullableIntAdapter, so they are written
            // as JSON integers rather than strings.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.couponId)
        }
        if (value.totalCost is Optional.Present) {
            writer.name("totalCost")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.totalCost)
        }
        if (value.buyerPaymentOptionId is Optional.Present) {
            writer.name("buyerPaymentOptionId")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.buyerPaymentOptionId)
        }
        if (value.discounts is Optional.Present) {
            writer.name("discounts")
            // Read from the inside out: AnyAdapter writes each element as a plain JSON value,
            // list() makes them an array, nullable() lets the whole list be null, and present()
            // unwraps the Optional.
            AnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.discounts)
        }
        if (value.bonusAmount is Optional.Present) {
            writer.name("bonusAmount")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.bonusAmount)
        }
        if (value.aiChatSessionId is Optional.Present) {
            writer.name("aiChatSessionId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.aiChatSessionId)
        }
        if (value.aiOrderVersion is Optional.Present) {
            writer.name("aiOrderVersion")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.aiOrderVersion)
        }
    }
}
