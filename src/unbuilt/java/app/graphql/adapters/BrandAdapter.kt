package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.PaymentOptionsQuery.PaymentOptionsIcon
import collections.CollectionUtils
import json.JsonReader
import json.JsonWriter

/**
 * Reads and writes PaymentOptionsIcon; brand and icon are both required strings.
 */
object BrandAdapter : Adapter3<PaymentOptionsIcon> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentOptionsIcon {
        var brand: String? = null
        var icon: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> brand = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> icon = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response lacking brand or icon fails here with a NullPointerException.
        brand!!
        icon!!
        return PaymentOptionsIcon(brand, icon)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentOptionsIcon) {
        writer.name("brand")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("icon")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    }

    /**
     * Index 0 is "brand" and 1 is "icon", matching the when branches in fromJson.
     */
    private val RESPONSE_NAMES = CollectionUtils.listOf(
        "brand",
        "icon"
    )
}
