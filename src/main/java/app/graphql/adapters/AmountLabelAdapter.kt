/*
 * Converts a DeliveryBalance between its JSON object form and the typed value. fromJson reads the
 * three keys into local holders in whatever order they arrive and builds the object once the
 * reader stops matching names. toJson writes the keys back in a fixed order, and every field is
 * required.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.prilaria.GetUserDetailsQuery.DeliveryBalance

object AmountLabelAdapter : Adapter<DeliveryBalance> {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay
     * aligned with the when branches below, where index 0 is amount.
     */
    private val FIELD_NAMES = listOf("amount", "label", "tooltipLabel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryBalance {
        var amount: Double? = null
        var label: String? = null
        var tooltipLabel: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tooltipLabel = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A key that never appeared leaves its holder null, so the !! here throws; for example,
        // JSON with amount and label but no tooltipLabel fails at tooltipLabel.
        return DeliveryBalance(
            amount = amount!!,
            label = label!!,
            tooltipLabel = tooltipLabel!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeliveryBalance) {
        writer.name("amount")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)

        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)

        writer.name("tooltipLabel")
        StringAdapter.toJson(writer, customScalarAdapters, value.tooltipLabel)
    }
}
