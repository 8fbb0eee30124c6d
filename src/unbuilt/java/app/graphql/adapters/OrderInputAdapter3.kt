package app.graphql.adapters

import app.graphql.PredefinedDeliveryRangeQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * Serializes the query variables only; decoding them from a response is never valid.
 */
public object OrderInputAdapter3 : Adapter<PredefinedDeliveryRangeQuery> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PredefinedDeliveryRangeQuery {
        // Always throws, since these variables are only sent and never read back.
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PredefinedDeliveryRangeQuery,
    ) {
        writer.Y("shopId")
        Adapters.a.toJson(writer, customScalarAdapters, value.shopId)
        // Optional.Absent fields are left out entirely, so the server sees no key rather than an
        // explicit null; Optional.Present with a null value still writes the key.
        if (value.userId is Optional.Present) {
            writer.Y("userId")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.userId)
        }
        if (value.language is Optional.Present) {
            writer.Y("language")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.language)
        }
        if (value.m4bOrder is Optional.Present) {
            writer.Y("m4bOrder")
            Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.m4bOrder)
        }
        if (value.discountType is Optional.Present) {
            writer.Y("discountType")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.discountType)
        }
        if (value.discountSource is Optional.Present) {
            writer.Y("discountSource")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.discountSource)
        }
        // The four coordinates and shopId are written unconditionally, so they must always be set.
        writer.Y("platitude")
        Adapters.c.toJson(writer, customScalarAdapters, value.platitude)
        writer.Y("plongitude")
        Adapters.c.toJson(writer, customScalarAdapters, value.plongitude)
        writer.Y("dlatitude")
        Adapters.c.toJson(writer, customScalarAdapters, value.dlatitude)
        writer.Y("dlongitude")
        Adapters.c.toJson(writer, customScalarAdapters, value.dlongitude)
        if (value.ignoreDefaultCoupon is Optional.Present) {
            writer.Y("ignoreDefaultCoupon")
            Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.ignoreDefaultCoupon)
        }
        if (value.couponId is Optional.Present) {
            writer.Y("couponId")
            Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.couponId)
        }
        if (value.totalCost is Optional.Present) {
            writer.Y("totalCost")
            Adapters.e(Adapters.j).toJson(writer, customScalarAdapters, value.totalCost)
        }
        if (value.buyerPaymentOptionId is Optional.Present) {
            writer.Y("buyerPaymentOptionId")
            Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.buyerPaymentOptionId)
        }
        if (value.discounts is Optional.Present) {
            writer.Y("discounts")
            // discounts, when present, may itself be null, while every element in the list must be
            // non-null.
            Adapters.e(Adapters.b(Adapters.a(Adapters.g))).toJson(writer, customScalarAdapters, value.discounts)
        }
        if (value.bonusAmount is Optional.Present) {
            writer.Y("bonusAmount")
            Adapters.e(Adapters.j).toJson(writer, customScalarAdapters, value.bonusAmount)
        }
        if (value.aiChatSessionId is Optional.Present) {
            writer.Y("aiChatSessionId")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.aiChatSessionId)
        }
        if (value.aiOrderVersion is Optional.Present) {
            writer.Y("aiOrderVersion")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.aiOrderVersion)
        }
    }
}
