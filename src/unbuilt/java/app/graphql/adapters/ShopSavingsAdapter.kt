package app.graphql.adapters

import app.graphql.UserSubscriptionInfoQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * One order entry with id, shop, date and savedAmount, all required; shop is decoded through
 * NameLogoAdapter.
 */
object ShopSavingsAdapter : Adapter<UserSubscriptionInfoQuery.OrderDetail> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSubscriptionInfoQuery.OrderDetail {
        var id: String? = null
        var shop: UserSubscriptionInfoQuery.Shop2? = null
        var date: String? = null
        var savedAmount: Double? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Unbuffered object read, so the shop fields are consumed directly from the
                // stream.
                1 -> shop = Adapters.obj(NameLogoAdapter, false).fromJson(reader, customScalarAdapters)
                2 -> date = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // savedAmount is read as a Double, so a whole number such as 5 becomes 5.0.
                3 -> savedAmount = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any of the four fields missing makes this call throw.
        return UserSubscriptionInfoQuery.OrderDetail(id!!, shop!!, date!!, savedAmount!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSubscriptionInfoQuery.OrderDetail) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shop")
        Adapters.obj(NameLogoAdapter, false).toJson(writer, customScalarAdapters, value.shop)
        writer.name("date")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.date)
        writer.name("savedAmount")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.savedAmount)
    }

    private val FIELD_NAMES: List<String> = listOf("id", "shop", "date", "savedAmount")
}
