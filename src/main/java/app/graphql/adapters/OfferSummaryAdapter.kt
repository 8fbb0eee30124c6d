/*
 * Converts BuyerOrderDetailQuery.PricingComponents to and from nine JSON string fields: labels and
 * values for the courier reward, the estimated delivery fee and the total offer. Seven fields are
 * required and read with StringAdapter, while the two striked values are optional and read with
 * NullableStringAdapter. fromJson gathers each field into a nullable local while walking the
 * object's names and builds the result only after the walk ends. toJson writes all nine names in
 * the same order as this list.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object OfferSummaryAdapter : Adapter<BuyerOrderDetailQuery.PricingComponents> {
    /**
     * Each name's position is the index that selectName returns and the when below switches on.
     * For example, index 4 is strikedEstimatedDeliveryFeeValue and index 8 is totalOfferValue, so
     * adding or moving a name means renumbering the branches.
     */
    private val RESPONSE_NAMES = listOf(
        "courierRewardLabel",
        "courierRewardValue",
        "estimatedDeliveryFeeLabel",
        "estimatedDeliveryFeeValue",
        "strikedEstimatedDeliveryFeeValue",
        "strikedTotalOfferValue",
        "totalOfferLabel",
        "totalOfferSubLabel",
        "totalOfferValue"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BuyerOrderDetailQuery.PricingComponents {
        var courierRewardLabel: String? = null
        var courierRewardValue: String? = null
        var estimatedDeliveryFeeLabel: String? = null
        var estimatedDeliveryFeeValue: String? = null
        var strikedEstimatedDeliveryFeeValue: String? = null
        var strikedTotalOfferValue: String? = null
        var totalOfferLabel: String? = null
        var totalOfferSubLabel: String? = null
        var totalOfferValue: String? = null

        // Names can arrive in any order. The loop exits on the first index outside 0 to 8, and at
        // that point the locals hold whichever keys were present.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> courierRewardLabel =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> courierRewardValue =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> estimatedDeliveryFeeLabel =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> estimatedDeliveryFeeValue =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                // Indexes 4 and 5 use NullableStringAdapter, so a JSON null for either striked
                // value is accepted and stored as null.
                4 -> strikedEstimatedDeliveryFeeValue =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> strikedTotalOfferValue =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> totalOfferLabel =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> totalOfferSubLabel =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> totalOfferValue =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Every field except the two striked values carries !!. For example, a response that omits
        // totalOfferSubLabel throws a NullPointerException here even if the other eight keys were
        // read.
        return BuyerOrderDetailQuery.PricingComponents(
            courierRewardLabel = courierRewardLabel!!,
            courierRewardValue = courierRewardValue!!,
            estimatedDeliveryFeeLabel = estimatedDeliveryFeeLabel!!,
            estimatedDeliveryFeeValue = estimatedDeliveryFeeValue!!,
            strikedEstimatedDeliveryFeeValue = strikedEstimatedDeliveryFeeValue,
            strikedTotalOfferValue = strikedTotalOfferValue,
            totalOfferLabel = totalOfferLabel!!,
            totalOfferSubLabel = totalOfferSubLabel!!,
            totalOfferValue = totalOfferValue!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BuyerOrderDetailQuery.PricingComponents
    ) {
        // Each name is written before its value. The adapter chosen for each field mirrors
        // fromJson, so an object written here reads back with the same nullability.
        writer.name("courierRewardLabel")
        StringAdapter.toJson(writer, customScalarAdapters, value.courierRewardLabel)

        writer.name("courierRewardValue")
        StringAdapter.toJson(writer, customScalarAdapters, value.courierRewardValue)

        writer.name("estimatedDeliveryFeeLabel")
        StringAdapter.toJson(writer, customScalarAdapters, value.estimatedDeliveryFeeLabel)

        writer.name("estimatedDeliveryFeeValue")
        StringAdapter.toJson(writer, customScalarAdapters, value.estimatedDeliveryFeeValue)

        writer.name("strikedEstimatedDeliveryFeeValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.strikedEstimatedDeliveryFeeValue)

        writer.name("strikedTotalOfferValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.strikedTotalOfferValue)

        writer.name("totalOfferLabel")
        StringAdapter.toJson(writer, customScalarAdapters, value.totalOfferLabel)

        writer.name("totalOfferSubLabel")
        StringAdapter.toJson(writer, customScalarAdapters, value.totalOfferSubLabel)

        writer.name("totalOfferValue")
        StringAdapter.toJson(writer, customScalarAdapters, value.totalOfferValue)
    }
}
