/*
 * Converts a JSON object with two string keys, brand and icon, to and from PaymentOptionsIcon.
 * fromJson collects each key into a local var as it arrives and checks both once the object ends;
 * toJson writes the same two keys in a fixed order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.PaymentOptionsQuery.PaymentOptionsIcon
object BrandAdapter : Adapter<PaymentOptionsIcon> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentOptionsIcon {
        var brand: String? = null
        var icon: String? = null
        while (true) {
            // The index is the key's position in RESPONSE_NAMES, so 0 is "brand" and 1 is "icon";
            // any other result ends the loop. If a key appears twice, its later value wins.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> brand = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A bare !! throws if the key never came, and it smart-casts the var to String for the
        // constructor below.
        brand!!
        icon!!
        return PaymentOptionsIcon(brand, icon)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentOptionsIcon) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("icon")
        StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    }

    private val RESPONSE_NAMES = listOf(
        "brand",
        "icon"
    )
}
