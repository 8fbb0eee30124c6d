/*
 * Converts UserSubscriptionInfoQuery.OrderDetail, an order entry with id, shop, date and
 * savedAmount, between JSON and the model. fromJson gathers the four fields in any order and reads
 * the shop object through NameLogoAdapter, while toJson writes them back in a fixed order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UserSubscriptionInfoQuery

object ShopSavingsAdapter : Adapter<UserSubscriptionInfoQuery.OrderDetail> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSubscriptionInfoQuery.OrderDetail {
        var id: String? = null
        var shop: UserSubscriptionInfoQuery.Shop? = null
        var date: String? = null
        var savedAmount: Double? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the nested shop object around NameLogoAdapter; no
                // nullable() wrapper is applied, so shop must be an object.
                1 -> shop = NameLogoAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
                // DoubleAdapter reads a JSON number, so a whole number such as 12 still arrives as
                // 12.0.
                3 -> savedAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are required, so any absent key throws NullPointerException here.
        return UserSubscriptionInfoQuery.OrderDetail(id!!, shop!!, date!!, savedAmount!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSubscriptionInfoQuery.OrderDetail) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shop")
        NameLogoAdapter.obj().toJson(writer, customScalarAdapters, value.shop)
        writer.name("date")
        StringAdapter.toJson(writer, customScalarAdapters, value.date)
        writer.name("savedAmount")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.savedAmount)
    }

    private val FIELD_NAMES: List<String> = listOf("id", "shop", "date", "savedAmount")
}
