/*
 * Maps a courier-status order-details JSON object, with thirteen keys in all, to
 * CourierStatusQuery.Details and back. Scalars go through the library's Boolean, String and Double
 * adapters. Nested objects go through other adapters of this package wrapped in obj(), which opens
 * and closes the inner object, and optional ones are also wrapped in nullable(), which accepts
 * JSON null. fromJson reads the keys inside an object the caller has opened, and toJson writes the
 * pairs into one in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CourierStatusQuery

object OrderDetailsAdapter4 : Adapter<CourierStatusQuery.Details> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.Details {
        var trackOrder: Boolean? = null
        var buyer: CourierStatusQuery.Buyer? = null
        var shop: CourierStatusQuery.Shop? = null
        var description: String? = null
        var selectedOffer: CourierStatusQuery.SelectedOffer? = null
        var courier: CourierStatusQuery.Courier? = null
        var lateDelivery: Boolean? = null
        var messages: CourierStatusQuery.Messages? = null
        var minDeliveryCost: Double? = null
        var isLaas: Boolean? = null
        var laasOrderDetail: CourierStatusQuery.LaasOrderDetail? = null
        var stacked: CourierStatusQuery.Stacked? = null
        var pickupAddress: String? = null
        loop@ while (true) {
            // selectName returns the key's index in RESPONSE_NAMES; for example, "isLaas" gives 9,
            // so each branch number must stay aligned with that list.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> trackOrder = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> buyer = ProfilePicAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // shop is wrapped only in obj(), not nullable(), so unlike buyer or courier this
                // path has no way to produce a null shop; messages below is handled the same way.
                2 -> shop = LogoNameAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> selectedOffer = SubmittedOfferAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> courier = CurrencyAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> lateDelivery = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> messages = UnreadCountAdapter.obj().fromJson(reader, customScalarAdapters)
                8 -> minDeliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                9 -> isLaas = BooleanAdapter.fromJson(reader, customScalarAdapters)
                10 -> laasOrderDetail = ShopNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                11 -> stacked = LabelsItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                12 -> pickupAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Five fields are required: trackOrder, shop, lateDelivery, messages and isLaas. A missing
        // key for any of them leaves it null, and its !! throws NullPointerException. The other
        // eight may be null and are passed on as read.
        return CourierStatusQuery.Details(trackOrder!!, buyer, shop!!, description, selectedOffer, courier, lateDelivery!!, messages!!, minDeliveryCost, isLaas!!, laasOrderDetail, stacked, pickupAddress)
    }

    /**
     * Each value is preceded by writer.name with the same key fromJson expects, so fromJson can
     * read the output back. Null optional fields are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierStatusQuery.Details) {
        writer.name("trackOrder")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.trackOrder)
        writer.name("buyer")
        ProfilePicAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.buyer)
        writer.name("shop")
        LogoNameAdapter.obj().toJson(writer, customScalarAdapters, value.shop)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("selectedOffer")
        SubmittedOfferAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.selectedOffer)
        writer.name("courier")
        CurrencyAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.courier)
        writer.name("lateDelivery")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.lateDelivery)
        writer.name("messages")
        UnreadCountAdapter.obj().toJson(writer, customScalarAdapters, value.messages)
        writer.name("minDeliveryCost")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minDeliveryCost)
        writer.name("isLaas")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isLaas)
        writer.name("laasOrderDetail")
        ShopNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.laasOrderDetail)
        writer.name("stacked")
        LabelsItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.stacked)
        writer.name("pickupAddress")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pickupAddress)
    }

    /**
     * The list order defines the branch numbers in fromJson. A new key needs an entry here and a
     * matching branch; otherwise selectName skips its value.
     */
    private val RESPONSE_NAMES = listOf<String>("trackOrder", "buyer", "shop", "description", "selectedOffer", "courier", "lateDelivery", "messages", "minDeliveryCost", "isLaas", "laasOrderDetail", "stacked", "pickupAddress")
}
