/*
 * Converts one subscription Package from SubscriptionPlansQuery: two price objects, a description
 * object, two strings and three integer ids. The nested objects go to ColorLabelAdapter11,
 * DescriptionAdapter and ColorLabelAdapter14, each wrapped with obj() so that it reads inside its
 * own JSON object. Only discountedPrice and freeTrialId are optional; a missing value for any
 * other field makes fromJson fail.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.SubscriptionPlansQuery.ActualPrice
import app.graphql.SubscriptionPlansQuery.Description
import app.graphql.SubscriptionPlansQuery.DiscountedPrice
import app.graphql.SubscriptionPlansQuery.Package

object PlanDetailsAdapter : Adapter<Package> {

    /**
     * A name's position is the index that selectName returns and that the when in fromJson
     * matches. For example, subscriptionPlanId at position 6 is read by branch 6, so reordering
     * this list requires changing the branches too.
     */
    private val RESPONSE_FIELDS = listOf(
        "actualPrice",
        "description",
        "discountedPrice",
        "placeOrderNote",
        "name",
        "freeTrialId",
        "subscriptionPlanId",
        "subscriptionTierId",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Package {
        var _actualPrice: ActualPrice? = null
        var _description: Description? = null
        var _discountedPrice: DiscountedPrice? = null
        var _placeOrderNote: String? = null
        var _name: String? = null
        var _freeTrialId: Int? = null
        var _subscriptionPlanId: Int? = null
        var _subscriptionTierId: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // actualPrice is required and not wrapped with nullable(), so a JSON null fails
                // when obj() opens it.
                0 -> _actualPrice = ColorLabelAdapter11.obj().fromJson(reader, customScalarAdapters)
                1 -> _description = DescriptionAdapter.obj().fromJson(reader, customScalarAdapters)
                // Among the price objects, only discountedPrice accepts JSON null, which gives a
                // Package with no discount.
                2 -> _discountedPrice = ColorLabelAdapter14.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> _placeOrderNote = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                // freeTrialId may be null or absent. The two ids below use IntAdapter and reject
                // JSON null.
                5 -> _freeTrialId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> _subscriptionPlanId = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> _subscriptionTierId = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Six of the eight fields carry !!, so a response without actualPrice, description,
        // placeOrderNote, name, subscriptionPlanId or subscriptionTierId throws a
        // NullPointerException here.
        return Package(
            actualPrice = _actualPrice!!,
            description = _description!!,
            discountedPrice = _discountedPrice,
            placeOrderNote = _placeOrderNote!!,
            name = _name!!,
            freeTrialId = _freeTrialId,
            subscriptionPlanId = _subscriptionPlanId!!,
            subscriptionTierId = _subscriptionTierId!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Package,
    ) {
        // toJson writes all eight names in the same order as RESPONSE_FIELDS, writing null for an
        // absent discountedPrice or freeTrialId.
        writer.name("actualPrice")
        ColorLabelAdapter11.obj().toJson(writer, customScalarAdapters, value.actualPrice)
        writer.name("description")
        DescriptionAdapter.obj().toJson(writer, customScalarAdapters, value.description)
        writer.name("discountedPrice")
        // nullable() here means a Package without a discount writes "discountedPrice": null rather
        // than omitting the name.
        ColorLabelAdapter14.obj().nullable().toJson(writer, customScalarAdapters, value.discountedPrice)
        writer.name("placeOrderNote")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeOrderNote)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("freeTrialId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeTrialId)
        writer.name("subscriptionPlanId")
        IntAdapter.toJson(writer, customScalarAdapters, value.subscriptionPlanId)
        writer.name("subscriptionTierId")
        IntAdapter.toJson(writer, customScalarAdapters, value.subscriptionTierId)
    }
}
